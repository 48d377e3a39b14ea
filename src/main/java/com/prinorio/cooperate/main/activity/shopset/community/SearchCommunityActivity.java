/*
 * Lets the user search communities by typed text, tick some or all results, and return the ticked
 * ones to the caller. Typing toggles the selected state of the search button and the clear icon,
 * and that state gates the keyboard search action; the title's search button calls searchMarket
 * directly. searchMarket sends SearchCommunityListRequest, refills communities from the response
 * and hands it to the adapter. Select-all mirrors whether every result is ticked, and add returns
 * the adapter's selectCommunity under the extra "result" with RESULT_OK.
 */
package com.prinorio.cooperate.main.activity.shopset.community;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.Community;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.community.GetCommunityListResult;
import com.prinorio.cooperate.request.community.SearchCommunityListRequest;
import com.prinorio.library.views.swipe.SwipeRefreshDefaultLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SearchCommunityActivity extends BaseActivity implements View.OnClickListener {
    private SelectCommunityAdapter adapter;
    /**
     * Results of the latest search; its size is what the select-all checks compare with the
     * adapter's selection.
     */
    private ArrayList<Community> communities = new ArrayList<>();
    private SwipeRefreshDefaultLayout refreshLayout;
    private ListView listView;
    private EditText searchEdit;
    private View add;
    private View selectAll;
    private View search;
    private ImageView clear;

    private void assignViews() {
        refreshLayout = (SwipeRefreshDefaultLayout) findViewById(R.id.refresh_layout);
        listView = (ListView) findViewById(R.id.list_view);
        // Looked up by R.id.execute; the keyboard search action checks the selected state that the
        // text watcher sets on this view.
        search = mFindViewById(R.id.execute);
        selectAll = mFindViewById(R.id.select_all);
        add = mFindViewById(R.id.add);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        clear = (ImageView) findViewById(R.id.clear);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_search_community;
    }

    @Override
    protected void initView() {
        initTitleUI();
        initExecute(R.string.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchMarket();
            }
        });
        assignViews();
    }

    @Override
    protected void initAction() {
        searchEdit.addTextChangedListener(searchEditWatcher);
        searchEdit.setOnEditorActionListener(actionListener);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        // Subclassed so that each row tap, after the base adapter handles it, re-syncs select-all:
        // it is on only when the selection count equals the result count, e.g. 3 of 3 ticked.
        adapter = new SelectCommunityAdapter(this) {
            @Override
            public void onItemClick(View v, Community data, SelectCommunityAdapter.ViewHolder holder, int position) {
                super.onItemClick(v, data, holder, position);
                if (adapter.selectCommunity.size() == communities.size()) {
                    selectAll.setSelected(true);
                } else {
                    selectAll.setSelected(false);
                }
            }
        };
        listView.setAdapter(adapter);
        // The spinner is off at start and is shown only while a search runs. The
        // refresh listener does nothing, so pulling down does not reload.
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshDefaultLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        add.setOnClickListener(this);
        selectAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                // With no results, select-all cannot be turned on.
                if (communities.size() == 0) {
                    v.setSelected(false);
                    return;
                }
                // When everything is ticked, the tap unticks all; otherwise addAll ticks every
                // row, e.g. 2 of 3 ticked becomes 3 of 3.
                if (communities.size() == adapter.selectCommunity.size()) {
                    v.setSelected(false);
                    adapter.selectCommunity.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    v.setSelected(true);
                    adapter.addAll();
                }
                break;
            case R.id.add:
                // Returning needs at least one ticked community; otherwise a toast asks for a
                // choice and the screen stays open.
                if (adapter.selectCommunity == null || adapter.selectCommunity.isEmpty()) {
                    Toast.makeText(this, "请选择提供服务的小区", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", adapter.selectCommunity);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private TextWatcher searchEditWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Emptying the field also drops the old results and turns off keyboard search, because
            // search is no longer selected.
            if (s.length() == 0) {
                search.setSelected(false);
                clear.setVisibility(View.GONE);
                communities.clear();
                adapter.notifyDataSetChanged();
                return;
            }
            // Any text turns keyboard search back on and shows the clear icon.
            clear.setVisibility(View.VISIBLE);
            search.setSelected(true);
        }
    };

    private TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    // The keyboard search runs only while the field holds text.
                    if (search.isSelected()) {
                        searchMarket();
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the default handling of the action
            // still runs.
            return false;
        }
    };

    private void searchMarket() {
        // The spinner stays on until either the response listener or the error listener turns it
        // off.
        refreshLayout.setRefreshing(true);
        asyncHttp.addRequest(new SearchCommunityListRequest(searchEdit.getText().toString(), new Response.Listener<GetCommunityListResult>() {
            @Override
            public void onResponse(GetCommunityListResult response) {
                refreshLayout.setRefreshing(false);
                // New results replace the old ones rather than being added to them; a null list
                // from the server counts as none.
                communities.clear();
                if (response.getCommunitys() != null) {
                    communities.addAll(response.getCommunitys());
                }
                if (communities.isEmpty()) {
                    // With no results, the list is hidden but keeps its space in the layout.
                    listView.setVisibility(View.INVISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                }
                adapter.setDatas(communities);
                // Each new result set starts with select-all off.
                selectAll.setSelected(false);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The base error handling runs first, then the spinner is stopped so the screen
                // does not stay in loading.
                super.onErrorResponse(error);
                refreshLayout.setRefreshing(false);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing is keyed by the class name and paired with onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}

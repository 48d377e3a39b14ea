/*
 * Lets the user pick an area from a dropdown grid popup, loads that area's communities into a
 * SelectCommunityAdapter, and returns the chosen communities to the caller. initView finds the
 * views and builds the popup; initAction then wires both adapters and the click and refresh
 * listeners, and starts the area-list request and a first community request. Choosing an area
 * stores selectArea and reloads, and pull-to-refresh reloads the same area. The select-all button
 * is kept in step with the adapter's selection by comparing its size with the communities copy.
 * Confirming puts the selection into the result intent under "result" and finishes.
 */
package com.prinorio.cooperate.main.activity.shopset.community;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.Community;
import com.prinorio.cooperate.entry.CommunityArea;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.community.GetCommAreaListRequest;
import com.prinorio.cooperate.request.community.GetCommByAreaRequest;
import com.prinorio.cooperate.request.community.GetCommunityListResult;
import com.prinorio.library.views.swipe.SwipeRefreshDefaultLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SelectCommunityByAreaActivity extends BaseActivity implements View.OnClickListener {
    private SwipeRefreshDefaultLayout refreshLayout;
    private ListView listView;
    private View add, selectAll;
    private TextView area;

    private PopupWindow areaPopWin;
    private GridView areaGrid;
    private SelectCommAreaAdapter areaAdapter;
    private SelectCommunityAdapter adapter;
    private CommunityArea selectArea;
    /**
     * Separate copy of the loaded communities, used only to compare sizes with the adapter's
     * selection.
     */
    private ArrayList<Community> communities = new ArrayList<>();

    private ArrayList<CommunityArea> commAreaList = new ArrayList<>();

    private void assignViews() {
        refreshLayout = (SwipeRefreshDefaultLayout) findViewById(R.id.refresh_layout);
        listView = (ListView) findViewById(R.id.list_view);
        selectAll = mFindViewById(R.id.select_all);
        add = mFindViewById(R.id.add);
        area = (TextView) mFindViewById(R.id.area);
        initAreaPopWin();
    }

    private void initAreaPopWin() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        // Inflated with no parent because the popup has none until it is shown.
        View popViw = mLayoutInflater.inflate(R.layout.item_commarea_pop, null);
        areaGrid = (GridView) popViw.findViewById(R.id.gridview);
        areaPopWin = new PopupWindow(popViw,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a non-null, fully transparent background lets a
        // touch outside the grid, or back, dismiss the popup.
        areaPopWin.setFocusable(true);
        areaPopWin.setOutsideTouchable(true);
        areaPopWin.setBackgroundDrawable(new ColorDrawable(0x00000000));
        areaPopWin.update();
    }

    @Override
    protected void initView() {
        initTitleUI(R.string.search_by_area);
        assignViews();
    }

    @Override
    protected void initAction() {
        // After each toggle, select-all is marked only when every loaded community is selected.
        // With 3 loaded and 2 selected, tapping the third gives 3 == 3 and marks it.
        adapter = new SelectCommunityAdapter(this) {
            @Override
            public void onItemClick(View view, Community Community, ViewHolder holder, int position) {
                super.onItemClick(view, Community, holder, position);
                if (adapter.selectCommunity.size() == communities.size()) {
                    selectAll.setSelected(true);
                } else {
                    selectAll.setSelected(false);
                }
            }
        };
        listView.setAdapter(adapter);
        // Picking an area shows its name, reloads the community list for it and closes the popup.
        areaAdapter = new SelectCommAreaAdapter(this) {
            @Override
            public void onItemClick(View view, CommunityArea area, ViewHolder holder, int position) {
                selectArea = area;
                SelectCommunityByAreaActivity.this.area.setText(selectArea.crName);
                requestCommunity();
                areaPopWin.dismiss();
            }
        };
        areaGrid.setAdapter(areaAdapter);
        // The spinner starts on, and the requestCommunity call at the end turns it off because no
        // area is chosen yet.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshDefaultLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestCommunity();
            }
        });

        add.setOnClickListener(this);
        selectAll.setOnClickListener(this);
        area.setOnClickListener(this);
        getAreaList();
        requestCommunity();
    }

    private void getAreaList() {
        // The progress dialog covers only the area-list load and is dismissed on both success and
        // error.
        progressDialog.show();
        asyncHttp.addRequest(new GetCommAreaListRequest(new Response.Listener<GetCommAreaListRequest.CommAreaListResult>() {
            @Override
            public void onResponse(GetCommAreaListRequest.CommAreaListResult result) {
                progressDialog.dismiss();
                commAreaList = result.cellRegions;
                areaAdapter.setDatas(commAreaList);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    private void requestCommunity() {
        // With no area chosen, for example on first launch or a pull before choosing, there is
        // nothing to load. The spinner is stopped so it does not keep spinning.
        if (selectArea == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        refreshLayout.setRefreshing(true);
        asyncHttp.addRequest(new GetCommByAreaRequest(selectArea.crid, new Response.Listener<GetCommunityListResult>() {
            @Override
            public void onResponse(GetCommunityListResult response) {
                refreshLayout.setRefreshing(false);
                // The copy is cleared first and refilled only when the response has a list. The
                // adapter also accepts a null list.
                communities.clear();
                if (response.getCommunitys() != null)
                    SelectCommunityByAreaActivity.this.communities.addAll(response.getCommunitys());
                // setDatas also clears the selection, so resetting select-all here keeps the
                // button in step.
                adapter.setDatas(response.getCommunitys());
                selectAll.setSelected(false);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                refreshLayout.setRefreshing(false);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                // An empty selection shows a toast asking the user to choose the communities they
                // serve, and the screen stays open.
                if (adapter.selectCommunity == null || adapter.selectCommunity.isEmpty()) {
                    Toast.makeText(this, "请选择提供服务的小区", Toast.LENGTH_SHORT).show();
                } else {
                    Intent resultIntent = new Intent();
                    // The ArrayList goes through the Serializable overload of putExtra.
                    resultIntent.putExtra("result", adapter.selectCommunity);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            case R.id.select_all:
                // Select-all cycles three ways. With nothing loaded it stays off. If everything is
                // already selected, e.g. 4 of 4, it clears the selection. Otherwise it selects
                // every loaded item.
                if (communities.size() == 0) {
                    v.setSelected(false);
                } else if (communities.size() == adapter.selectCommunity.size()) {
                    v.setSelected(false);
                    adapter.selectCommunity.clear();
                    // The selection was cleared directly rather than through the adapter, so the
                    // rows must be told to redraw their markers.
                    adapter.notifyDataSetChanged();
                } else {
                    v.setSelected(true);
                    adapter.addAll();
                }
                break;
            case R.id.area:
                showPopWindow();
                break;
        }
    }

    private void showPopWindow() {
        areaPopWin.showAsDropDown(area);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page and session tracking, keyed by the class's simple name and paired with the
        // calls in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_selectbyarea_community;
    }
}

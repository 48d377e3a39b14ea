/*
 * Shows the store notice list, with pull-to-refresh. Each load fetches the notices, passes them to
 * StoreNoticeCache so it can update its unread list, and then hands them to StoreNoticeAdapter.
 * The adapter marks unread rows and opens a detail screen on click.
 */
package com.prinorio.cooperate.main.homepager;

import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.cache.StoreNoticeCache;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.mine.StoreNoticeRequest;
import com.prinorio.library.views.swipe.SwipeRefreshDefaultLayout;

import java.util.List;

public class StoreNoticeAct extends BaseActivity {

    private SwipeRefreshDefaultLayout refreshLayout;
    private ListView listView;

    private StoreNoticeAdapter adapter;

    private void assignViews() {
        refreshLayout = (SwipeRefreshDefaultLayout) findViewById(R.id.refresh_layout);
        listView = (ListView) findViewById(R.id.list_view);

    }

    @Override
    protected void initView() {
        assignViews();
        initTitleUI(R.string.store_notice);

    }

    @Override
    protected void initAction() {
        // initView runs assignViews first, so refreshLayout and listView are already set when this
        // method uses them.
        refreshLayout.setColorSchemeResources(R.color.main);
        refreshLayout.setOnRefreshListener(new SwipeRefreshDefaultLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

        adapter = new StoreNoticeAdapter(this);
        listView.setAdapter(adapter);

        // Shows the spinner by hand for the first load, because setRefreshing does not fire
        // onRefresh.
        refreshLayout.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        StoreNoticeRequest request = new StoreNoticeRequest(new Response.Listener<StoreNoticeRequest.StoreNoticeResult>() {
            @Override
            public void onResponse(StoreNoticeRequest.StoreNoticeResult response) {
                // The cache is updated before setDatas triggers notifyDataSetChanged, so the
                // redrawn rows already read the new unread state.
                StoreNoticeCache.getInstance().checkData((List) response.data);
                adapter.setDatas((List) response.data);
                refreshLayout.setRefreshing(false);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                // Stops the spinner on failure too. Otherwise a failed pull would leave it
                // spinning.
                refreshLayout.setRefreshing(false);
            }
        });

        asyncHttp.addRequest(request);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.act_store_notice;
    }
}

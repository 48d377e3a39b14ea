/*
 * Loads store orders page by page, ten per page, into a swipe-refresh list. Pull-to-refresh and a
 * RefreshStoreOrder bus event both reload page 1. Load-more asks for the page after the last page
 * number the server reported. Each response either replaces (page 1) or extends orderList, which
 * the adapter holds by reference; an empty-state view appears when the list ends up empty. The
 * fragment registers on the application event bus in initView and unregisters in onDestroy.
 */
package com.prinorio.cooperate.main.order;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.entry.event.RefreshStoreOrder;
import com.prinorio.cooperate.entry.order.ScanOrderInfoResponse;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.order.GetStoreOrderRequest;
import com.prinorio.cooperate.request.order.StoreOrderInfoResult;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreOrderFragment extends BaseFragment {
    private StoreOrderAdapter adapter;
    /**
     * Holds every loaded page; it is the same instance the adapter displays, so clearing it also
     * empties the adapter's data.
     */
    private List<ScanOrderInfoResponse> orderList = new ArrayList<>();
    private ListView listView;
    private View orderEmpty;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Taken from the server's response, not from the request, and load-more requests this value
     * plus one.
     */
    private int currentPageNum;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_store_order;
    }

    @Override
    protected void initView() {
        BaseApplication.getDefault().register(this);
        this.listView = (ListView) mFindViewById(R.id.store_listview);
        this.orderEmpty = mFindViewById(R.id.order_empty);
        this.refreshLayout = (SwipeRefreshLayout) mFindViewById(R.id.refresh_layout);
        adapter = new StoreOrderAdapter(getActivity(), this);
        listView.setAdapter(adapter);
    }

    /**
     * pageNum is final because the response callback uses it to choose between replacing and
     * appending.
     */
    public void requestOrder(final int pageNum, int pageSize) {
        AsyncHttp.getInstance().addRequest(new GetStoreOrderRequest(
                pageNum, pageSize, new Response.Listener<StoreOrderInfoResult>() {
            @Override
            public void onResponse(StoreOrderInfoResult response) {
                // Stops the refresh/load indicator on success; the error listener does the same.
                refreshLayout.swipeOver();
                // Example: a response to page 1 reporting pageNum 1 makes the next load-more
                // request page 2.
                currentPageNum = response.pageNum;
                // Page 1 means a fresh load, so earlier pages are dropped before the new rows are
                // added.
                if (pageNum == 1) {
                    orderList.clear();
                }
                if (response.scanOrderInfoResponses != null) {
                    orderList.addAll(response.scanOrderInfoResponses);
                }
                // If nothing is loaded after merging, the empty-state view is shown and the
                // adapter is given the empty list.
                if (orderList.size() == 0 || orderList == null) {
                    orderEmpty.setVisibility(View.VISIBLE);
                    orderList.clear();
                    adapter.setDatas(orderList);
                } else {
                    orderEmpty.setVisibility(View.GONE);
                    adapter.setDatas(orderList);
                    // Scrolls to the end after a load-more, so appended pages are in view.
                    if (pageNum != 1)
                        refreshLayout.scrollToBottom();
                }
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the indicator before the shared CodeErrorListener handles the error.
                refreshLayout.swipeOver();
                super.onErrorResponse(error);
            }
        }));
    }

    @Override
    protected void initAction() {

        refreshLayout.setColorSchemeResources(R.color.lead_gray);
        refreshLayout.setOffsetPosition(1);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestOrder(1, 10);
            }
        });
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // Load-more only runs once at least one order is loaded, so it never asks for a
                // page after page 0.
                if (orderList != null && orderList.size() != 0) {
                    requestOrder(currentPageNum + 1, 10);
                }
                // The indicator is stopped right away, before the request returns; the response
                // stops it again.
                refreshLayout.swipeOver();
            }

        });
        // Shows the refresh indicator as soon as the screen starts.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, and reloads from page 1, so any appended pages are discarded.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefreshOrder(RefreshStoreOrder order) {
        requestOrder(1, 10);
    }


}

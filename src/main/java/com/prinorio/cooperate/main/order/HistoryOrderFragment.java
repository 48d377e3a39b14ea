/*
 * Shows past orders grouped by day in an ExpandableListView that sits inside a swipe refresh/load
 * layout. Pull-to-refresh calls getHistoryOrders(0), which reloads from the start. Load-more
 * passes the start time of the last loaded day to fetch the next page. Each successful response is
 * appended to dayOrders as one group. notifyData then hands that list to the adapter and expands
 * every group. initAction relies on the views looked up in initView.
 */
package com.prinorio.cooperate.main.order;

import android.widget.ExpandableListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.entry.freshorder.HistroyOrderResult;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.freshorder.HistoryOrderRequest;
import com.prinorio.library.utils.AndroidBug5497Workaround;
import com.prinorio.library.utils.ViewsUtils;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderFragment extends BaseFragment {
    private SwipeRefreshLayout refreshLayout;
    private ExpandableListView listView;
    private HistoryOrderListAdapter adapter;
    private List<HistroyOrderResult> dayOrders = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_history_order;
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        refreshLayout = (SwipeRefreshLayout) mFindViewById(R.id.refresh_layout);
        listView = (ExpandableListView) mFindViewById(R.id.lv_history_order);
    }

    /**
     * A startTime of 0 means the first page, so the loaded days are cleared before the response is
     * added. Any other value appends the response after the days already loaded.
     */
    private void getHistoryOrders(final int startTime) {
        progressDialog.show();
        asyncHttp.addRequest(new HistoryOrderRequest(startTime, new Response.Listener<HistroyOrderResult>() {
            @Override
            public void onResponse(HistroyOrderResult response) {
                progressDialog.dismiss();
                refreshLayout.setRefreshing(false);
                // A response whose start time is 0 is not added, so it leaves the list unchanged.
                if (response.getStartTime() != 0) {
                    if (startTime == 0) {
                        dayOrders.clear();
                    }
                    dayOrders.add(response);
                    notifyData();
                }
                // After a load-more request, scrolls to the bottom whether or not a new day was
                // added.
                if (startTime != 0)
                    refreshLayout.scrollToBottom();
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path ends both the dialog and the refresh indicator before
                // CodeErrorListener handles the error.
                progressDialog.dismiss();
                refreshLayout.setRefreshing(false);
                super.onErrorResponse(error);
            }
        }));
    }

    @Override
    protected void initAction() {
        adapter = new HistoryOrderListAdapter(getActivity());
        ViewsUtils.addListViewDivideHead(listView);
        listView.setAdapter(adapter);
        // Binds the still-empty list so the view has an adapter before the first response arrives.
        notifyData();

        refreshLayout.setOffsetPosition(1);
        refreshLayout.setColorSchemeResources(R.color.lead_gray);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHistoryOrders(0);
            }
        });
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load the next page starting from the last loaded day
                if (dayOrders.size() > 0 && dayOrders.get(dayOrders.size() - 1).getStartTime() != 0) {
                    getHistoryOrders(dayOrders.get(dayOrders.size() - 1).getStartTime());
                    // swipeOver runs as soon as the request is queued, not when its response
                    // arrives.
                    refreshLayout.swipeOver();
                } else {
                    // With nothing loaded yet there is no start time to continue from, so
                    // load-more only ends the gesture.
                    refreshLayout.swipeOver();
                }
            }
        });
        // The first load shows the refresh indicator as well as the progress dialog, and the
        // response handler clears both.
        refreshLayout.setRefreshing(true);
        getHistoryOrders(0);
    }

    /**
     * The adapter receives the same dayOrders instance on every call. Each group that is not yet
     * expanded is expanded, so every day's orders show without a tap.
     */
    private void notifyData() {
        adapter.setDatas(dayOrders);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (!listView.isGroupExpanded(i)) {
                listView.expandGroup(i);
            }
        }
    }
}

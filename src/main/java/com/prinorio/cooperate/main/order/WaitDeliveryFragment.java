/*
 * Shows orders waiting to be signed for, grouped by delivery day in an expandable list, with every
 * group kept expanded. Data comes from WaitOrderRequest on first display, on pull-to-refresh, and
 * when a ConfirmOrderEvent arrives on the event bus. Each response replaces dayOrders whole, and
 * notifyData pushes it to WaitDeliveryListAdapter and re-expands the groups. Bus registration
 * lasts from onCreate to onDestroy.
 */
package com.prinorio.cooperate.main.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ExpandableListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.entry.event.ConfirmOrderEvent;
import com.prinorio.cooperate.entry.freshorder.FreshDeliveryDay;
import com.prinorio.cooperate.entry.freshorder.WaitOrderResult;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.freshorder.WaitOrderRequest;
import com.prinorio.library.utils.AndroidBug5497Workaround;
import com.prinorio.library.utils.ViewsUtils;
import com.prinorio.library.views.swipe.SwipeRefreshDefaultLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待签收Fragment
 */

public class WaitDeliveryFragment extends BaseFragment {
    private SwipeRefreshDefaultLayout refreshLayout;
    private ExpandableListView listView;
    private WaitDeliveryListAdapter adapter;
    /**
     * Starts empty so the first notifyData in initAction binds an empty list before any response
     * arrives.
     */
    private List<FreshDeliveryDay> dayOrders = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_wait_delivery;
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        refreshLayout = (SwipeRefreshDefaultLayout) mFindViewById(R.id.refresh_layout);
        listView = (ExpandableListView) mFindViewById(R.id.listview);
    }

    public void getWaitOrders() {
        // The progress dialog is shown for every load and dismissed on both the success path and
        // the error path.
        progressDialog.show();
        asyncHttp.addRequest(new WaitOrderRequest(
                new Response.Listener<WaitOrderResult>() {
                    @Override
                    public void onResponse(WaitOrderResult response) {
                        progressDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                        // Replaced by the response's list rather than merged, so each load shows
                        // only the server's current days.
                        dayOrders = response.getWaitOrders();
                        notifyData();
                    }
                }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                refreshLayout.setRefreshing(false);
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    @Override
    protected void initAction() {
        adapter = new WaitDeliveryListAdapter(getActivity());
        ViewsUtils.addListViewDivideHead(listView);
        listView.setAdapter(adapter);
        // Binds the empty initial list so the adapter has data before the first request completes.
        notifyData();
        refreshLayout.setColorSchemeResources(R.color.lead_gray);
        refreshLayout.setOnRefreshListener(new SwipeRefreshDefaultLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWaitOrders();
            }
        });
        // Shows the indicator and starts the request directly, so the first load does not rely on
        // the refresh listener firing.
        refreshLayout.setRefreshing(true);
        getWaitOrders();

    }

    /**
     * Expansion has to follow setDatas, because getGroupCount reads the new data. With three days,
     * groups 0 to 2 are expanded, and any group the user collapsed opens again after each reload.
     */
    private void notifyData() {
        adapter.setDatas(dayOrders);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (!listView.isGroupExpanded(i)) {
                listView.expandGroup(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmOrder(ConfirmOrderEvent event) {
        // A confirmed order triggers a full reload, so the signed order leaves the waiting list.
        getWaitOrders();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with unregistering in onDestroy, so events arrive for the
        // fragment's whole lifetime, including while its view is rebuilt.
        BaseApplication.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no event handler runs during
        // destruction.
        BaseApplication.getDefault().unregister(this);
        super.onDestroy();
    }


}

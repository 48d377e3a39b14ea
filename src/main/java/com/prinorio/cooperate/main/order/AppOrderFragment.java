/*
 * Lists orders for one of three status tabs whose view tags hold the status codes 6, 12 and 3.
 * selectStatusTab stores the status, highlights the tab and its underline, and requests the first
 * page; pull-to-refresh and bus events do the same. Load-more instead passes the last row's sgoid
 * as a cursor so the next page is appended. Each response updates orderList, the adapter and the
 * empty view, and a response whose cursor is no longer the last row is dropped. Bus and adapter
 * chat registration start in initView and end in onDestroy.
 */
package com.prinorio.cooperate.main.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.entry.event.ChangeOrderStatus;
import com.prinorio.cooperate.entry.event.ConfirmOrderEvent;
import com.prinorio.cooperate.entry.event.MainPagerChangeEvent;
import com.prinorio.cooperate.entry.event.MessageRead;
import com.prinorio.cooperate.entry.event.NewOrderEvent;
import com.prinorio.cooperate.entry.event.RefreshOrder;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.queryOrderListPage.QueryOrderListPageRequest;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppOrderFragment extends BaseFragment {
    private TextView waitDelivery, finished, closed;//待送出、已完成、已失效
    private View detailsBar, finishedBar, closedBar, statusBar;//下划线
    private LayoutInflater inflater;

    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Shared by every response: cleared for a first page, appended to for later pages, then handed
     * to the adapter with the status it was loaded for.
     */
    private List<OrderList> orderList = new ArrayList<>();
    private OrderAdapter adapter;
    private View orderEmpty;

    /**
     * Status of the selected tab, starting at 6; refresh, load-more and page changes reload with
     * it.
     */
    private int orderStatus = 6;

    private int orderType ;
    private long sgoid;


    private int mainSelect = 0;
    private int colorYellow, colorBlack, currentSelected;

    @Override
    protected void initView() {
        // Registered here so the @Subscribe methods below get events on the main thread until
        // onDestroy unregisters.
        BaseApplication.getDefault().register(this);

        waitDelivery = (TextView) mFindViewById(R.id.tv_wait_delivery);
        finished = (TextView) mFindViewById(R.id.tv_finished);
        closed = (TextView) mFindViewById(R.id.tv_closed);
        detailsBar = mFindViewById(R.id.details_bar);
        finishedBar = mFindViewById(R.id.finished_bar);
        closedBar = mFindViewById(R.id.closed_bar);
        statusBar = mFindViewById(R.id.status_bar);
        listView = (ListView) mFindViewById(R.id.store_listview);
        orderEmpty = mFindViewById(R.id.order_empty);
        refreshLayout = (SwipeRefreshLayout) mFindViewById(R.id.refresh_layout);

        waitDelivery.setOnClickListener(orderListener);
        // Each tab's tag is the status code that orderListener passes to selectStatusTab.
        waitDelivery.setTag(6);

        finished.setOnClickListener(orderListener);
        finished.setTag(12);

        closed.setOnClickListener(orderListener);
        closed.setTag(3);
        // The tab colours are needed by the first selectStatusTab, which runs before onStart.
        colorYellow = getResources().getColor(R.color.ehu_yellow);
        colorBlack = getResources().getColor(R.color.black);
        selectStatusTab(6);

        adapter = new OrderAdapter(getActivity(), this){
            @Override
            public void onItemClick(View view, OrderList order, ViewHolder holder, int position) {
                super.onItemClick(view, order, holder, position);
            }
        };
        // Paired with unRegisterChat in onDestroy.
        adapter.registerChat();

        listView.setAdapter(adapter);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    View.OnClickListener orderListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int tag = (int) v.getTag();
            selectStatusTab(tag);
        }
    };

    /**
     * A type other than 6, 12 or 3 is still stored and requested, but leaves the tab colours and
     * underlines as they were.
     */
    public void selectStatusTab(int type) {
        orderStatus = type;
        switch (type) {
            case 6:
                waitDelivery.setTextColor(colorYellow);
                finished.setTextColor(colorBlack);
                closed.setTextColor(colorBlack);
                detailsBar.setVisibility(View.VISIBLE);
                finishedBar.setVisibility(View.INVISIBLE);
                closedBar.setVisibility(View.INVISIBLE);
                break;
            case 12:
                waitDelivery.setTextColor(colorBlack);
                finished.setTextColor(colorYellow);
                closed.setTextColor(colorBlack);
                detailsBar.setVisibility(View.INVISIBLE);
                finishedBar.setVisibility(View.VISIBLE);
                closedBar.setVisibility(View.INVISIBLE);
                break;
            case 3:
                waitDelivery.setTextColor(colorBlack);
                finished.setTextColor(colorBlack);
                closed.setTextColor(colorYellow);
                detailsBar.setVisibility(View.INVISIBLE);
                finishedBar.setVisibility(View.INVISIBLE);
                closedBar.setVisibility(View.VISIBLE);
                break;
        }
        // Always starts again from the first page, so switching tabs replaces what was loaded for
        // the previous one.
        requestOrder(type,0);

    }


    /**
     * An sgoid of 0 asks for the first page; any other value is the sgoid of the last row already
     * shown.
     */
    public void requestOrder(final int orderStatus, final long sgoid) {
        AsyncHttp.getInstance().addRequest(new QueryOrderListPageRequest(orderStatus,sgoid,new Response.Listener<OrderResult>() {
            @Override
            public void onResponse(OrderResult result) {
                refreshLayout.swipeOver();
                // A page is appended only if its cursor is still the last row of the list.
                if (sgoid != 0 && (orderList.isEmpty() || orderList.get(orderList.size() - 1).sgoid != sgoid)) {
                    // E.g. a load-more sent with cursor 120, whose list was reloaded meanwhile and
                    // now ends at 95, is ignored here.
                    return;
                }
                // A first-page response replaces the list instead of extending it.
                if (sgoid==0){
                    orderList.clear();
                }
                // A response with no data or no order list adds nothing; a first page then shows
                // the empty view.
                if (result.data != null && result.data.goodsOrderResponses != null) {
                    orderList.addAll(result.data.goodsOrderResponses);

                }
                if (orderList.size() == 0 || orderList == null) {
                    orderEmpty.setVisibility(View.VISIBLE);
                    orderList.clear();
                    adapter.setDatas(orderList, orderStatus);
                } else {
                    orderEmpty.setVisibility(View.GONE);
                    adapter.setDatas(orderList, orderStatus);
                    // Scrolls to the end after a load-more so newly appended rows are in view, and
                    // to the top after a first page.
                    if (sgoid != 0) {
                        refreshLayout.scrollToBottom();
                    } else {
                        listView.setSelection(0);
                    }
                }
            }
        }, new CodeErrorListener(getActivity()){
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Ends the refresh or load indicator on failure too, before the base listener
                // reports the error.
                refreshLayout.swipeOver();
                super.onErrorResponse(volleyError);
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
                requestOrder(orderStatus, 0);
            }
        });
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // With an empty list there is no cursor, so load-more sends nothing; either way
                // the indicator ends here, not when the response arrives.
                if ( orderList != null && orderList.size()!= 0){
                    requestOrder(orderStatus, orderList.get(orderList.size()-1).sgoid );
                }
                refreshLayout.swipeOver();
            }
        });
        // Shows the refresh indicator at start; selectStatusTab(6) in initView already requested
        // the first page.
        refreshLayout.setRefreshing(true);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_order;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.getDefault().unregister(this);
        if (adapter != null){
            // The adapter is created in initView, so the null check covers a fragment destroyed
            // before initView ran.
            adapter.unRegisterChat();
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onRefreshOrder(RefreshOrder event) {
        // Reloads the first page of the current tab.
        requestOrder(orderStatus, 0);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onChangeOrderStatus(ChangeOrderStatus event) {
        // Switches to the status carried by the event and reloads it from the first page.
        selectStatusTab(event.getStatus());
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onNewOrder(NewOrderEvent event) {
        // A new order switches to tab 6 and reloads it.
        selectStatusTab(6);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onConfirmOrder(ConfirmOrderEvent event) {
        // A confirmed order switches to tab 12 and reloads it.
        selectStatusTab(12);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onPageChange(MainPagerChangeEvent event) {
        // When the main pager reports position 1, the current tab is selected again and its first
        // page reloaded.
        if (event.position == 1) {
            selectStatusTab(orderStatus);
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageRead(MessageRead event) {
        // Only the adapter's unread marks are refreshed; the list is not requested again.
        adapter.refreshUnread();
    }

}

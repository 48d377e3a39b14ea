/*
 * Shows billing periods as an expandable list: each server response becomes one group, and the
 * orders inside it become that group's children. requestBill(0) on first load and on
 * pull-to-refresh replaces the list, while load-more passes the last group's start time and
 * appends the next response. Every group is kept expanded by notifyList. Tapping a group opens
 * ReturnedMoneyActivity for that period, and tapping an order row opens OrderInfoActivity.
 * initView must run before initAction, because initAction uses the list and refresh views, and
 * notifyList needs the adapter created there.
 */
package com.prinorio.cooperate.main.bill;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.entry.BillSingle;
import com.prinorio.cooperate.main.order.OrderInfoActivity;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.bill.BillRequest;
import com.prinorio.cooperate.request.bill.BillsResult;
import com.prinorio.cooperate.utils.DateFormats;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BillFragment extends BaseFragment {

    private SwipeRefreshLayout refreshLayout;
    private ExpandableListView listView;

    /**
     * One element per response, in arrival order; the adapter reads this list directly for groups
     * and children.
     */
    private ArrayList<BillsResult> billsList = new ArrayList<>();
    private ExpandAdapter adapter;
    private LayoutInflater inflater;

    @Override
    protected void initView() {
        initTitleUI(R.string.flowing_water_money);
        back.setVisibility(View.GONE);
        hideStatusBar();
        refreshLayout = (SwipeRefreshLayout) mFindViewById(R.id.refresh_layout);
        listView = (ExpandableListView) mFindViewById(R.id.listview);
        inflater = LayoutInflater.from(getActivity());
    }

    /**
     * A startTime of 0 means a fresh load that clears the list; any other value is a load-more
     * cursor and appends. The first notifyList publishes the cleared or unchanged list, and the
     * second publishes the new group and expands it.
     */
    private void requestBill(final long startTime) {
        BillRequest request = new BillRequest(startTime, new Response.Listener<BillsResult>() {
            @Override
            public void onResponse(BillsResult response) {
                refreshLayout.swipeOver();
                if (startTime == 0) {
                    billsList.clear();
                }
                notifyList();
                billsList.add(response);
                notifyList();
                //加载更多后移动到底部
                if (startTime != 0)
                    refreshLayout.scrollToBottom();
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the refresh or load indicator before handing the error to
                // CodeErrorListener's handling.
                refreshLayout.swipeOver();
                super.onErrorResponse(error);
            }
        });

        AsyncHttp.getInstance().addRequest(request);
    }

    /**
     * 刷新
     */
    private void notifyList() {
        // Then expands every group that is still collapsed, so all periods always show their
        // orders. For example, after a third response arrives, only index 2 is newly expanded.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < billsList.size(); i++) {
            if (!listView.isGroupExpanded(i)) {
                listView.expandGroup(i);
            }
        }
    }

    @Override
    protected void initAction() {
        adapter = new ExpandAdapter();
        listView.setAdapter(adapter);
        //点击父item及子item点击事件
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Intent intent = new Intent(getActivity(), ReturnedMoneyActivity.class);
                intent.putExtra("startTime",billsList.get(groupPosition).getStartTime());
                intent.putExtra("endTime",billsList.get(groupPosition).getEndTime());
                startActivity(intent);
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves the default handling; navigation to an order is set on
                // the row view itself in getChildView.
                return false;
            }
        });
        //下拉刷新
        refreshLayout.setColorSchemeResources(R.color.lead_gray);
        refreshLayout.setOffsetPosition(1);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestBill(0);
            }
        });
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Loads more only when at least one group exists and the last one had orders. If
                // the last period has an order count of 0, no request is sent and only the
                // indicator is stopped, so paging ends there.
                if(billsList.size() > 0 && billsList.get(billsList.size() - 1).getOrderCount() > 0){
                    requestBill(billsList.get(billsList.size() - 1).getStartTime());
                }else{
                    refreshLayout.swipeOver();
                }
            }
        });
        // Shows the indicator for the first load; the request itself is issued directly on the
        // next line.
        refreshLayout.setRefreshing(true);
        requestBill(0);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_bill;
    }

    /**
     * 适配器
     */
    private class ExpandAdapter extends BaseExpandableListAdapter {

        /**
         * Formatters are created once per adapter and reused for every row bind.
         */
        private SimpleDateFormat ymdFormats = DateFormats.getInstance().getFormat("yyyy.MM.dd");
        private SimpleDateFormat mdFormats = DateFormats.getInstance().getFormat("MM-dd");
        private SimpleDateFormat hmFormats = DateFormats.getInstance().getFormat("HH:mm");

        public ExpandAdapter() {

        }

        @Override
        public int getGroupCount() {
            return billsList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // No groups or null orders both give zero children, so getChild is never asked for an
            // order of a group without orders.
            if (billsList.size() == 0) {
                return 0;
            } else {
                BillsResult group = billsList.get(groupPosition);
                if (group.getOrders() == null) {
                    return 0;
                }
                return group.getOrders().size();
            }
        }

        @Override
        public BillsResult getGroup(int groupPosition) {
            return billsList.get(groupPosition);
        }

        @Override
        public BillSingle getChild(int groupPosition, int childPosition) {
            BillsResult group = billsList.get(groupPosition);
            if (group.getOrders() == null) {
                return null;
            }
            return group.getOrders().get(childPosition);
        }

        /**
         * Ids are constant and hasStableIds is false, so the list cannot track rows by id.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Standard holder reuse: a new row stores its holder in the tag, and a recycled row
            // reads it back.
            GroupViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_bill_listparent, parent, false);
                viewHolder = new GroupViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupViewHolder) convertView.getTag();
            }
            viewHolder.position = groupPosition;

            // Shows the period as start and end timestamps, each formatted yyyy.MM.dd and joined
            // by a hyphen.
            viewHolder.time.setText(ymdFormats.format(new Date(getGroup(groupPosition).getStartTime())) + "-" + ymdFormats.format(new Date(getGroup(groupPosition).getEndTime())));
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            ChildViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_bill_listchild, parent, false);
                viewHolder = new ChildViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildViewHolder) convertView.getTag();
            }
            viewHolder.groupPosition = groupPosition;
            viewHolder.childPosition = childPosition;

            final BillSingle bill = getChild(groupPosition, childPosition);

            // The same create time is shown twice, as month-day and as hour:minute.
            viewHolder.day.setText(mdFormats.format(bill.getCreateTime()));
            viewHolder.hour.setText(hmFormats.format(bill.getCreateTime()));

            // The total label uses getAllPrice and the receivable label uses getTotalPrice, each
            // formatted by MoneyTextUtil.
            viewHolder.totalPrice.setText(getActivity().getString(R.string.total_price_with) + MoneyTextUtil.getText(bill.getAllPrice()));
            viewHolder.receivable.setText(getActivity().getString(R.string.receivable_price_with) + MoneyTextUtil.getText(bill.getTotalPrice()));

            viewHolder.name.setText(bill.getLinkman());

            // Set on every bind because rows are recycled: cancelled orders get the account_error
            // icon, and all others get the empty drawable.
            viewHolder.icon.setImageResource(bill.getCancel() ? R.drawable.account_error : R.drawable.empty);
            // A fresh listener is attached on each bind and captures this row's bill, so a
            // recycled row opens the order it currently shows. foid is passed as a long under the
            // key foid.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("foid", (long) bill.getFoid());
                    getActivity().startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children report as not selectable; clicks are handled by the row listener above.
            return false;
        }

        protected class GroupViewHolder {
            private int position;

            private TextView time;

            public GroupViewHolder(View itemView) {
                time = (TextView) itemView.findViewById(com.prinorio.tencentim.R.id.time);
            }
        }

        protected class ChildViewHolder {
            private int groupPosition;
            private int childPosition;

            private TextView day;
            private TextView hour;

            private ImageView icon;

            private LinearLayout priceLay;
            private TextView totalPrice;
            private TextView receivable;
            private TextView name;

            public ChildViewHolder(View itemView) {
                day = (TextView) itemView.findViewById(R.id.day);
                hour = (TextView) itemView.findViewById(R.id.hour);
                icon = (ImageView) itemView.findViewById(R.id.icon);
                priceLay = (LinearLayout) itemView.findViewById(R.id.price_lay);

                totalPrice = (TextView) itemView.findViewById(R.id.total_price);
                receivable = (TextView) itemView.findViewById(R.id.receivable);

                name = (TextView) itemView.findViewById(R.id.name);
            }
        }
    }
}

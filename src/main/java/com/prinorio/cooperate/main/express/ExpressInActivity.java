/*
 * Lists received express notifications as groups: each record is a group whose header shows its
 * push time and parcel count, and each of its courier numbers is a row. A pull-to-refresh requests
 * with creatTime 0 and replaces the list. Load-more sends the last record's time and appends the
 * page it gets back. RecodeAdapter reads the recodes field directly, so each response only changes
 * recodes and calls notifyDataSetChanged, which rebuilds the adapter's row map.
 */
package com.prinorio.cooperate.main.express;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.ExpressRecode;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.ExpressInRequest;
import com.prinorio.cooperate.utils.DateFormats;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 收到通知的快递
 */

public class ExpressInActivity extends BaseActivity {
    private SwipeRefreshLayout refreshLayout;
    private ListView listview;
    private RecodeAdapter adapter;
    /**
     * Accumulates pages across load-more calls and is cleared only by a first-page load.
     */
    private ArrayList<ExpressRecode> recodes = new ArrayList<>();

    @Override
    protected void initView() {
        initTitleUI();
        //隐藏状态栏
        hideStatusBar(true);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        listview = (ListView) findViewById(R.id.listview);
    }


    @Override
    protected void initAction() {
        adapter = new RecodeAdapter(this);
        listview.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.lead_gray);
        refreshLayout.setOffsetPosition(0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A creatTime of 0 asks for the first page and replaces the list.
                requestList(0);
            }
        });
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // Uses the last loaded record's time as the paging cursor; with no records it
                // falls back to 0, which reloads from the start.
                long creatTime = (recodes != null && !recodes.isEmpty()) ? recodes.get(recodes.size() - 1).getTime() : 0;
                requestList(creatTime);
            }
        });
        // Shows the spinner while the first page loads.
        refreshLayout.setRefreshing(true);
        requestList(0);
    }

    /**
     * creatTime selects the page; 0 means start over, any other value means append after that
     * time.
     */
    private void requestList(final long creatTime) {
        asyncHttp.addRequest(new ExpressInRequest(creatTime, new Response.Listener<ExpressInRequest.ExpressInResult>() {
            @Override
            public void onResponse(ExpressInRequest.ExpressInResult result) {
                if (creatTime == 0) {
                    // Cleared only on a first-page load, so appended pages keep the records
                    // already shown.
                    recodes.clear();
                }
                recodes.addAll(result.expressArrivals);
                // Rebuilds the adapter's row map so the new records get rows.
                adapter.notifyDataSetChanged();
                refreshLayout.swipeOver();
                // Scrolls only after a load-more so the appended rows come into view; a refresh
                // stays at the top.
                if (creatTime != 0)
                    refreshLayout.scrollToBottom();
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError e) {
                super.onErrorResponse(e);
                refreshLayout.swipeOver();
            }
        }));
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_expressin;
    }

    private class RecodeAdapter extends BaseExpandAdapter<ExpressRecode, String, RecodeAdapter.ViewHolder> {

        /**
         * One formatter shared by every header bind of this adapter.
         */
        SimpleDateFormat dateFormat = DateFormats.getInstance().getFormat("yyyy-MM-dd HH:mm");

        public RecodeAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public ArrayList<ExpressRecode> getDatas() {
            return recodes;
        }

        @Override
        public ArrayList<String> getChildDatas(int groupPosition) {
            // A null record yields no child list, so it gets zero rows and no header.
            return getDatas().get(groupPosition) == null ? null : getDatas().get(groupPosition).getCourierNumbers();
        }

        @Override
        public ViewHolder newHolder(View convertView) {
            return new ViewHolder(convertView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_expressin_list;
        }

        @Override
        public void initGroupView(boolean isGroupPhoto, ViewHolder holder, ExpressRecode group, int groupPosition) {
            // The header appears only on a record's first number row; for a record with three
            // numbers, the first row shows the time and count 3 and the other two hide it.
            if (isGroupPhoto) {
                holder.titleLay.setVisibility(View.VISIBLE);
                // The record time is passed to Date as milliseconds.
                holder.time.setText(getString(R.string.pushin_time) + dateFormat.format(new Date(group.getTime())));
                holder.number.setText(getString(R.string.number_with) + (group.getCourierNumbers() != null ? group.getCourierNumbers().size() : 0));
            } else {
                holder.titleLay.setVisibility(View.GONE);
            }
        }

        @Override
        public void initChildView(ViewHolder holder, String child, int childPosition) {
            // Each row shows one courier number after its label.
            holder.orderNumber.setText(getString(R.string.express_number_with) + child);
        }

        protected class ViewHolder {
            private RelativeLayout titleLay;
            private TextView time;
            private TextView number;
            private TextView orderNumber;

            public ViewHolder(View view) {
                titleLay = (RelativeLayout) view.findViewById(R.id.title_lay);
                time = (TextView) view.findViewById(com.prinorio.tencentim.R.id.time);
                number = (TextView) view.findViewById(R.id.number);
                orderNumber = (TextView) view.findViewById(R.id.order_number);
            }
        }
    }
}

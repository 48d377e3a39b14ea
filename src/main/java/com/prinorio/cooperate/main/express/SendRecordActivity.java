/*
 * Shows a paged, pull-to-refresh list of past express send records and opens the details of a
 * tapped record. initAction creates the adapter, wires refresh and load-more, and fetches the
 * first page, and all three go through getExpressSendRecord. For a request with 0 it clears the
 * shared datas list before adding the results; for any other value it appends them. The adapter
 * reads datas directly, so each change to the list is followed by notifyDataSetChanged.
 */
package com.prinorio.cooperate.main.express;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.ExpressSendRecord;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.bill.ExpressSendRecordRequest;
import com.prinorio.cooperate.request.bill.ExpressSendRecordResult;
import com.prinorio.cooperate.utils.DateFormats;
import com.prinorio.library.utils.ViewsUtils;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SendRecordActivity extends BaseActivity {
    /**
     * Records in display order, filled by the request callback and read by the adapter.
     */
    private List<ExpressSendRecord> datas = new ArrayList<>();
    private SendRecordListAdapter adapter;

    private SwipeRefreshLayout refreshLayout;
    private ListView listview;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_simple_swipelist;
    }

    @Override
    protected void initView() {
        initTitleUI(R.string.call_pickup);

        hideStatusBar(true);

        refreshLayout = (SwipeRefreshLayout) mFindViewById(R.id.refresh_layout);
        listview = (ListView) mFindViewById(R.id.listview);
        ViewsUtils.addListViewDivideHead(listview);
    }

    /**
     * Loading starts in initAction instead, after the adapter exists.
     */
    @Override
    protected void initData() {

    }

    /**
     * 获取历史记录
     */
    private void getExpressSendRecord(long estid) {
        progressDialog.show();
        asyncHttp.addRequest(new ExpressSendRecordRequest(estid, new Response.Listener<ExpressSendRecordResult>() {
            @Override
            public void onResponse(ExpressSendRecordResult result) {
                // The swipe indicator is ended on both success and error, whichever gesture
                // started the request.
                refreshLayout.swipeOver();
                progressDialog.dismiss();
                if(estid == 0) {
                    datas.clear();
                }
                // For example, with 20 records shown and the last estid 4021, load-more passes
                // 4021 and the reply is added after item 20.
                datas.addAll(result.getExpressSendRecords());
                adapter.notifyDataSetChanged();
            }
        }, new CodeErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                refreshLayout.swipeOver();
                progressDialog.dismiss();
            }
        }));
    }

    @Override
    protected void initAction() {
        // The adapter is set before the first request below, because the response callback calls
        // adapter.notifyDataSetChanged.
        adapter = new SendRecordListAdapter();
        listview.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getExpressSendRecord(0);
            }
        });
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // With nothing loaded yet, load-more falls back to 0 and behaves like a refresh.
                getExpressSendRecord(datas.size() == 0 ? 0 : datas.get(datas.size() - 1).getEstid());
            }
        });

        getExpressSendRecord(0);
    }

    private class SendRecordListAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater = LayoutInflater.from(SendRecordActivity.this);

        public SendRecordListAdapter() {
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public ExpressSendRecord getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SendRecordActivity.SendRecordListAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_send_record_list, parent, false);
                holder = new SendRecordActivity.SendRecordListAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SendRecordActivity.SendRecordListAdapter.ViewHolder) convertView.getTag();
            }
            // Recycled rows move between positions, so the holder's position is rewritten on every
            // bind for the click listener to read.
            holder.position = position;

            initHolderViews(getItem(position), holder, position);

            // A single shared listener serves every row; it finds the row through the holder
            // stored in the view's tag.
            convertView.setOnClickListener(onItemClickListener);

            return convertView;
        }

        /**
         * 初始化ViewHolder中的View
         */
        private void initHolderViews(ExpressSendRecord data, SendRecordActivity.SendRecordListAdapter.ViewHolder holder, int position) {
            holder.cost.setText("发件费用：￥ " + String.valueOf(data.getPrice()));
            holder.address.setText("发：" + data.getCellName());
            holder.detailAddress.setText("收：" + data.getRecipientsProvince() + data.getRecipientsAddress());
            // getCreateTime is in seconds, and 1000L makes the product a long before it is
            // formatted.
            holder.time.setText(DateFormats.getInstance().formats("yyyy-MM-dd HH:mm",data.getCreateTime()*1000L));
            holder.remark.setText("备注：" + data.getAdminRemark());
        }

        /**
         * 点击Item时调用
         */
        private void onItemClick(View v, ExpressSendRecord data, SendRecordListAdapter.ViewHolder holder, int groupPosition) {
            Intent intent = new Intent(SendRecordActivity.this,SendRecordInfoActivity.class);
            // estid is put as a long, which is how SendRecordInfoActivity reads it with
            // getLongExtra.
            intent.putExtra("estid",data.getEstid());
            startActivity(intent);
        }


        private View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendRecordActivity.SendRecordListAdapter.ViewHolder holder = (SendRecordActivity.SendRecordListAdapter.ViewHolder) v.getTag();
                // The bounds check skips taps on a row whose stored position is past the end of
                // datas, which can happen after a refresh has cleared the list.
                if (null != holder && holder.position < datas.size()) {
                    onItemClick(v, getItem(holder.position), holder, holder.position);
                }
            }
        };

        protected class ViewHolder {
            private int position;
            /**
             * 发件费用
             */
            private TextView cost;
            /**
             *时间
             */
            private TextView time;
            /**
             * 地址
             */
            private TextView address;
            /**
             * 具体地址
             */
            private TextView detailAddress;
            /**
             * 备注
             */
            private TextView remark;


            public ViewHolder(View v) {
                cost = (TextView) v.findViewById(R.id.cost);
                // This id comes from com.prinorio.tencentim.R rather than this app's R, so the row
                // layout must contain a view with that id.
                time = (TextView) v.findViewById(com.prinorio.tencentim.R.id.time);
                address = (TextView) v.findViewById(R.id.address);
                detailAddress = (TextView) v.findViewById(R.id.detail_address);
                remark = (TextView) v.findViewById(R.id.remark);
            }

        }
    }
}

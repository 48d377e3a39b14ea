/*
 * Lists monthly statistics for one NumType chosen by the launching screen: a fixed "this month"
 * row followed by the months fetched from that type's endpoint. init reads the type from the
 * intent before initView uses its title. initData builds the this-month row from the "fiCount"
 * extra, and initAction attaches the adapter and starts the first request with the refresh spinner
 * showing. Each successful response rebuilds datas with the this-month row kept at position 0, and
 * pull-to-refresh repeats the same request.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.content.Context;
import android.graphics.Color;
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
import com.prinorio.cooperate.entry.mine.MineNum;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.mine.MineNumRequest;
import com.prinorio.cooperate.request.mine.MineNumResult;
import com.prinorio.library.views.swipe.SwipeRefreshDefaultLayout;

import java.util.ArrayList;
import java.util.List;

public class MineNumActivity extends BaseActivity {
    /**
     * Each constant pairs the toolbar title with the relative endpoint path that requestNum passes
     * to MineNumRequest.
     */
    public enum NumType {
        FreshOrder(R.string.fresh_order_number, "v/getMonthOrderCount.do"),
        FreshSale(R.string.fresh_total_sales, "v/getMonthTotalPrice.do"),
        ExpressSend(R.string.express_num, "v/getMonthExpressCount.do");

        public int titleId;
        public String url;

        NumType(int titleId, String url) {
            this.titleId = titleId;
            this.url = url;
        }
    }

    /**
     * Row built locally and kept at index 0 of datas; its number comes from the launching intent,
     * not from the server.
     */
    private MineNum thisMonthNum;
    private NumType numType;
    private MineNumAdapter adapter;
    private List<MineNum> datas = new ArrayList<>();
    private SwipeRefreshDefaultLayout refreshLayout;
    private ListView listview;

    @Override
    protected void init() {
        numType = (NumType) this.getIntent().getSerializableExtra("numtype");
    }

    @Override
    protected void initView() {
        // numType must already have been set by init, otherwise this dereference fails.
        initTitleUI(numType.titleId);
        hideStatusBar(true);
        assignViews();
    }

    private void assignViews() {
        refreshLayout = (SwipeRefreshDefaultLayout) findViewById(R.id.refresh_layout);
        listview = (ListView) findViewById(R.id.listview);
    }

    @Override
    protected void initData() {
        final String num = this.getIntent().getStringExtra("fiCount");
        thisMonthNum = new MineNum() {

            @Override
            public String getNum() {
                // Only sales amounts get the currency prefix, so "--" is shown as "￥ --".
                if (numType == NumType.FreshSale) return "￥ " + num;
                return num;
            }

            @Override
            public String getDate() {
                return getString(R.string.this_month);
            }
        };
        // Added here so the list already has its first row before any response arrives.
        datas.add(thisMonthNum);
    }

    @Override
    protected void initAction() {
        adapter = new MineNumAdapter(this);
        listview.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.lead_gray);
        refreshLayout.setOnRefreshListener(new SwipeRefreshDefaultLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNum();
            }
        });
        // Turns the spinner on by hand for the first load, which no swipe started; both the
        // success and the error handler turn it off again.
        refreshLayout.setRefreshing(true);
        requestNum();
    }

    private void requestNum() {
        this.asyncHttp.addRequest(new MineNumRequest(numType.url, new Response.Listener<MineNumResult>() {
            @Override
            public void onResponse(MineNumResult response) {
                refreshLayout.setRefreshing(false);
                // The list is rebuilt rather than appended to, so repeated refreshes do not
                // duplicate months. thisMonthNum is re-added first so it stays at position 0, the
                // row the adapter colours differently.
                datas.clear();
                adapter.notifyDataSetChanged();
                datas.add(thisMonthNum);
                datas.addAll(response.getNumList());
                adapter.notifyDataSetChanged();
            }
        }, new CodeErrorListener(MineNumActivity.this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                refreshLayout.setRefreshing(false);
            }
        }));
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_mine_num;
    }

    private class MineNumAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private final int firstColor;

        public MineNumAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
            firstColor = getResources().getColor(R.color.window_back);
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public MineNum getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_mine_num_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.position = position;
            initHolderViews(getItem(position), holder, position);
            return convertView;
        }

        private void initHolderViews(MineNum num, ViewHolder holder, int position) {
            holder.num.setText(num.getNum());
            holder.time.setText(num.getDate());
            // Row 0 (this month) gets window_back and every other row gets white. The colour is
            // set on every bind so a recycled view does not keep the first row's colour.
            holder.content.setBackgroundColor(position == 0 ? firstColor : Color.WHITE);
        }

        protected class ViewHolder {
            private TextView time;
            private TextView num;
            private View content;
            private int position;

            public ViewHolder(View convertView) {
                time = (TextView) convertView.findViewById(com.prinorio.tencentim.R.id.time);
                num = (TextView) convertView.findViewById(R.id.num);
                content = convertView.findViewById(R.id.content);
            }
        }
    }
}

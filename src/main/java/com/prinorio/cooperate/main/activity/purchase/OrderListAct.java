/*
 * Shows the merchant's purchase orders as a list, each order row holding its own nested list of
 * goods, and opens the order detail screen when an order or one of its goods is tapped. initAction
 * attaches an empty adapter and starts a two-step load: the store-info request yields a merchant
 * id, which is passed to the supply-order request, whose items replace the adapter's list. The
 * progress dialog is shown once before the first request and closed by whichever branch ends the
 * chain. initView must run before initAction, because initAction uses the list view it looks up.
 */
package com.prinorio.cooperate.main.activity.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.purchase.GetSupplyOrderRequest;
import com.prinorio.cooperate.request.purchase.GetUserStoreInfo;
import com.prinorio.cooperate.request.purchase.SupplyOrderResult;
import com.prinorio.cooperate.request.purchase.UserStoreInfoResult;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.AlertServer;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.utils.ViewsUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderListAct extends BaseActivity {

    private ListView listView;
    private MyAdapter myAdapter;

    @Override
    protected void initView() {
        initTitleUI(R.string.order_info2);
        listView = mFindViewById(R.id.list);
    }

    @Override
    protected void initAction() {
        // The adapter is attached before any request, so until data arrives the list is empty:
        // getCount returns 0 for the initial empty list.
        myAdapter = new MyAdapter(this);
        listView.setAdapter(myAdapter);
        requestData();
    }

    private void requestData() {
        // Shown once for both requests; on success it stays open until requestList's callbacks
        // close it.
        progressDialog.show();
        asyncHttp.addRequest(new GetUserStoreInfo(new Response.Listener<UserStoreInfoResult>() {
            @Override
            public void onResponse(UserStoreInfoResult response) {
                //判断是否请求成功
                if (response != null && response.getData() != null) {
                    // The dialog is left open here on purpose, since requestList's listeners
                    // dismiss it when the second request finishes.
                    requestList(response.getData());
                } else {
                    // A null response or missing data ends the chain: the user sees an alert, the
                    // dialog closes and the list stays empty.
                    AlertServer.show("请求失败");
                    progressDialog.dismiss();
                }
            }
        }, new CodeErrorListener(OrderListAct.this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The parent listener's own error handling runs first; then the dialog is closed
                // so it does not stay on screen after a failure.
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    private void requestList(UserStoreInfoResult.DataEntity data) {
        // The merchant id taken from the store info decides which supply orders the server
        // returns.
        asyncHttp.addRequest(new GetSupplyOrderRequest(data.getMerchantId(), new Response.Listener<SupplyOrderResult>() {
            @Override
            public void onResponse(SupplyOrderResult response) {
                // The response list replaces the old one outright; if it is null, getCount reports
                // 0 rows instead of failing.
                myAdapter.setDatas(response.getItems());
                progressDialog.dismiss();
            }
        }, new CodeErrorListener(OrderListAct.this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.act_supply_order_list;
    }

    /**
     * Binds one row per supply order, showing time, paid total, goods count and a nested goods
     * list, and routes row taps to the detail screen.
     */
    private class MyAdapter extends BaseAdapter {

        private List<SupplyOrder> datas = new ArrayList<>();
        private LayoutInflater layoutInflater;
        private Context context;
        /**
         * Pattern is year/month/day then 24-hour hour:minute, applied to each order's creation
         * time.
         */
        private SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");;//时间格式

        public MyAdapter(Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);

        }

        public void setDatas(List<SupplyOrder> datas) {
            // The caller's list is kept by reference, not copied, and notifyDataSetChanged makes
            // the ListView redraw its rows.
            this.datas = datas;
            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public SupplyOrder getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard recycling: a new row is inflated with its holder stored as the view tag,
            // and a reused row gets the holder back from the tag.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_purchase_list, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The position is refreshed on every bind, because the shared click listener reads it
            // from the tag to find which order was tapped.
            viewHolder.position = position;
            //---------------------------------------------------------数据相关-------------------------------------------------
            initHolderViews(getItem(position), viewHolder, position);
            //--------------------------------------------------------点击事件--------------------------------------------------
            convertView.setOnClickListener(onItemClickListener);
            return convertView;
        }

        private void initHolderViews(SupplyOrder data, ViewHolder holderView, int position) {
            // Every row gets this same fixed text, whatever the order contains.
            holderView.storeName.setText("示例供应商");
            // createTime is used as epoch milliseconds; java.sql.Date extends java.util.Date, so
            // SimpleDateFormat can format it.
            holderView.orderTime.setText(dataFormat.format(new Date(data.getCreateTime())));
            holderView.orderTotalPay.setText(MoneyTextUtil.getMoneyText(data.getOrderActualPrice()));
            // Builds the count label from goodsSum, e.g. goodsSum 3 gives "共3件商品".
            holderView.orderGoodsAmount.setText("共" + data.getGoodsSum() + "件商品");
            ((OrderGoodsAdapter) holderView.goodsListView.getAdapter()).setDatas(data.getDetails(), data.getPurchaseOrderId());
            //重新测量高度
            ViewsUtils.setListViewHeightBasedOnChildren(holderView.goodsListView, ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(60), null);
        }

        /**
         * Opens OrderInfoAct with the order's purchaseOrderId as the int extra "orderId".
         */
        private void onItemClick(View view, SupplyOrder data, ViewHolder holderView, int position) {
            Intent intent = new Intent(context, OrderInfoAct.class);
            intent.putExtra("orderId", data.getPurchaseOrderId());
            startActivity(intent);

        }

        /**
         * One listener is shared by all rows. The bound check skips a tap whose stored position is
         * past the end of the current list.
         */
        private View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                if (viewHolder != null && viewHolder.position < datas.size())
                    onItemClick(v, datas.get(viewHolder.position), viewHolder, viewHolder.position);
            }
        };

        /**
         * Caches the row's child views so recycling avoids repeated lookups; position is rewritten
         * on each bind.
         */
        protected class ViewHolder {

            private int position;
            private RelativeLayout orderTitle;
            private ImageView imgStore;
            private TextView storeName;
            private TextView orderTime0;
            private TextView orderTime;
            private ListView goodsListView;
            private RelativeLayout timePay;
            private TextView orderGoodsAmount;
            private TextView orderTotalPay;

            public ViewHolder(View view) {
                orderTitle = (RelativeLayout) view.findViewById(R.id.order_title);
                imgStore = (ImageView) view.findViewById(R.id.img_store);
                storeName = (TextView) view.findViewById(R.id.store_name);
                orderTime0 = (TextView) view.findViewById(R.id.order_time0);
                orderTime = (TextView) view.findViewById(R.id.order_time);
                goodsListView = (ListView) view.findViewById(R.id.goods_list_view);
                timePay = (RelativeLayout) view.findViewById(R.id.time_pay);
                orderGoodsAmount = (TextView) view.findViewById(R.id.order_goods_amount);
                orderTotalPay = (TextView) view.findViewById(R.id.order_total_pay);

                // Each inflated order row gets one goods adapter for its lifetime, which later
                // binds refill instead of recreating.
                goodsListView.setAdapter(new OrderGoodsAdapter(context));
            }

        }
    }

    /**
     * Binds the goods of one order inside an order row; any goods tap opens that parent order's
     * detail.
     */
    private class OrderGoodsAdapter extends BaseAdapter {

        private List<OrderDetail> datas = new ArrayList<>();
        private LayoutInflater layoutInflater;
        private Context context;
        /**
         * Id of the order these goods belong to, set with the list in setDatas and used as the
         * detail screen's "orderId".
         */
        private int orderId;

        public OrderGoodsAdapter(Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);

        }

        /**
         * Both values must be set together: the click handler uses orderId for whatever list is
         * shown.
         */
        public void setDatas(List<OrderDetail> datas, int orderId) {
            this.datas = datas;
            this.orderId = orderId;
            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public OrderDetail getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_purchase_sub_list, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Kept current so the shared click listener can tell which goods row was tapped.
            viewHolder.position = position;
            //---------------------------------------------------------数据相关-------------------------------------------------
            initHolderViews(getItem(position), viewHolder, position);
            //--------------------------------------------------------点击事件--------------------------------------------------
            convertView.setOnClickListener(onItemClickListener);
            return convertView;
        }

        private void initHolderViews(OrderDetail data, ViewHolder holderView, int position) {
            ImageLoader.load(StringUtil.getNotNull(data.getSgiIcon()), ImageLoader.Shrink.ORIGINAL, holderView.goodImg, OrderListAct.this, R.drawable.empty, ScreenUtils.dpToPx(70), ScreenUtils.dpToPx(70));

            holderView.goodName.setText(StringUtil.getNotNull(data.getGoodsName()));
            holderView.goodSpec.setText(StringUtil.getNotNull(data.getStandard()));
            // String.valueOf turns the number into text; passing an int straight to setText would
            // be read as a string resource id.
            holderView.goodSpecNum.setText(String.valueOf(data.getStandardValue()));
            holderView.goodPrice.setText(MoneyTextUtil.getMoneyText(data.getActualPrice(), 12, 14));
            // Quantity is shown with an "x" prefix, e.g. 2 becomes "x2".
            holderView.goodNum.setText("x" + String.valueOf(data.getActualQuantity()));
        }

        /**
         * The tapped goods item is not used; the detail screen opens for the whole order via the
         * stored orderId.
         */
        private void onItemClick(View view, OrderDetail data, ViewHolder holderView, int position) {
            Intent intent = new Intent(context, OrderInfoAct.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);

        }

        /**
         * Same guard as the order list: a tap only counts when the tag holds a holder whose
         * position is within the current goods list.
         */
        private View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                if (viewHolder != null && viewHolder.position < datas.size())
                    onItemClick(v, datas.get(viewHolder.position), viewHolder, viewHolder.position);
            }
        };

        protected class ViewHolder {

            private int position;
            private ImageView goodImg;
            private TextView goodName;
            private TextView goodSpec;
            private TextView goodSpecNum;
            private TextView goodPrice;
            private TextView goodNum;


            public ViewHolder(View view) {
                goodImg = (ImageView) view.findViewById(R.id.good_img);
                goodName = (TextView) view.findViewById(R.id.good_name);
                goodSpec = (TextView) view.findViewById(R.id.good_spec);
                goodSpecNum = (TextView) view.findViewById(R.id.good_spec_num);
                goodPrice = (TextView) view.findViewById(R.id.good_price);
                goodNum = (TextView) view.findViewById(R.id.good_num);

            }

        }
    }

}

/*
 * Shows one purchase order: it fetches the order by the "orderId" Intent extra and lists its
 * detail lines, and separately fetches the buyer store's contact details. The store request runs
 * once in initAction, while the order request runs from onResume, so the order is reloaded every
 * time the screen returns to the foreground. refreshUI keeps the loaded SupplyOrder in order, and
 * the status view's click handler reads it to choose the next screen and passes both the id and
 * the order along. MyAdapter holds the detail list and renders each line with icon, name, actual
 * quantity and actual price.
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.purchase.GetOrderInfoRequest;
import com.prinorio.cooperate.request.purchase.GetUserStoreInfo;
import com.prinorio.cooperate.request.purchase.OrderInfoResult;
import com.prinorio.cooperate.request.purchase.UserStoreInfoResult;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.utils.ViewsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderInfoAct extends BaseActivity {

    private TextView storeName;
    private ListView goodsList;
    private TextView totalPrice;
    private TextView linkInfo;
    private TextView userStoreName;
    private TextView orderId;
    private TextView createTime;
    private TextView orderState;

    private MyAdapter myAdapter;
    /**
     * Formats the creation time as year/month/day with 24-hour time; it is only used on the main
     * thread in refreshUI.
     */
    private SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Read from the "orderId" extra and 0 when absent; it is used for the request, shown as the
     * order number and forwarded to the next screen.
     */
    private int mOrderId;
    /**
     * Null until the first order response; the status click handler does nothing while it is null.
     */
    private SupplyOrder order;



    private void assignViews() {
        storeName = (TextView)findViewById(R.id.store_name);
        goodsList = (ListView)findViewById(R.id.goods_list);
        totalPrice = (TextView)findViewById(R.id.total_price);
        linkInfo = (TextView)findViewById(R.id.link_info);
        userStoreName = (TextView) findViewById(R.id.user_store_name);
        orderId = (TextView) findViewById(R.id.order_id);
        createTime = (TextView) findViewById(R.id.create_time);
        orderState = (TextView) findViewById(R.id.order_state);

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.act_supply_order_info;
    }

    @Override
    protected void initView() {
        initTitleUI(R.string.order_details);
        assignViews();
    }

    @Override
    protected void initAction() {

        mOrderId = getIntent().getIntExtra("orderId",0);

        myAdapter = new MyAdapter(this);

        goodsList.setAdapter(myAdapter);
        // Only the store info is requested here; the order itself is loaded by onResume.
        requestUserInfo();

        orderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(order != null){
                    Intent intent = null;
                    // Status 1 opens OrderCheckAct and 2 opens CheckRecordAct; any other value
                    // shows a toast and returns before intent is used, while it is still null.
                    if(order.getOrderStatus() == 1){
                        intent = new Intent(OrderInfoAct.this,OrderCheckAct.class);
                    } else if(order.getOrderStatus() == 2){
                        intent = new Intent(OrderInfoAct.this,CheckRecordAct.class);
                    } else{
                        Toast.makeText(mySelf, "订单尚未处理", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.putExtra("orderId",mOrderId);
                    intent.putExtra("order",order);
                    startActivity(intent);
                }
            }
        });



    }

    private void requestUserInfo(){
        asyncHttp.addRequest(new GetUserStoreInfo(new Response.Listener<UserStoreInfoResult>() {
            @Override
            public void onResponse(UserStoreInfoResult response) {
                // The contact text is the real name and phone joined by two spaces, then the
                // address on a new line, each part passed through getNotNull.
                linkInfo.setText(StringUtil.getNotNull(response.getData().getRealName()) + "  " + StringUtil.getNotNull(response.getData().getSmiPhone())  + "\n" + StringUtil.getNotNull(
                        response.getData().getSmiAddress()));
                userStoreName.setText(StringUtil.getNotNull(response.getData().getSmiName()));
            }
        },new CodeErrorListener(this)));
    }

    private void requestInfo() {
        // The dialog is dismissed on both success and error.
        progressDialog.show();
        asyncHttp.addRequest(new GetOrderInfoRequest(mOrderId,new Response.Listener<OrderInfoResult>() {
            @Override
            public void onResponse(OrderInfoResult response) {
                refreshUI(response.getData());
                progressDialog.dismiss();
            }
        },new CodeErrorListener(this){
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    /**
     * Called with each order response: it keeps the order for the click handler, fills the header
     * fields and hands the detail list to the adapter.
     */
    private void refreshUI(SupplyOrder order){
        this.order = order;
        storeName.setText("示例供应商");
        totalPrice.setText(MoneyTextUtil.getMoneyText(order.getOrderActualPrice()));
        // Shows the id from the extra, not a value from the response.
        orderId.setText(String.valueOf(mOrderId));
        createTime.setText(dataFormat.format(new Date(order.getCreateTime())));
        // With status 0 or 1 the label gets the check text, with 2 the record text, and higher
        // values leave the previous text; status 0 shows the check text, but a click on it takes
        // the toast branch.
        if(this.order.getOrderStatus() < 2){
            orderState.setText("核对验货");
        } else if(this.order.getOrderStatus() == 2){
            orderState.setText("验货记录");
        }
        myAdapter.setDatas(order.getDetails());
        // Re-run after each data change, with the screen width minus 20dp as the measuring width.
        ViewsUtils.setListViewHeightBasedOnChildren(goodsList, ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(20), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the order and its status
        // label.
        requestInfo();
    }

    private class MyAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater layoutInflater;
        /**
         * Starts empty; setDatas replaces it with the response's list, which may be null.
         */
        private List<OrderDetail> datas = new ArrayList<OrderDetail>();

        public MyAdapter(Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        /**
         * Keeps the given list itself rather than a copy, then tells the ListView to redraw.
         */
        public void setDatas(List<OrderDetail> datas){
            this.datas = datas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public OrderDetail getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.ilist_supply_goods_info, parent, false);
                viewHolder = new ViewHolder(convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Updated on every bind because recycled rows move to new positions; the click
            // listener reads it back.
            viewHolder.position = position;
            initHolderViews(getItem(position), viewHolder, position);
            // One shared listener serves every row and finds the row's data through the ViewHolder
            // tag.
            convertView.setOnClickListener(onItemClickListener);
            return convertView;
        }

        private void initHolderViews(OrderDetail data, ViewHolder viewHolder, int position) {
            // The icon URL goes through getNotNull, and R.drawable.empty and a 40dp by 40dp size
            // are passed to the loader.
            ImageLoader.load(StringUtil.getNotNull(data.getSgiIcon()), ImageLoader.Shrink.ORIGINAL, viewHolder.icon, OrderInfoAct.this,
                    R.drawable.empty, ScreenUtils.dpToPx(40), ScreenUtils.dpToPx(40));
            viewHolder.name.setText(StringUtil.getNotNull(data.getGoodsName()));
            // Shows the actual quantity with an x prefix, for example 5 becomes "x5".
            viewHolder.count.setText("x" + data.getActualQuantity());
            viewHolder.price.setText(MoneyTextUtil.getMoneyText(data.getActualPrice()));
        }

        protected class ViewHolder {

            private int position;

            private ImageView icon;
            private TextView name;
            private TextView count;
            private TextView price;

            public ViewHolder(View convertView) {
                icon = (ImageView) convertView.findViewById(R.id.icon);
                name = (TextView) convertView.findViewById(R.id.name);
                count = (TextView) convertView.findViewById(R.id.count);
                price = (TextView) convertView.findViewById(R.id.price);
            }
        }

        private View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                // Ignores views without a holder and positions past the end of the current list,
                // which can happen if setDatas shortened the list after the row was bound.
                if (viewHolder == null || viewHolder.position >= datas.size()) {
                    return;
                }
                onItemClick(v, getItem(viewHolder.position), viewHolder, viewHolder.position);
            }
        };

        private void onItemClick(View view, OrderDetail data, ViewHolder viewHolder, int position) {


        }

    }



}

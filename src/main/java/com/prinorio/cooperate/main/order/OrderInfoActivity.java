package com.prinorio.cooperate.main.order;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.OrderFresh;
import com.prinorio.cooperate.entry.freshorder.OrderDetailsResult;
import com.prinorio.cooperate.entry.mine.OrderDetail;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.freshorder.OrderDetailsRequest;
import com.prinorio.library.utils.AndroidBug5497Workaround;
import com.prinorio.library.utils.ViewsUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoActivity extends BaseActivity {
    private TextView distributionMode;
    private TextView distributionTime;
    private TextView distributionType;
    private TextView payMode;
    private TextView payment;
    private TextView name;
    private TextView phone;
    private ImageView callPhone;
    private TextView address;
    private TextView totalPrice;
    private TextView amountPaid;
    private EditText remark;
    private ListView listView;
    private Dialog specialCauseDialog;
    private List<OrderDetail> orderDetails = new ArrayList<>();
    private FreshAdapter adapter;
    private ListView listview;
    private OrderFresh orderFresh;

    public void setData(OrderFresh orderFresh) {

        this.orderFresh = orderFresh;
        if (this.orderFresh !=null){
            name.setText(this.orderFresh.getLinkman());
            phone.setText(String.valueOf(this.orderFresh.getPhone()));
            address.setText(this.orderFresh.getReceiveAddress());
            amountPaid.setText(String.valueOf(this.orderFresh.getTotalPrice()));
            totalPrice.setText(String.valueOf(this.orderFresh.getAllPrice()));

            distributionMode.setText(this.orderFresh.getReceiveType()==1?"自提":"上门配送");
            distributionType.setText(this.orderFresh.getReceiveType()==1?"自提地址":"配送时间");
            distributionTime.setText(this.orderFresh.getContent());
            payMode.setText(this.orderFresh.getPayType()==1?"货到付款":"在线支付");
            payment.setText(String.valueOf(this.orderFresh.getTotalPrice()));
            this.orderFresh.getFoid();
            this.orderFresh.getCancel();
            orderDetails = this.orderFresh.getOrderDetails();
            adapter.notifyDataSetChanged();
            ViewsUtils.setListViewHeightBasedOnChildren(listView);
            callPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+OrderInfoActivity.this.orderFresh.getPhone()));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        initTitleUI(R.string.watch_order);
        hideStatusBar(true);
        distributionMode = (TextView) findViewById(R.id.distribution_mode);
        distributionTime = (TextView) findViewById(R.id.distribution_time);
        distributionType = (TextView) findViewById(R.id.distribution_type);
        payMode = (TextView) findViewById(R.id.pay_mode);
        payment = (TextView) findViewById(R.id.payment);
        name = (TextView) findViewById(R.id.name);
        phone = (TextView) findViewById(R.id.phone);
        callPhone = (ImageView) findViewById(R.id.call_phone);
        address = (TextView) findViewById(R.id.address);
        totalPrice = (TextView) findViewById(R.id.total_price);
        amountPaid = (TextView) findViewById(R.id.amount_paid);
        remark = (EditText) mFindViewById(R.id.special_cause);
        listView = (ListView) mFindViewById(R.id.listview);
        specialCauseDialog = new Dialog(this, R.style.CommonDialog);
        specialCauseDialog.setContentView(R.layout.dialog_special_cause_check);
        specialCauseDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initAction() {
        adapter = new FreshAdapter();

        listView.setAdapter(adapter);
        ViewsUtils.setListViewHeightBasedOnChildren(listView);

        specialCauseDialog.findViewById(R.id.cancel).setOnClickListener(dialogListener);
        specialCauseDialog.findViewById(R.id.confirm).setOnClickListener(dialogListener);

        getOrderDetails(getIntent().getLongExtra("foid", -1));
    }

    private void getOrderDetails(long foid) {
        asyncHttp.addRequest(new OrderDetailsRequest(foid, new Response.Listener<OrderDetailsResult>() {

            @Override
            public void onResponse(OrderDetailsResult response) {
                orderFresh = response.getFreshOrder();
                setData(orderFresh);
            }
        }, new CodeErrorListener(this) {

        }));
    }

    private void specialCause() {
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_order_info;
    }

    private View.OnClickListener dialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel:
                    specialCauseDialog.dismiss();
                    break;
                case R.id.confirm:
                    specialCause();
                    break;
            }
        }
    };


    private class FreshAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orderDetails.size();
        }

        @Override
        public OrderDetail getItem(int i) {
            return orderDetails.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(OrderInfoActivity.this).inflate(R.layout
                        .item_order_info_list,
                        viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.position = i;
            initHolderViews(getItem(i), holder, i);
            return view;
        }

        private void initHolderViews(OrderDetail orderDetail, ViewHolder holder, final int i) {
            holder.name.setText(orderDetail.getFiName());
            holder.number.setText(String.valueOf(orderDetail.getBuyCount()));
        }

        protected class ViewHolder {
            private LinearLayout itemLay;
            private TextView name;
            private TextView number;
            private int position;

            public ViewHolder(View layout) {
                itemLay = (LinearLayout) layout.findViewById(R.id.item_lay);
                name = (TextView) layout.findViewById(R.id.name);
                number = (TextView) layout.findViewById(R.id.number);
            }
        }
    }
}

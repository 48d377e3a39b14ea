package com.prinorio.cooperate.main.order;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.app.ChatHelper;
import com.prinorio.cooperate.cache.ChatUserCache;
import com.prinorio.cooperate.entry.ChatUser;
import com.prinorio.cooperate.entry.event.EaseMessageReceive;
import com.prinorio.cooperate.utils.CallUtil;
import com.prinorio.library.utils.ViewsUtils;
import com.prinorio.library.views.CustomProgressDialog;
import com.prinorio.tencentim.ui.ChatActivity;
import com.github.carecluse.superutil.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAdapter extends BaseAdapter {
    private Context context;
    private List<OrderList> datas = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private CustomProgressDialog progressDialog;
    private final AppOrderFragment fragment;
    private ArrayList<ViewHolder> holders = new ArrayList<>();
    private int orderStatus;
    protected class ViewHolder {
        private TextView orderTime, tvOrderState, contacts, phone, address, tvOrderState2;
        private ListView goodsListView;
        private TextView orderGoodsAmount, orderTotalPay;
        private TextView sgoRemark;
        private TextView unreadNumber;
        private final ImageView msgImg;
        private TextView textView9;
        private TextView remark;
        private View view5;
        private int position;

        public ViewHolder(View view) {
            orderTime = (TextView) view.findViewById(R.id.order_time);
            tvOrderState = (TextView) view.findViewById(R.id.tv_order_state);
            contacts = (TextView) view.findViewById(R.id.contacts);
            phone = (TextView) view.findViewById(R.id.phone);
            address = (TextView) view.findViewById(R.id.address);
            tvOrderState2 = (TextView) view.findViewById(R.id.tv_order_state2);
            goodsListView = (ListView) view.findViewById(R.id.goodsListView);
            orderTotalPay = (TextView) view.findViewById(R.id.order_total_pay);
            orderGoodsAmount = (TextView) view.findViewById(R.id.order_goods_amount);
            sgoRemark = (TextView) view.findViewById(R.id.sgo_remark);
            unreadNumber = (TextView) view.findViewById(R.id.unread_msg_number);
            msgImg = (ImageView) view.findViewById(R.id.img_store);
            textView9 = (TextView) view.findViewById(R.id.textView9);
            remark = (TextView) view.findViewById(R.id.sgo_remark);
            view5 = view.findViewById(R.id.view5);
            goodsListView.setAdapter(new GoodsListAdapter(context));
            msgImg.setOnClickListener(onItemClickListener);
            unreadNumber.setOnClickListener(onItemClickListener);
            contacts.setOnClickListener(onItemClickListener);
            phone.setOnClickListener(onItemClickListener);
            msgImg.setTag(this);
            unreadNumber.setTag(this);
            contacts.setTag(this);
            phone.setTag(this);
        }
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder tag = (ViewHolder) v.getTag();
            if (tag != null && tag.position < datas.size()) {
                onItemClick(v, datas.get(tag.position), tag, tag.position);
            }
        }
    };

    public OrderAdapter(Context context, AppOrderFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        layoutInflater = LayoutInflater.from(context);
        progressDialog = CustomProgressDialog.createDialog(context, null);
    }

    public void setDatas(List<OrderList> datas, int orderStatus) {
        this.datas = datas;
        this.orderStatus = orderStatus;
        notifyDataSetChanged();
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public OrderList getItem(int position) {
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
            convertView = layoutInflater.inflate(R.layout.item_order2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            if (position == 0) {
                holders.clear();
            }
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;
        initHolderViews(getItem(position), holder, position);
        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    private void initHolderViews(final OrderList data, ViewHolder holder, int position) {
        if (data == null) return;
        GoodsListAdapter goodsListAdapter = (GoodsListAdapter) holder.goodsListView.getAdapter();
        goodsListAdapter.setListData(data.goodsOrderDetailsResponses);
        ViewsUtils.setListViewHeightBasedOnChildren(holder.goodsListView);
        holder.goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goDetails(data.sgoid);
            }
        });
        holder.unreadNumber.setText(String.valueOf(ChatHelper.getInstance().getUnreadMessageNum(data.hxUserName)));
        if (data.payType==1){
            holder.tvOrderState.setTextColor(context.getResources().getColor(R.color.order_blue));
        }else{
            holder.tvOrderState.setTextColor(context.getResources().getColor(R.color.ehu_yellow));
        }
        holder.orderTime.setText(data.createTime);
        holder.address.setText(data.receiveAddress);
        holder.contacts.setText(data.linkname);
        holder.phone.setText(data.linknamePhone);
        holder.orderTotalPay.setText(String.valueOf(data.totalPrice));
        holder.orderGoodsAmount.setText("共" + data.totalCount + "件商品，收入");
        refreshRemarkViews(data, holder, position);
        holder.tvOrderState2.setTag(R.id.data, data);

        switch (orderStatus){
            case 3://已取消
                holder.tvOrderState.setText(data.payType==1?"货到付款":"在线支付");
                holder.tvOrderState2.setBackgroundResource(R.drawable.shape_button_gray);
                holder.tvOrderState2.setOnClickListener(null);
                holder.tvOrderState2.setText(getStatusText(data.status));
                break;
            case 6://已接单（打印订单）
                holder.tvOrderState2.setText("打印订单");
                holder.tvOrderState2.setBackgroundResource(R.drawable.shape_button_yellow);
                holder.tvOrderState2.setTag(6);
                holder.tvOrderState2.setOnClickListener(itemListener);
                holder.tvOrderState.setText(data.payType==1?"货到付款,已接单":"在线支付,已接单");
                break;
            case 12://已送达
                if (data.status == 11) {
                    holder.tvOrderState2.setText("等待顾客\n确认送达");
                } else if (data.status == 12) {
                    holder.tvOrderState2.setText("已完成");
                }
                holder.tvOrderState2.setBackgroundResource(R.drawable.shape_button_gray);
                holder.tvOrderState2.setOnClickListener(null);
                holder.tvOrderState.setText(data.payType==1?"货到付款,已送达":"在线支付,已送达");
                break;
        }

    }

    private void refreshRemarkViews(OrderList data, ViewHolder holder, int position) {
        if (TextUtils.isEmpty(data.sgoRemark)){
            getViewLayoutParams(holder.view5).topToBottom = holder.goodsListView.getId();
            holder.textView9.setVisibility(View.GONE);
            holder.remark.setVisibility(View.GONE);
        } else {
            getViewLayoutParams(holder.view5).topToBottom = holder.remark.getId();
            holder.textView9.setVisibility(View.VISIBLE);
            holder.remark.setVisibility(View.VISIBLE);
            holder.sgoRemark.setText(data.sgoRemark);
        }
    }

    private ConstraintLayout.LayoutParams getViewLayoutParams(View view) {
        return (ConstraintLayout.LayoutParams) view.getLayoutParams();
    }

    View.OnClickListener itemListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            OrderList data = (OrderList) view.getTag(R.id.data);
            switch ((Integer) view.getTag()){
                case 6:
                    ToastUtils.showShortToast("该功能即将开通！");
                    break;
            }
        }
    };

    private void chatWithClient(final OrderList data) {
        ChatHelper.getInstance().chatUser(data.hxUserName, data.guid, new TIMCallBack() {
            @Override
            public void onError(int code, String s) {
                ToastUtils.showShortToast("聊天连接失败，请稍后重试");
            }

            @Override
            public void onSuccess() {
                if (TextUtils.isEmpty(data.hxUserName)) {
                    ChatUser user = ChatUserCache.getInstance().getUser(data.guid);
                    ChatActivity.navToChat(context, user.getChatUserName(), TIMConversationType.C2C);
                } else {
                    ChatActivity.navToChat(context, data.hxUserName, TIMConversationType.C2C);
                }
            }
        });

    }

    private void goDetails(long orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("sgoid", orderId);
        intent.putExtra("orderStatus", orderStatus);
        context.startActivity(intent);
    }

    public void onItemClick(View v, final OrderList data, ViewHolder holder, final int position) {
        switch (v.getId()) {
            case R.id.contacts:
            case R.id.unread_msg_number:
            case R.id.img_store:
                chatWithClient(data);
                break;
            case R.id.phone:
                CallUtil.call(context, data.linknamePhone, "联系客户\n" + data.linknamePhone).show();
                break;
            default:
                goDetails(data.sgoid);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatReceive(EaseMessageReceive msg) {
        refreshUnread();
    }

    public void refreshUnread() {
        if (holders != null) {
            for (ViewHolder holder : holders) {
                if (holder.position < getCount()) {
                    OrderList item = getItem(holder.position);
                    holder.unreadNumber.setText(String.valueOf(ChatHelper.getInstance().getUnreadMessageNum(item.hxUserName)));
                }
            }
        }
    }

    public void registerChat() {
        BaseApplication.getDefault().register(this);
    }

    public void unRegisterChat() {
        BaseApplication.getDefault().unregister(this);
    }

    private String getStatusText(int status) {

        switch (status){
            case 3:
                return "已取消";
            case 9:
                return "已退款";
            case 7:
                return "退款中";
        }
        return null;
    }
}

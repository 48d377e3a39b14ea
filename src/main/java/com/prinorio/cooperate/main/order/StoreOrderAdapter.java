/*
 * Backs the store order list: each row shows an order's pay type, update time, total price, item
 * count and a nested ListView of its goods. Every row holder creates its own GoodsListAdapter
 * once, when the row is inflated, and refills it on each bind. After refilling, the nested list's
 * height is recomputed from its children so the whole goods list fits inside the outer row. Row
 * taps go through one shared listener, which maps the tapped view back to its data item using the
 * position stored in the holder.
 */
package com.prinorio.cooperate.main.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.order.ScanOrderInfoResponse;
import com.prinorio.library.utils.ViewsUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ScanOrderInfoResponse> datas = new ArrayList<>();
    private final StoreOrderFragment fragment;
    private long diaSgoid;

    public StoreOrderAdapter(Context context,StoreOrderFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference; StoreOrderFragment passes its own accumulating list,
     * so later appends to it show up after the next notify.
     */
    public void setDatas(List<ScanOrderInfoResponse> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ScanOrderInfoResponse getItem(int position) {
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
            convertView = layoutInflater.inflate(R.layout.item_store_order, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reset on each bind so a recycled row's holder points at its current data row for the
        // click listener.
        viewHolder.position = position;
        initHolderViews(getItem(position), viewHolder, position);
        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder viewHolder = (ViewHolder) v.getTag();
            // Ignores clicks whose stored position falls outside the current list, such as after a
            // shorter list is set.
            if (viewHolder != null && viewHolder.position < datas.size()) {
                onItemClick(v, datas.get(viewHolder.position), viewHolder, viewHolder.position);
            }
        }
    };

    private void initHolderViews(ScanOrderInfoResponse response, ViewHolder viewHolder, int position) {
        // Binding is skipped for a null entry, so the row's views keep whatever they last showed.
        if (response == null) return;

        // The cast depends on the holder constructor having installed a GoodsListAdapter on this
        // nested list.
        GoodsListAdapter adapter = (GoodsListAdapter) viewHolder.goodsListView.getAdapter();
        adapter.setListData(response.goodsOrderDetailsResponses);
        // Has to follow setListData so the height is measured from the new goods rows rather than
        // the previous order's.
        ViewsUtils.setListViewHeightBasedOnChildren(viewHolder.goodsListView);

        // The pay type string fills the order-state text slot.
        viewHolder.tvOrderState.setText(response.payType);

        viewHolder.orderTime.setText(response.updateTime);
        viewHolder.orderTotalPay.setText(String.valueOf(response.totalPrice));
        // Builds text such as "共3件商品，收入" for totalCount 3, meaning three items in total followed
        // by the income label.
        viewHolder.orderGoodsAmount.setText("共" + response.totalCount + "件商品，收入");
    }

    protected class ViewHolder {
        private int position;
        private ImageView bill;
        private TextView
                orderTime,
                tvOrderState,
                cancelOrder,
                orderTotalPay,
                orderGoodsAmount;
        private ListView goodsListView;
        private RelativeLayout timePay;


        public ViewHolder(View root) {
            bill = (ImageView) root.findViewById(R.id.bill);
            orderTime = (TextView) root.findViewById(R.id.order_time);
            tvOrderState = (TextView) root.findViewById(R.id.tv_order_state);
            goodsListView = (ListView) root.findViewById(R.id.order_goods);
            timePay = (RelativeLayout) root.findViewById(R.id.time_pay);
            cancelOrder = (TextView) root.findViewById(R.id.cancel_order);
            orderTotalPay = (TextView) root.findViewById(R.id.order_total_pay);
            orderGoodsAmount = (TextView) root.findViewById(R.id.order_goods_amount);
            // One nested adapter per holder, kept across recycling so each bind only swaps its
            // data.
            goodsListView.setAdapter(new GoodsListAdapter(context));

        }

    }

    public void onItemClick(View view, ScanOrderInfoResponse response, ViewHolder viewHolder, int position) {
    }

}

/*
 * Shows the goods of an order as list rows, each with name, count, unit price, an icon loaded by
 * Glide, an optional special-offer hint and an optional reduction amount. setListData swaps in the
 * caller's list and triggers a redraw. getView reuses row views through a ViewHolder kept in the
 * view's tag, then refreshView fills that holder from the goods at the position. getCount treats a
 * null list as empty, but getItem and getView index into the list directly.
 */
package com.prinorio.cooperate.main.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.order.ShopCartGoods;
import com.prinorio.cooperate.main.views.carouse.CarouseData;
import com.prinorio.cooperate.main.views.carouse.CarouseDataUtil;
import com.prinorio.library.utils.MoneyTextUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListInDetailsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;

    private List<ShopCartGoods> lists = new ArrayList<>();

    public GoodsListInDetailsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list instance rather than a copy, so later changes to it show on the next
     * redraw; passing null makes getCount return 0.
     */
    public void setListData(List lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public ShopCartGoods getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle; a recycled row already
        // carries its holder as its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_order_goods_list2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;
        refreshView(holder, lists.get(position), position);
        return convertView;
    }

    /**
     * Every field is rewritten on each bind, because a recycled holder still shows the previous
     * goods until it is overwritten.
     */
    private void refreshView(ViewHolder holder, ShopCartGoods goods, int position) {
        holder.name.setText(goods.getSgiName());
        holder.number.setText("x" + goods.getCount());
        holder.price.setText(getPrice(goods));
        Glide.with(context).load(goods.getSgiIcon()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.empty)).into(holder.icon);
        refreshSpaceHint(holder, goods);
        refreshSpaceReduceMoney(holder, goods);
    }

    private void refreshSpaceReduceMoney(ViewHolder holder, ShopCartGoods goods) {
        // The reduction is the firm total minus the total from getTotalPrice(false); for example,
        // 12.50 - 10.00 = 2.50 is shown as "-" plus the formatted 2.50.
        double price = goods.getFirmTotalPrice() - goods.getTotalPrice(false);
        // Comparing against 0.0001 rather than 0 hides the view for zero, negative or
        // floating-point rounding differences.
        if (price > 0.0001) {
            holder.reducePrice.setVisibility(View.VISIBLE);
            holder.reducePrice.setText("-" + MoneyTextUtil.getNoZeroMoneyText(price));
            holder.reducePrice.setTextColor(goods.getActGoods().getGoodsTagRes(-1, 2));
        } else {
            holder.reducePrice.setVisibility(View.GONE);
        }
    }

    /**
     * The hint's tag and background come from CarouseDataUtil. When it returns no data the view is
     * made INVISIBLE, which keeps its space, while a missing tag later uses GONE, which collapses
     * it.
     */
    private void refreshSpaceHint(ViewHolder holder, ShopCartGoods goods) {
        CarouseData d = CarouseDataUtil.getDataByGoods(goods, 3);
        if (d == null) {
            holder.specialHint.setVisibility(View.INVISIBLE);
            return;
        }
        if (goods.getType() == 8) {
            // Type 8 takes the tag from popSpaceHint and drops its first character when the tag is
            // not empty.
            d.tag = goods.getActGoods().popSpaceHint();
            if (!TextUtils.isEmpty(d.tag)) {
                d.tag = d.tag.substring(1);
            }
        } else if (goods.getType() == 4) {
            d.tag = goods.getActivityName();
            // Type 4 uses the activity name and falls back to "买" when the name is empty.
            if (TextUtils.isEmpty(d.tag)) {
                d.tag = "买";
            }
        }
        // The hint is shown only when the goods counts as special and a non-empty tag is left.
        holder.specialHint.setVisibility(goods.getActGoods().isSpecialCount() && !TextUtils.isEmpty(d.tag) ? View.VISIBLE : View.GONE);
        holder.specialHint.setText(d.tag);
        holder.specialHint.setBackgroundResource(d.tagBackground);
    }

    private String getPrice(ShopCartGoods goods) {
        // Type 6 goods show an empty price; every other type shows getSmgPrice formatted.
        if (goods.getType() != 6) {
            return MoneyTextUtil.getNoZeroMoneyText(goods.getSmgPrice());
        }
        return "";
    }

    protected class ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView number;
        private TextView specialHint;
        private TextView price;
        private TextView reducePrice;

        private int position;

        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            name = (TextView) view.findViewById(R.id.name);
            number = (TextView) view.findViewById(R.id.number);
            specialHint = (TextView) view.findViewById(R.id.special_hint);
            price = (TextView) view.findViewById(R.id.price);
            reducePrice = (TextView) view.findViewById(R.id.reduce_price);
        }
    }
}

/*
 * Binds goods entries to recycled list rows and caches each row's three text views in a ViewHolder
 * stored as the row's tag. setListData swaps the list and asks the list to redraw. getView picks
 * the price for each row from the entry's type and special flag.
 */
package com.prinorio.cooperate.main.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.order.GoodsList;
import com.prinorio.library.utils.MoneyTextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods lines of one order inside an order row: name, ×count and unit price (special price for
 * special goods, none for gifts).
 */
public class GoodsListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<GoodsList> lists = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list; null shows no rows.
     */
    public void setListData(List<GoodsList> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public GoodsList getItem(int position) {
        // No null check: ListView asks only for positions below getCount, which is 0 for a null
        // list.
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without attaching, since ListView adds the row itself; a recycled row
            // already carries its holder.
            convertView = layoutInflater.inflate(R.layout.item_order_goods_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsList goods = getItem(position);
        // Every text is set on each call because a recycled row still shows the previous entry;
        // the price is the special price when isSpecial is 1 and the normal price otherwise.
        holder.name.setText(goods.getSgiName());
        holder.number.setText("x" + goods.getBuyCount());
        // 赠品（类型 6）不显示单价
        holder.price.setText(goods.getType() == 6 ? "" : MoneyTextUtil.getNoZeroMoneyText(
                goods.getIsSpecial() == 1 ? goods.getSmgSpecials() : goods.getSmgPrice()));
        return convertView;
    }

    /**
     * Holds the looked-up views, so findViewById runs only once per inflated row.
     */
    private class ViewHolder {
        private TextView name;
        private TextView number;
        private TextView price;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            number = (TextView) view.findViewById(R.id.number);
            price = (TextView) view.findViewById(R.id.price);
        }
    }
}

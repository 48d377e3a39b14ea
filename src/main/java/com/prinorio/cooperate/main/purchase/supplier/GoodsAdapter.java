/*
 * Lists a supplier's goods with icon, name, spec, minimum order and unit price, plus buttons that
 * change each item's quantity in ShopCartCache. The host GoodsContent supplies the Activity for
 * inflating rows and loading icons, and the cart holder whose bindBezierAnima runs when an add
 * succeeds. Data arrives through setDatas. notifyCacheDataSetChanged passes the current list
 * through the cache's updateCartGoods and shows what it returns.
 */
package com.prinorio.cooperate.main.purchase.supplier;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.purchase.ShopCartCache;
import com.prinorio.cooperate.entry.purchase.goods.ShopCartGoods;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {

    /**
     * Backing rows; setDatas may replace this with null, which getCount treats as empty.
     */
    private List<ShopCartGoods> datas = new ArrayList<>();
    private GoodsContent content;
    private Activity context;
    private LayoutInflater layoutInflater;
    private ShopCartCache shopCartCache;
    /**
     * Shared by the add and reduce buttons and the row view, each tagged with the row's
     * ViewHolder; the bounds check skips clicks whose stored position is past the current list.
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            //上面设置过tag相等
            if (holder != null && holder.position < datas.size())
                onItemClick(v, datas.get(holder.position), holder, holder.position);
        }
    };

    public GoodsAdapter(GoodsContent content, ShopCartCache shopCartCache) {
        this.content = content;
        this.context = content.getContext();
        this.shopCartCache = shopCartCache;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setShopCartCache(ShopCartCache shopCartCache) {
        this.shopCartCache = shopCartCache;
    }

    /**
     * Keeps the caller's list reference as it is, then redraws.
     */
    public void setDatas(List<ShopCartGoods> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Feeds the current rows through the cache's updateCartGoods and shows the returned list in
     * their place.
     */
    public void notifyCacheDataSetChanged() {
        setDatas(shopCartCache.updateCartGoods(datas));
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ShopCartGoods getItem(int position) {
        return datas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.ilist_supply_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebound rows reuse an earlier holder, so its position is reset on each bind for the
        // click listener.
        holder.position = position;
        initHolderViews(getItem(position), holder, position);
        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    private void initHolderViews(ShopCartGoods goods, ViewHolder holder, int position) {
        // A null icon path is turned into a non-null string before loading, and dpToPx(75) is
        // passed as both width and height.
        ImageLoader.load(StringUtil.getNotNull(goods.getSgiIcon()), ImageLoader.Shrink.ORIGINAL,
                holder.icon, context, R.drawable.empty, ScreenUtils.dpToPx(75), ScreenUtils.dpToPx(75));
        holder.name.setText(StringUtil.getNotNull(goods.getSgiName()));
        holder.buyCount.setText(String.valueOf(goods.getCount()));

        holder.price.setText(MoneyTextUtil.getMoneyText(goods.getUnitPrice(), 12, 16));
        // Minimum order text comes from the minOrderQuantity field; e.g. 5 shows as 最小起订数5/组.
        holder.describe.setText("最小起订数" + goods.minOrderQuantity + "/组");
        holder.standard.setText(StringUtil.getNotNull(goods.getStandard()) + goods.getStandardValue());
    }

    private void onItemClick(View view, ShopCartGoods goods, ViewHolder holder, int position) {
        switch (view.getId()) {
            case R.id.add:
                // bindBezierAnima runs with the row icon only when the cache accepts the add, but
                // the count text is refreshed either way.
                if (shopCartCache.add(goods))
                    content.getCartHolder().bindBezierAnima(holder.icon);
                holder.buyCount.setText(String.valueOf(goods.getCount()));
                break;
            case R.id.reduce:
                // Reduce has no success check; the shown count is read back from the goods object
                // after the cache call.
                shopCartCache.deleteCount(goods);
                holder.buyCount.setText(String.valueOf(goods.getCount()));
                break;
        }
    }

    protected class ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView standard;
        private TextView describe;

        private TextView price;
        private ImageView add;
        private ImageView reduce;
        private TextView buyCount;

        private ImageView unitTag;
        private View ctrlLayout;

        private int position;

        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            name = (TextView) view.findViewById(R.id.name);
            standard = (TextView) view.findViewById(R.id.standard);
            describe = (TextView) view.findViewById(R.id.describe);
            price = (TextView) view.findViewById(R.id.price);
            reduce = (ImageView) view.findViewById(R.id.reduce);
            buyCount = (TextView) view.findViewById(R.id.buy_count);
            add = (ImageView) view.findViewById(R.id.add);
            unitTag = (ImageView) view.findViewById(R.id.unusual_tag);
            ctrlLayout = view.findViewById(R.id.ctrl_layout);
            // Both buttons carry this holder as their tag so the shared listener can find the
            // row's position.
            add.setTag(this);
            reduce.setTag(this);
            add.setOnClickListener(onItemClickListener);
            reduce.setOnClickListener(onItemClickListener);
        }
    }

}

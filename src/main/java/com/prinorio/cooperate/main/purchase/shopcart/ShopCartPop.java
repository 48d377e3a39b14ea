/*
 * Shows the shopping cart as a bottom popup over the host screen, listing each cart entry with its
 * count, coloured spec name and total price. The popup and its views are built lazily on the first
 * show call. After that, every show re-reads the list from ShopCartCache, updates the badge on the
 * cart icon and re-measures the list height. Plus and minus clicks in a row go through the cache
 * and then either patch only that row, re-read the whole list when an entry drops to zero, or
 * close the popup once the cart total reaches zero. Show, confirm and each dismissal are reported
 * to an optional listener.
 */
package com.prinorio.cooperate.main.purchase.shopcart;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.purchase.ShopCartCache;
import com.prinorio.cooperate.entry.purchase.goods.ShopCartGoods;
import com.prinorio.cooperate.entry.purchase.goods.ShowType;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.utils.ViewsUtils;
import com.prinorio.library.views.BadgeView;

import java.util.ArrayList;

public class ShopCartPop {
    private PopupWindow shopPop;
    private ListView shopCartList;
    private View deleteAll;
    private View confirm;
    private ImageView popShopIcon;
    private BadgeView popShopMark;

    /**
     * Height in pixels returned by the last list measurement in refreshUI, capped at maxHeight.
     */
    private int contentHeight;
    private int screenWidth;
    private int screenHeight;
    /**
     * Cap for the list height: screen height minus dpToPx(200), read once at construction; e.g. a
     * 1920 px screen with dpToPx(200) = 600 gives 1320.
     */
    private int maxHeight;

    private ShopCartAdapter adapter;
    /**
     * Rows the adapter shows; replaced by the cache's list on every refreshUI, so it reflects the
     * cache only after a refresh.
     */
    private ArrayList<ShopCartGoods> goodsList = new ArrayList<>();
    private ShowType goodsType = new ShowType(false, true, true);
    private ShopCartContent content;

    private ShopCartCache shopCartCache;

    public ShopCartPop(ShopCartContent content, ShopCartCache shopCartCache) {
        this.content = content;
        this.shopCartCache = shopCartCache;
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        maxHeight = screenHeight - ScreenUtils.dpToPx(200);
    }

    /**
     * Swaps the backing cache; the popup shows the new cache's contents from the next refreshUI
     * onward.
     */
    public void setShopCartCache(ShopCartCache shopCartCache) {
        this.shopCartCache = shopCartCache;
    }

    /**
     * Needs initPopView to have run, since it touches the adapter, list and badge. The list is
     * swapped and notified before measuring so the height reflects the new rows.
     */
    private void refreshUI() {
        refreshPopIcon();
        goodsList = (ArrayList<ShopCartGoods>) shopCartCache.getList();
        adapter.notifyDataSetChanged();
        contentHeight = ViewsUtils.setListViewHeightBasedOnChildren(shopCartList, null, maxHeight);
    }

    private void refreshPopIcon() {
        // Touches the views only when the badge is blank or its number differs from the cart size;
        // e.g. badge "3" with 3 entries does nothing, while 0 entries unselects the icon and hides
        // the badge.
        if (popShopMark.getText().length() == 0 ||
                Integer.parseInt(popShopMark.getText().toString()) != shopCartCache.getList().size()) {
            if (shopCartCache.getList().isEmpty()) {
                popShopIcon.setSelected(false);
                popShopMark.hide();
            } else {
                popShopIcon.setSelected(true);
                popShopMark.show();
                popShopMark.setText(String.valueOf(shopCartCache.getList().size()));
            }
        }
    }

    protected void show(View v) {
        // The popup is created lazily here, so refreshUI below can rely on the views existing.
        if (shopPop == null)
            initPopView();
        shopPop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Refreshes after showing so the list and badge match the cache at the moment of display.
        refreshUI();
        if (listener != null)
            listener.show();
    }

    protected void setListener(onPopViewChangeListener listener) {
        this.listener = listener;
    }

    private onPopViewChangeListener listener;

    /**
     * Popup lifecycle callbacks: show after display, confirm before the confirm button closes the
     * popup, and dismiss on every close.
     */
    protected interface onPopViewChangeListener {
        void show();

        void confirm();

        void dismiss();
    }

    private void initPopView() {
        View contentView = LayoutInflater.from(content.getContext()).inflate(R.layout.ipop_shopcart, null);
        shopCartList = (ListView) contentView.findViewById(R.id.shop_cart_list);
        popShopIcon = (ImageView) contentView.findViewById(R.id.shop_cart_icon);
        deleteAll = contentView.findViewById(R.id.delete_all);
        confirm = contentView.findViewById(R.id.confirm);

        // The badge is a separate view anchored to the popup's cart icon; refreshPopIcon keeps its
        // text equal to the cart's entry count.
        popShopMark = new BadgeView(content.getContext(), popShopIcon);
        //显示位置（相对于popShopIcon）
        popShopMark.setBadgePosition(2);
        popShopMark.setTextSize(8);
        popShopMark.setBadgeMargin(0);
        if (Build.VERSION.SDK_INT >= 21) {
            popShopMark.setElevation(ScreenUtils.dpToPx(2));
        }
        initAction();
        // A tap on the popup content that no child handles closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopPop.dismiss();
            }
        });

        shopPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touch enabled, so touches outside the window dismiss it.
        shopPop.setFocusable(true);
        shopPop.setOutsideTouchable(true);
        //设置动画效果
        shopPop.setAnimationStyle(R.style.DefaultBottomPopWindow);
        // 不设置背景颜色,outside就无效。
        shopPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shopPop.update();
        // Every close path (outside touch, clear-all, confirm, or the cart emptying) goes through
        // this listener, so listener.dismiss fires on each of them.
        shopPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null)
                    listener.dismiss();
            }
        });
    }

    private void initAction() {
        deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the current cart in the cache and closes at once, so the popup itself is
                // not refreshed.
                shopCartCache.clearCurrentCache();
                shopPop.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener.confirm runs before dismiss, so the listener sees confirm and then
                // dismiss.
                if (listener != null)
                    listener.confirm();
                shopPop.dismiss();
            }
        });
        // The adapter is created only here, which is why refreshUI must not run before
        // initPopView.
        adapter = new ShopCartAdapter();
        shopCartList.setAdapter(adapter);
    }

    private class ShopCartAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        /**
         * One listener serves the add and reduce buttons and the row itself, all tagged with the
         * row's ViewHolder; the size check drops clicks whose stored position no longer exists
         * after the list shrank.
         */
        private View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder holder = (ViewHolder) v.getTag();
                //上面设置过tag相等
                if (holder != null && holder.position < goodsList.size())
                    onItemClick(v, goodsList.get(holder.position), holder, holder.position);
            }
        };

        public ShopCartAdapter() {
            layoutInflater = LayoutInflater.from(content.getContext());
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return goodsList == null ? 0 : goodsList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public ShopCartGoods getItem(int position) {
            return goodsList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_shopcart_pop_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Recycled views carry the holder of an earlier row, so its position is overwritten on
            // every bind for the click listener to resolve the right entry.
            holder.position = position;
            initHolderViews(getItem(position), holder, position);
            // The row itself also gets the shared listener; its id matches neither add nor reduce,
            // so row taps reach onItemClick without effect.
            convertView.setOnClickListener(onItemClickListener);
            return convertView;
        }

        private void initHolderViews(ShopCartGoods goods, ViewHolder holder, int position) {

            holder.count.setText(String.valueOf(goods.getCount()));
            holder.name.setText(getName(goods));
            holder.price.setText(MoneyTextUtil.getMoneyText(goods.getTotalPrice(true), 12, 16));
        }

        private CharSequence getName(ShopCartGoods goods) {
            // Puts "(" + standard + standard value + ")" before the name; e.g. standard "500",
            // value "g" and name "Rice" give "(500g)Rice", with characters 0 to 6 coloured.
            String standardValue = "(" + StringUtil.getNotNull(goods.getStandard()) + goods.getStandardValue() + ")";
            SpannableString spannable = new SpannableString(standardValue + goods.getSgiName());
            // 规格部分着色
            spannable.setSpan(new ForegroundColorSpan(0xfffec520), 0,
                    standardValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        private void onItemClick(View v, ShopCartGoods goods, ViewHolder holder, int position) {
            switch (v.getId()) {
                case R.id.add:
                    // The row and badge are updated only when the cache accepts the increment.
                    if (shopCartCache.addCount(goods)) {
                        holder.count.setText(String.valueOf(goods.getCount()));
                        holder.price.setText(MoneyTextUtil.getMoneyText(goods.getTotalPrice(true), 12, 16));
                        refreshPopIcon();
                    }
                    break;
                case R.id.reduce:
                    shopCartCache.deleteCount(goods);
                    // After decrementing, an empty cart closes the popup, and an entry that
                    // reached zero triggers a full refresh from the cache. Otherwise only this row
                    // and the badge are updated.
                    if (shopCartCache.getTotalCount() == 0) {
                        shopPop.dismiss();
                    } else {
                        if (goods.getCount() == 0) {
                            refreshUI();
                        } else {
                            holder.count.setText(String.valueOf(goods.getCount()));

                            holder.price.setText(MoneyTextUtil.getMoneyText(goods.getTotalPrice(true), 12, 16));
                            refreshPopIcon();
                        }
                    }
                    break;
            }
        }

        protected class ViewHolder {
            private TextView name;
            private TextView price;
            private ImageView add;
            private ImageView reduce;
            private TextView count;

            private int position;

            /**
             * Tags both buttons with this holder so the shared click listener can read the row
             * position back from the clicked view.
             */
            public ViewHolder(View view) {
                name = (TextView) view.findViewById(R.id.name);
                price = (TextView) view.findViewById(R.id.price);
                reduce = (ImageView) view.findViewById(R.id.reduce);
                count = (TextView) view.findViewById(R.id.count);
                add = (ImageView) view.findViewById(R.id.add);
                //保证不为空
                if (add != null)
                    add.setTag(this);
                if (reduce != null)
                    reduce.setTag(this);
                add.setOnClickListener(onItemClickListener);
                reduce.setOnClickListener(onItemClickListener);
            }
        }
    }
}

/*
 * Drives the home screen's icon grid. Each cell takes an icon from resIcons, a label from the
 * home_args string array at the same index, and, for the first three cells, a number from counts
 * that HomepagerFragment fills in. A click is routed by icon id to either a new screen or an event
 * posted on the application's event bus. The first cell also carries the orderMark badge, which
 * the fragment updates from the fetched data.
 */
package com.prinorio.cooperate.main.homepager;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.databinding.ItemHomeGridviewBinding;
import com.prinorio.cooperate.entry.event.ChangeOrderStatus;
import com.prinorio.cooperate.entry.purchase.StoreMerchant;
import com.prinorio.cooperate.main.NoticeActivity;
import com.prinorio.cooperate.main.activity.Cashier.CashierAct;
import com.prinorio.cooperate.main.activity.express.ExpressAct;
import com.prinorio.cooperate.main.activity.keyPurchase.KeyPurchaseAct;
import com.prinorio.cooperate.main.activity.keyPurchase.StockOrderCheckAct;
import com.prinorio.cooperate.main.activity.marketmanager.MarketManagerAct;
import com.prinorio.cooperate.main.activity.shopset.ShopSetAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.PromotionAct;
import com.prinorio.cooperate.main.purchase.supplier.StoreActivity;
import com.prinorio.library.views.BadgeView;

class HomePagerAdapter extends BaseAdapter {
    ItemHomeGridviewBinding binding;
    private Activity activity;
    /**
     * The order of this array sets the order of the grid cells. It must stay in line with the
     * labels array and with the three counts.
     */
    private int[] resIcons = {R.drawable.orders_icon_csdd, R.drawable.orders_icon_dpsdd,
            R.drawable.orders_icon_cjze, R.drawable.pd,
            R.drawable.orders_icon_cxyh, R.drawable.orders_icon_dpsj, R.drawable.home_notice,
            R.drawable.home_express, R.drawable.home_cashier, R.drawable.home_key_purchase,
            R.drawable.home_stock_check, R.drawable.home_supplier};
    private String[] labels = null;
    /**
     * HomepagerFragment writes into this array by index and then calls notifyDataSetChanged. Only
     * positions 0 to 2 ever show a number.
     */
    public String[] counts = {"0", "0", "0"};
    /**
     * Stays null until the first cell has been drawn once, so callers must check for null before
     * using it.
     */
    public BadgeView orderMark;

    public HomePagerAdapter(Activity activity) {
        this.activity = activity;
        // labels is indexed by the same position as resIcons, so this array needs at least as many
        // entries as there are icons (twelve). Otherwise getView throws
        // ArrayIndexOutOfBoundsException.
        labels = activity.getResources().getStringArray(R.array.home_args);
    }

    @Override
    public int getCount() {
        // The number of icons alone decides the cell count. getItem and getItemId return
        // placeholders because nothing reads them.
        return resIcons.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_home_gridview, parent, false);
            view = binding.getRoot();
            // The binding is kept in the view's tag so that a recycled cell can get it back
            // without inflating again.
            view.setTag(binding);
        } else {
            binding = (ItemHomeGridviewBinding) view.getTag();
        }
        // The listener is set again on every bind because a recycled view may have shown another
        // position before. Its old listener would open the wrong screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(position);
            }
        });
        binding.image.setBackgroundResource(resIcons[position]);
        binding.label.setText(labels[position]);
        // The badge is built only once, on the image of whichever view first draws position 0.
        // Later binds reuse the same BadgeView.
        if (position == 0 && orderMark == null) {
            orderMark = new BadgeView(activity, binding.image);
            orderMark.setBadgePosition(2);
            orderMark.setTextSize(8);
            orderMark.setBadgeMargin(0);
        }
        // For example, position 1 shows counts[1], the pending order count, while position 3 and
        // later hide the number view.
        if (position < counts.length) {
            binding.data.setVisibility(View.VISIBLE);
            binding.data.setText(counts[position]);
        } else {
            binding.data.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    private void goActivity(int position) {
        // Dispatch is keyed on the icon id, not the position. Reordering resIcons therefore moves
        // each cell together with its action.
        switch (resIcons[position]) {
            case R.drawable.orders_icon_cxyh:

                Intent intent = new Intent(activity, PromotionAct.class);
                activity.startActivity(intent);
                break;
            case R.drawable.orders_icon_csdd:

                // Posts a ChangeOrderStatus event with code 12 and opens no screen. Whatever
                // subscribes to that event on the bus reacts to it.
                BaseApplication.getDefault().post(new ChangeOrderStatus(12));
                break;
            case R.drawable.orders_icon_dpsdd:
                // Same as the cell above, but with status code 6.
                BaseApplication.getDefault().post(new ChangeOrderStatus(6));
                break;
            case R.drawable.orders_icon_dpsj:

                Intent intent1 = new Intent(activity, ShopSetAct.class);
                activity.startActivity(intent1);
                break;
            case R.drawable.pd:
                //进入盘点功能
                activity.startActivity(new Intent(activity, MarketManagerAct.class));
                break;
            case R.drawable.orders_icon_cjze:
                // Posts a plain String event, so only subscribers whose parameter is a String
                // receive it.
                BaseApplication.getDefault().post("");
                break;
            case R.drawable.home_notice:
                activity.startActivity(new Intent(activity, NoticeActivity.class));
                break;
            case R.drawable.home_express:
                activity.startActivity(new Intent(activity, ExpressAct.class));
                break;
            case R.drawable.home_cashier:
                activity.startActivity(new Intent(activity, CashierAct.class));
                break;
            case R.drawable.home_key_purchase:
                activity.startActivity(new Intent(activity, KeyPurchaseAct.class));
                break;
            case R.drawable.home_stock_check:
                activity.startActivity(new Intent(activity, StockOrderCheckAct.class));
                break;
            case R.drawable.home_supplier:
                // The supplier the purchase screens were written against (id 1); the app has no
                // supplier list.
                activity.startActivity(new Intent(activity, StoreActivity.class)
                        .putExtra("store", new StoreMerchant(1)));
                break;
        }
    }
}

/*
 * Vertical list view that shows one data-bound row per supply unit of a goods item. setShowType
 * must be called first, because setSupplyGoods returns without doing anything while no show type
 * is set. New goods reset the unit list and look up the cart cache for the goods' supplier through
 * a StoreMerchant built from its supplierId. refreshUnitLay then rebinds existing child rows in
 * place, inflates rows only for positions past the current child count, and hides leftover
 * children instead of removing them. Add and reduce click handlers are attached to a row only when
 * the show type enables controls and cart goods were given.
 */
package com.prinorio.cooperate.main.purchase;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.ItemPurGoodsUnitBinding;
import com.prinorio.cooperate.entry.purchase.ShopCartCache;
import com.prinorio.cooperate.entry.purchase.StoreMerchant;
import com.prinorio.cooperate.entry.purchase.goods.ShopCartGoods;
import com.prinorio.cooperate.entry.purchase.goods.ShowType;
import com.prinorio.cooperate.entry.purchase.goods.SupplyGoods;
import com.prinorio.cooperate.entry.purchase.goods.SupplyUnit;

import java.util.ArrayList;

public class SupplyUnitView extends LinearLayout {
    /**
     * Units in row order, where row i binds units.get(i); this stays null until goods are first
     * set.
     */
    private ArrayList<SupplyUnit> units;
    private LayoutInflater inflater;
    /**
     * Screen density, used to turn the 8dp-per-row indent into pixels.
     */
    private float density;
    private ShowType showType;
    /**
     * Set only through setShopCartGoods; while it is null, rows get no add or reduce handlers.
     */
    private ShopCartGoods cartGoods;
    private ShopCartCache shopCartCache;
    private SupplyGoods goods;
    private AddGoodsSuccessListener addGoodsListener;

    public SupplyUnitView(Context context) {
        super(context);
        init();
    }

    public SupplyUnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SupplyUnitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
        density = getResources().getDisplayMetrics().density;
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    /*********************** 在购物车中 ********************************/
    public void setShopCartGoods(ShopCartGoods cartGoods) {
        // This is assigned before delegating so that rows inflated during the refresh already see
        // cart goods in setControlAction.
        this.cartGoods = cartGoods;
        setSupplyGoods(cartGoods);
    }

    /*********************** 在普通显示中，不是购物车中 ******************/
    public void setSupplyGoods(SupplyGoods goods) {
        // Calls are ignored, null goods included, until a show type exists, since setControlAction
        // dereferences showType.
        if (showType == null) return;
        if (goods == null) {
            // The list is cleared but kept, so refreshUnitLay hides the whole view and every
            // existing row.
            if (units != null) units.clear();
            this.goods = null;
            refreshUnitLay();
            return;
        }
        // For equal goods the current units and cache are kept and the rows are only rebound.
        if (goods.equals(this.goods)) {
            refreshUnitLay();
            return;
        }
        this.goods = goods;
        units = new ArrayList<>();
        shopCartCache = ShopCartCache.getInstance(new StoreMerchant(goods.supplierId));
        refreshUnitLay();
    }

    public void refreshUnitLay() {
        // An empty list hides the view but still falls through so leftover rows are hidden too;
        // only a null list returns early.
        if (units != null && !units.isEmpty()) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
            if (units == null) return;
        }

        // Rows are reused by index: with 3 units over 2 children, rows 0 and 1 are rebound and row
        // 2 is inflated.
        for (int i = 0; i < units.size(); i++) {
            if (i < getChildCount()) {
                refreshUnitLine(i);
            } else {
                addUnitLine(i);
            }
        }

        // Surplus children are hidden, not removed, so a later longer list can rebind them.
        for (int i = units.size(); i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }

    private void addUnitLine(int segment) {
        ItemPurGoodsUnitBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_pur_goods_unit, this, false);
        SupplyUnit unit = units.get(segment);
        binding.setShowType(showType);
        binding.setUnit(unit);
        binding.setGoods(goods);
        binding.buyCount.setText(String.valueOf(unit.buyCount));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.left.getLayoutParams();
        // Each row is indented 8dp more than the one before; row 2 at density 2.0 gets 2 * 8 * 2 =
        // 32px.
        params.leftMargin = (int) (segment * 8 * density);

        addView(binding.getRoot());
        // Handlers are attached only at inflation; refreshUnitLine does not touch tags or
        // listeners.
        setControlAction(binding, segment);
    }

    private void setControlAction(ItemPurGoodsUnitBinding binding, int segment) {
        if (!showType.getShowControl() || cartGoods == null)
            return;

        // The tag holds the row index, because one listener instance serves every row.
        binding.add.setTag(segment);
        binding.add.setOnClickListener(addClick);
        binding.reduce.setTag(segment);
        binding.reduce.setOnClickListener(reduceClick);
    }

    private void refreshUnitLine(int segment) {
        View lineView = getChildAt(segment);
        lineView.setVisibility(View.VISIBLE);
        // Recovers the binding that addUnitLine created for this row view.
        ItemPurGoodsUnitBinding binding = (ItemPurGoodsUnitBinding) DataBindingUtil.getBinding(lineView);
        SupplyUnit unit = units.get(segment);
        binding.setShowType(showType);
        binding.setGoods(goods);
        binding.setUnit(unit);
        binding.buyCount.setText(String.valueOf(unit.buyCount));
    }

    /***************************** 以下为商品控件 事件监听**********************************/
    private OnClickListener addClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    private OnClickListener reduceClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public void setAddListener(AddGoodsSuccessListener addGoodsListener) {
        this.addGoodsListener = addGoodsListener;
    }

    public interface AddGoodsSuccessListener {
        void addGoods(SupplyUnitView supplyView, ShopCartGoods goods);
    }
}

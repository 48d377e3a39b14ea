/*
 * Holds typed references to the views of the activity_grid3_total_financial layout, plus a child
 * binding for the included date_select_view, so callers reach views through fields instead of
 * looking them up by id. The inflate and bind methods lead to the constructor. The constructor
 * lets mapBindings fill a 46-slot array from sIncludes and sViewsWithIds, casts each slot into its
 * field, then marks everything dirty. Dirty state lives in mDirtyFlags under this object's lock:
 * invalidateAll and changes reported by the include set bits, hasPendingBindings reads them, and
 * executeBindings clears them and runs the include's pending work. No view of this layout itself
 * gets a bound value.
 */
package com.prinorio.cooperate.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.views.LineChartView;
import com.prinorio.library.views.AutoAdjustHeightImageView;
import com.prinorio.library.views.swipe.SwipeRefreshDefaultLayout;

public class ActivityGrid3TotalFinancialBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView center1;
    @NonNull
    public final TextView center2;
    @NonNull
    public final TextView center3;
    @NonNull
    public final TextView center4;
    @NonNull
    public final TextView center5;
    @NonNull
    public final TextView count1;
    @NonNull
    public final TextView count2;
    @NonNull
    public final TextView count3;
    @Nullable
    public final DateSelectViewBinding dateSelectView;
    @NonNull
    public final TextView deleteMoney;
    @NonNull
    public final LinearLayout head;
    @NonNull
    public final ImageView iconArg0;
    @NonNull
    public final ImageView iconArg1;
    @NonNull
    public final TextView left1;
    @NonNull
    public final TextView left2;
    @NonNull
    public final TextView left3;
    @NonNull
    public final TextView left4;
    @NonNull
    public final TextView left5;
    @NonNull
    public final LineChartView lineChart;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final TextView lookAll;
    /**
     * Bit 0 (1L) is set when the included binding reports a change, and bit 1 (2L) is set by
     * invalidateAll. Zero means nothing is pending. Every read and write happens inside
     * synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView monthDingdan;
    @NonNull
    public final TextView monthJine;
    @NonNull
    public final TextView monthRiqi;
    @NonNull
    public final TextView name1;
    @NonNull
    public final TextView name2;
    @NonNull
    public final TextView name3;
    @NonNull
    public final AutoAdjustHeightImageView pic1;
    @NonNull
    public final AutoAdjustHeightImageView pic2;
    @NonNull
    public final AutoAdjustHeightImageView pic3;
    @NonNull
    public final TextView price1;
    @NonNull
    public final TextView price2;
    @NonNull
    public final TextView price3;
    @NonNull
    public final SwipeRefreshDefaultLayout refreshLayout;
    @NonNull
    public final TextView right1;
    @NonNull
    public final TextView right2;
    @NonNull
    public final TextView right3;
    @NonNull
    public final TextView right4;
    @NonNull
    public final TextView right5;
    @NonNull
    public final LinearLayout riqixuanzhe;
    @Nullable
    public final View titleBar;
    @NonNull
    public final LinearLayout topOrder;
    @NonNull
    public final TextView totalGet;

    static {
        // The 46 must match the slot count given to mapBindings in the constructor. Both numbers
        // cover slots 0 through 45, so adding a view means changing both.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(0, new String[]{"date_select_view"}, new int[]{2}, new int[]{R.layout.date_select_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.top_order, 3);
        sViewsWithIds.put(R.id.riqixuanzhe, 4);
        sViewsWithIds.put(R.id.month_riqi, 5);
        sViewsWithIds.put(R.id.month_dingdan, 6);
        sViewsWithIds.put(R.id.month_jine, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.left1, 9);
        sViewsWithIds.put(R.id.center1, 10);
        sViewsWithIds.put(R.id.right1, 11);
        sViewsWithIds.put(R.id.left2, 12);
        sViewsWithIds.put(R.id.center2, 13);
        sViewsWithIds.put(R.id.right2, 14);
        sViewsWithIds.put(R.id.left3, 15);
        sViewsWithIds.put(R.id.center3, 16);
        sViewsWithIds.put(R.id.right3, 17);
        sViewsWithIds.put(R.id.left4, 18);
        sViewsWithIds.put(R.id.center4, 19);
        sViewsWithIds.put(R.id.right4, 20);
        sViewsWithIds.put(R.id.left5, 21);
        sViewsWithIds.put(R.id.center5, 22);
        sViewsWithIds.put(R.id.right5, 23);
        sViewsWithIds.put(R.id.total_get, 24);
        sViewsWithIds.put(R.id.line_chart, 25);
        sViewsWithIds.put(R.id.delete_money, 26);
        sViewsWithIds.put(R.id.head, 27);
        sViewsWithIds.put(R.id.icon_arg0, 28);
        sViewsWithIds.put(R.id.look_all, 29);
        sViewsWithIds.put(R.id.icon_arg1, 30);
        sViewsWithIds.put(R.id.ll1, 31);
        sViewsWithIds.put(R.id.pic1, 32);
        sViewsWithIds.put(R.id.name1, 33);
        sViewsWithIds.put(R.id.count1, 34);
        sViewsWithIds.put(R.id.price1, 35);
        sViewsWithIds.put(R.id.ll2, 36);
        sViewsWithIds.put(R.id.pic2, 37);
        sViewsWithIds.put(R.id.name2, 38);
        sViewsWithIds.put(R.id.count2, 39);
        sViewsWithIds.put(R.id.price2, 40);
        sViewsWithIds.put(R.id.ll3, 41);
        sViewsWithIds.put(R.id.pic3, 42);
        sViewsWithIds.put(R.id.name3, 43);
        sViewsWithIds.put(R.id.count3, 44);
        sViewsWithIds.put(R.id.price3, 45);
    }

    public ActivityGrid3TotalFinancialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observed local field, the included binding at
        // local id 0, which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1);
        // -1 sets every bit while the fields are assigned; invalidateAll at the end of the
        // constructor replaces it with 2L.
        mDirtyFlags = -1;
        // Walks the view tree under root and fills the array: slot 0 is the root, slot 2 the
        // included binding, and every other slot is the view whose id sViewsWithIds maps to it.
        Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        center1 = (TextView) bindings[10];
        center2 = (TextView) bindings[13];
        center3 = (TextView) bindings[16];
        center4 = (TextView) bindings[19];
        center5 = (TextView) bindings[22];
        count1 = (TextView) bindings[34];
        count2 = (TextView) bindings[39];
        count3 = (TextView) bindings[44];
        dateSelectView = (DateSelectViewBinding) bindings[2];
        // Links the include to this binding as its container, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.dateSelectView);
        deleteMoney = (TextView) bindings[26];
        head = (LinearLayout) bindings[27];
        iconArg0 = (ImageView) bindings[28];
        iconArg1 = (ImageView) bindings[30];
        left1 = (TextView) bindings[9];
        left2 = (TextView) bindings[12];
        left3 = (TextView) bindings[15];
        left4 = (TextView) bindings[18];
        left5 = (TextView) bindings[21];
        lineChart = (LineChartView) bindings[25];
        ll1 = (LinearLayout) bindings[31];
        ll2 = (LinearLayout) bindings[36];
        ll3 = (LinearLayout) bindings[41];
        lookAll = (TextView) bindings[29];
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag stores this binding on the
        // root.
        mboundView0.setTag(null);
        monthDingdan = (TextView) bindings[6];
        monthJine = (TextView) bindings[7];
        monthRiqi = (TextView) bindings[5];
        name1 = (TextView) bindings[33];
        name2 = (TextView) bindings[38];
        name3 = (TextView) bindings[43];
        pic1 = (AutoAdjustHeightImageView) bindings[32];
        pic2 = (AutoAdjustHeightImageView) bindings[37];
        pic3 = (AutoAdjustHeightImageView) bindings[42];
        price1 = (TextView) bindings[35];
        price2 = (TextView) bindings[40];
        price3 = (TextView) bindings[45];
        refreshLayout = (SwipeRefreshDefaultLayout) bindings[8];
        right1 = (TextView) bindings[11];
        right2 = (TextView) bindings[14];
        right3 = (TextView) bindings[17];
        right4 = (TextView) bindings[20];
        right5 = (TextView) bindings[23];
        riqixuanzhe = (LinearLayout) bindings[4];
        titleBar = (View) bindings[1];
        topOrder = (LinearLayout) bindings[3];
        totalGet = (TextView) bindings[24];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 and also invalidates the included binding, because executeBindings only runs the
     * include's pending bindings and would otherwise skip it. A single rebind is then requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.dateSelectView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero, or if the included binding has
     * any. A change waiting inside date_select_view therefore counts as pending here.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (dateSelectView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the include, so both bindings observe under one lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dateSelectView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the included binding, the only observed local. Any other id returns false,
     * which asks for no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDateSelectView((DateSelectViewBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0 and returns true, which lets the base class schedule a rebind.
     * Any other field id changes nothing and returns false.
     */
    private boolean onChangeDateSelectView(DateSelectViewBinding DateSelectView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so hasPendingBindings turns false for this level.
     * It then runs the include's pending bindings; no view here is assigned a value.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(dateSelectView);
    }

    /**
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityGrid3TotalFinancialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrid3TotalFinancialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGrid3TotalFinancialBinding) DataBindingUtil.inflate(inflater, R.layout.activity_grid3_total_financial, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGrid3TotalFinancialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrid3TotalFinancialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_grid3_total_financial, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGrid3TotalFinancialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrid3TotalFinancialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_grid3_total_financial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGrid3TotalFinancialBinding(bindingComponent, view);
    }
}

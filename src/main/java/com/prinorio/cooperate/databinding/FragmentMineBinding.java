/*
 * Binds the fragment_mine layout to typed view fields so callers can reach its rows and text views
 * directly. Every static inflate and bind factory ends in the constructor. The constructor asks
 * mapBindings for an 18-slot array, indexed by the numbers in sViewsWithIds, and casts each slot
 * into a field. The layout has no variables and no observed fields, so the only state is
 * mDirtyFlags: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether a binding pass is still owed.
 */
package com.prinorio.cooperate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class FragmentMineBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so numbering
        // runs from 1 to 17, which matches the array size 18 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.freshorder, 2);
        sViewsWithIds.put(R.id.order_number, 3);
        sViewsWithIds.put(R.id.mine_available_withdraw, 4);
        sViewsWithIds.put(R.id.mine_available_withdraw_value, 5);
        sViewsWithIds.put(R.id.fresh_sales, 6);
        sViewsWithIds.put(R.id.zhifubao_label, 7);
        sViewsWithIds.put(R.id.zhifubao, 8);
        sViewsWithIds.put(R.id.express_send, 9);
        sViewsWithIds.put(R.id.weixin_label, 10);
        sViewsWithIds.put(R.id.weixin, 11);
        sViewsWithIds.put(R.id.sub_account, 12);
        sViewsWithIds.put(R.id.change_password, 13);
        sViewsWithIds.put(R.id.telphone, 14);
        sViewsWithIds.put(R.id.phone_number, 15);
        sViewsWithIds.put(R.id.mine_suggest, 16);
        sViewsWithIds.put(R.id.mine_setting, 17);
    }

    @NonNull
    public final LinearLayout changePassword;
    @NonNull
    public final LinearLayout expressSend;
    @NonNull
    public final LinearLayout freshSales;
    @NonNull
    public final LinearLayout freshorder;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout mineAvailableWithdraw;
    @NonNull
    public final TextView mineAvailableWithdrawValue;
    @NonNull
    public final LinearLayout mineSetting;
    @NonNull
    public final LinearLayout mineSuggest;
    @NonNull
    public final TextView orderNumber;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView phoneNumber;
    @NonNull
    public final LinearLayout subAccount;
    @NonNull
    public final LinearLayout telphone;
    @Nullable
    public final View titleBar;
    @NonNull
    public final TextView weixin;
    @NonNull
    public final TextView weixinLabel;
    @NonNull
    public final TextView zhifubao;
    @NonNull
    public final TextView zhifubaoLabel;


    public FragmentMineBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Zero local fields are registered, so nothing is observed and onFieldChange has no cases
        // to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.changePassword = (LinearLayout) bindings[13];
        this.expressSend = (LinearLayout) bindings[9];
        this.freshSales = (LinearLayout) bindings[6];
        this.freshorder = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root after mapBindings has located the views.
        this.rootLayout.setTag(null);
        this.mineAvailableWithdraw = (LinearLayout) bindings[4];
        this.mineAvailableWithdrawValue = (TextView) bindings[5];
        this.mineSetting = (LinearLayout) bindings[17];
        this.mineSuggest = (LinearLayout) bindings[16];
        this.orderNumber = (TextView) bindings[3];
        this.phoneNumber = (TextView) bindings[15];
        this.subAccount = (LinearLayout) bindings[12];
        this.telphone = (LinearLayout) bindings[14];
        this.titleBar = (View) bindings[1];
        this.weixin = (TextView) bindings[11];
        this.weixinLabel = (TextView) bindings[10];
        this.zhifubao = (TextView) bindings[8];
        this.zhifubaoLabel = (TextView) bindings[7];
        setRootTag(root);
        // Schedules the first binding pass; until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables to track separately.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings uses to clear the flags, so the long is
        // never seen half-written.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted, the value is not stored, and the result is true whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a flag set during the pass is kept
        // for the next one. No views are written afterwards because none depend on the flags.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Supplies the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns this binding built for the new view.
        return DataBindingUtil.<FragmentMineBinding>inflate(inflater, com.prinorio.cooperate.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then passes through
        // bind and its tag check.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.fragment_mine, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of fragment_mine carries this marker tag. Any other view fails here with a
        // RuntimeException that names the tag it actually had.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}

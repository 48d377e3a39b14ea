/*
 * Gives typed access to the title bar, a tip row, three side-by-side RelativeLayout panels with
 * one TextView each, and a container in the activity_grid4_market_manager layout; it observes
 * nothing and binds no values, so its dirty flag only records whether a rebind was requested since
 * the last executeBindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class ActivityGrid4MarketManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout centerRl;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RelativeLayout leftRl;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rightRl;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final LinearLayout tip;
    @Nullable
    public final View titleBar;

    static {
        sIncludes = null;
        // No include, so each slot from 1 to 9 is a plain view found by id. Together with the root
        // in slot 0 this gives the 10 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tip, 2);
        sViewsWithIds.put(R.id.left_rl, 3);
        sViewsWithIds.put(R.id.text1, 4);
        sViewsWithIds.put(R.id.center_rl, 5);
        sViewsWithIds.put(R.id.text2, 6);
        sViewsWithIds.put(R.id.right_rl, 7);
        sViewsWithIds.put(R.id.text3, 8);
        sViewsWithIds.put(R.id.container, 9);
    }

    public ActivityGrid4MarketManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed local fields, so onFieldChange is never given one to report.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        centerRl = (RelativeLayout) bindings[5];
        container = (RelativeLayout) bindings[9];
        leftRl = (RelativeLayout) bindings[3];
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, before the binding itself is stored on the
        // root.
        mboundView0.setTag(null);
        rightRl = (RelativeLayout) bindings[7];
        text1 = (TextView) bindings[4];
        text2 = (TextView) bindings[6];
        text3 = (TextView) bindings[8];
        tip = (LinearLayout) bindings[2];
        titleBar = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The single flag bit 1L marks the binding dirty; requestRebind then schedules
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True exactly while the flag is nonzero, that is between invalidateAll and the next
     * executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * With no observed fields there is nothing to react to, so every call returns false and no
     * rebind follows.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock; no view receives a value.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityGrid4MarketManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrid4MarketManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGrid4MarketManagerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_grid4_market_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGrid4MarketManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrid4MarketManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_grid4_market_manager, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGrid4MarketManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrid4MarketManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag or any other layout's tag, naming the tag found, before a binding
        // can be built over the wrong view tree.
        if (!"layout/activity_grid4_market_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGrid4MarketManagerBinding(bindingComponent, view);
    }
}

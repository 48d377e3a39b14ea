/*
 * Wraps one inflated overlap item, exposing a RelativeLayout top, an index label, an icon, a goods
 * name label and a MyListView list under a private LinearLayout root. The inflate overloads load
 * the layout with or without a parent; the parentless path and direct bind calls go through bind,
 * which accepts only a root still carrying this layout's tag. The constructor fills six view
 * slots, clears that tag, registers itself on the root and requests a first pass. No variables
 * exist, so the dirty state is a single bit that executeBindings just clears.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.customview.MyListView;

/**
 * Holds the views of R.layout.item_overlap. The layout declares no variables, so binding only
 * tracks a dirty flag.
 */
public class ItemOverlapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView index;
    @NonNull
    public final MyListView list;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout top;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.index, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.goods_name, 4);
        sViewsWithIds.put(R.id.list, 5);
    }

    public ItemOverlapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sets every bit while the constructor runs; invalidateAll below narrows it to 1, so the
        // broad value never reaches executeBindings.
        this.mDirtyFlags = -1;
        // Six slots: the root at 0 plus ids 1 to 5 from sViewsWithIds; each cast below must read
        // the slot its id was given.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.goodsName = (TextView) bindings[4];
        this.icon = (ImageView) bindings[3];
        this.index = (TextView) bindings[2];
        this.list = (MyListView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the plain tag makes bind throw if it is later called on this same root.
        this.mboundView0.setTag(null);
        this.top = (RelativeLayout) bindings[1];
        // Registers this binding on the root, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overrides the ViewDataBinding method without the annotation; the base class calls it as the
     * override.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock the writers use, so a bit set on another thread
            // is seen.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and any value, stores nothing and reports success.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into views; only the pending bit is cleared, which turns
            // hasPendingBindings false.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing attachToRoot false still lets the parent supply LayoutParams to the inflated
        // root.
        return (ItemOverlapBinding) DataBindingUtil.inflate(inflater, R.layout.item_overlap, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOverlapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root gets no container LayoutParams before the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.item_overlap, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOverlapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOverlapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still holding this layout's marker passes; any other tag, including null
        // after an earlier binding, reaches the throw.
        if ("layout/item_overlap_0".equals(view.getTag())) {
            return new ItemOverlapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

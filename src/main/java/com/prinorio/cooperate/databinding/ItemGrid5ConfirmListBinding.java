/*
 * Wraps the item_grid5_confirm_list root, a LinearLayout with no id-mapped children, so the only
 * view it keeps is that private root. bind checks the root's layout tag and then calls the
 * constructor, which maps a single slot, clears the tag and queues a pass through invalidateAll.
 * With no expressions, mDirtyFlags alone carries state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under synchronized(this).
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

import com.prinorio.cooperate.R;

/**
 * Holds the views of R.layout.item_grid5_confirm_list. The layout declares no variables, so binding only
 * tracks a dirty flag.
 */
public class ItemGrid5ConfirmListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Left empty because only the root at slot 0 is mapped, which is why mapBindings gets a
        // size of 1.
        sViewsWithIds = new SparseIntArray();
    }

    public ItemGrid5ConfirmListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set before mapping; invalidateAll below replaces this with 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's layout tag removed, a later bind on this same view throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs outside the lock and only schedules executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings zeroes the flags.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and its value is ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only zeroes the flags.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemGrid5ConfirmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrid5ConfirmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGrid5ConfirmListBinding) DataBindingUtil.inflate(inflater, R.layout.item_grid5_confirm_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGrid5ConfirmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrid5ConfirmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_grid5_confirm_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGrid5ConfirmListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrid5ConfirmListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The binding is built only for a view still carrying this layout's marker; any other tag,
        // null included, reaches the exception.
        if ("layout/item_grid5_confirm_list_0".equals(view.getTag())) {
            return new ItemGrid5ConfirmListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Wraps one inflated item_grid3_salereport view tree and exposes its image and four text views,
 * count among them, as final fields found once by id. bind checks the root's layout tag, and the
 * constructor then maps six slots, casts each to its field and queues a binding pass. With no
 * expressions in the layout, mDirtyFlags is the whole state: invalidateAll sets it,
 * executeBindings zeroes it and hasPendingBindings reads it under synchronized(this). Every
 * inflate overload reaches either DataBindingUtil.inflate or bind.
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

import com.prinorio.cooperate.R;

/**
 * Binding for R.layout.item_grid3_salereport. One goods row of the sales report, views by id.
 */
public class ItemGrid3SalereportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.TextView center;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView right;
    @NonNull
    public final android.widget.TextView sgiName;
    /**
     * Nonzero while a pass is pending; the three methods that use it do so inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take slots 1 to 5, so 6 slots go to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.sgi_name, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.center, 4);
        sViewsWithIds.put(R.id.right, 5);
    }

    public ItemGrid3SalereportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        // All bits set before any view is mapped; invalidateAll at the end of the constructor
        // replaces this with 1.
        mDirtyFlags = -1;
        // A field cast to the wrong widget type for its slot throws ClassCastException during
        // construction.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        center = (android.widget.TextView) bindings[4];
        count = (android.widget.TextView) bindings[3];
        icon = (android.widget.ImageView) bindings[1];
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag, so a second bind on this root fails its check.
        mboundView0.setTag(null);
        right = (android.widget.TextView) bindings[5];
        sgiName = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The lock is already released here; this only schedules executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction until executeBindings runs.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (0 in the super call), so nothing outside marks this
        // binding dirty.
        return false;
    }

    protected void executeBindings() {
        // No expressions: a pass only clears the flags.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and its value ignored.
        return true;
    }

    @NonNull
    public static ItemGrid3SalereportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrid3SalereportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGrid3SalereportBinding) DataBindingUtil.inflate(inflater, R.layout.item_grid3_salereport, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGrid3SalereportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrid3SalereportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflate with a null parent; bind supplies the tag check.
        return bind(inflater.inflate(R.layout.item_grid3_salereport, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGrid3SalereportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrid3SalereportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged with this layout's marker is accepted; otherwise the message
        // shows the actual tag, or "null" once cleared.
        if (!"layout/item_grid3_salereport_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGrid3SalereportBinding(bindingComponent, view);
    }
}

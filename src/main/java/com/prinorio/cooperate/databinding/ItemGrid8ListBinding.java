/*
 * Holds typed references to the item and del TextViews of the item_grid8_list layout, so callers
 * reach them without findViewById. Every static inflate and bind overload ends in the constructor,
 * which takes the views out of the slot array that mapBindings fills from sViewsWithIds. The
 * binding has no variables and observes no fields, so its dirty-flag handling only tracks whether
 * a rebind is pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

@SuppressWarnings("unchecked")
public class ItemGrid8ListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array mapBindings returns; slot 0 is kept for the root, so
        // the ids start at 1 and the array size passed below is 3.
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.del, 2);
    }

    /**
     * -1L sets every bit, so a pending rebind is reported from construction until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView del;
    @NonNull
    public final TextView item;
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemGrid8ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.del = (TextView) bindings[2];
        this.item = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's plain tag means a second bind() on this view fails the layout tag
        // check and throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are reset; with no variables there are no view updates to apply.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static ItemGrid8ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGrid8ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemGrid8ListBinding>inflate(inflater, R.layout.item_grid8_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGrid8ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGrid8ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_grid8_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGrid8ListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGrid8ListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the constant makes a null tag a mismatch, so it throws this exception
        // rather than a NullPointerException.
        if (!"layout/item_grid8_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGrid8ListBinding(bindingComponent, view);
    }
}

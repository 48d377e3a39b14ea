/*
 * Binds the item_item_full_cut_edit layout, keeping typed references to its RelativeLayout root
 * (container), the two EditText inputs full and reduce, the TextViews line2Arg1, line2Arg3,
 * line2Arg10 and line2Arg30, and del. Inflation and bind both end in the constructor, which takes
 * each view from its slot in the mapBindings array. There are no variables or observed fields, so
 * the dirty-flag methods only record and clear a pending rebind.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

@SuppressWarnings("unchecked")
public class ItemItemFullCutEditBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // full sits at slot 2 and reduce at slot 5; the constructor's EditText casts rely on those
        // numbers, so any renumbering here must be matched there.
        sViewsWithIds.put(R.id.line2_arg1, 1);
        sViewsWithIds.put(R.id.full, 2);
        sViewsWithIds.put(R.id.line2_arg3, 3);
        sViewsWithIds.put(R.id.line2_arg10, 4);
        sViewsWithIds.put(R.id.reduce, 5);
        sViewsWithIds.put(R.id.line2_arg30, 6);
        sViewsWithIds.put(R.id.del, 7);
    }

    /**
     * -1L marks everything dirty at construction; invalidateAll replaces it with 0x1L, and
     * executeBindings with 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView del;
    @NonNull
    public final EditText full;
    @NonNull
    public final TextView line2Arg1;
    @NonNull
    public final TextView line2Arg10;
    @NonNull
    public final TextView line2Arg3;
    @NonNull
    public final TextView line2Arg30;
    @NonNull
    public final EditText reduce;

    public ItemItemFullCutEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is one more than the highest slot, 7 for del; slot 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        // container is the root view in slot 0; clearing its tag makes a repeated bind() on it
        // throw.
        this.container.setTag(null);
        this.del = (TextView) bindings[7];
        this.full = (EditText) bindings[2];
        this.line2Arg1 = (TextView) bindings[1];
        this.line2Arg10 = (TextView) bindings[4];
        this.line2Arg3 = (TextView) bindings[3];
        this.line2Arg30 = (TextView) bindings[6];
        this.reduce = (EditText) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Called after releasing the lock, so the rebind request does not run while this binding's
        // monitor is held.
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
        // Reading and zeroing under one lock means a concurrent invalidateAll lands either before
        // the read or after the reset, never between them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is no change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while ignoring the value.
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static ItemItemFullCutEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemFullCutEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and returns the binding for this layout
        // id.
        return DataBindingUtil.<ItemItemFullCutEditBinding>inflate(inflater, R.layout.item_item_full_cut_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemItemFullCutEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemFullCutEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_item_full_cut_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ItemItemFullCutEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemFullCutEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's name with index 0 is accepted; anything else,
        // including null, throws.
        if (!"layout/item_item_full_cut_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemItemFullCutEditBinding(bindingComponent, view);
    }
}

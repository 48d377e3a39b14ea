/*
 * Binds the fragment_top layout. Its RelativeLayout root is exposed as sencond, and its single
 * TextView, name, is looked up by id. The factories lead to the constructor, which takes a
 * two-slot array from mapBindings. With no variables, mDirtyFlags only tracks whether the empty
 * binding pass is still due.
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

public class FragmentTopBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // name goes to slot 1 and slot 0 is the root, hence the array size 2 in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
    }

    // views
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout sencond;
    /**
     * All bits are set until the constructor's invalidateAll writes 1; executeBindings clears it
     * to 0.
     */
    private long mDirtyFlags = -1L;


    public FragmentTopBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.name = (TextView) bindings[1];
        this.sencond = (RelativeLayout) bindings[0];
        // This root field is public, unlike the other layouts; its marker tag is cleared after the
        // lookup.
        this.sencond.setTag(null);
        setRootTag(root);
        // Requests the initial pass, so hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so the read cannot overlap the reset in executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no change is ever dispatched here and the result is
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Sets the flags to 0 under the lock; no view depends on them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Fills in the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTopBinding>inflate(inflater, com.prinorio.cooperate.R.layout.fragment_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates the result through bind.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.fragment_top, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTopBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the view is not the
        // fragment_top root.
        if (!"layout/fragment_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTopBinding(bindingComponent, view);
    }
}

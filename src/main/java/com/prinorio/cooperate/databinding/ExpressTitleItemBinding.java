/*
 * Gives typed access to the two TextViews of express_title_item, send_error and three_day, under a
 * LinearLayout root. Every factory method reaches the constructor in one of two ways: through
 * DataBindingUtil.inflate, which returns the binding for the layout, or through bind after a plain
 * LayoutInflater pass. Nothing in the layout is bound to data, so the dirty-flag methods only set
 * mDirtyFlags to 1 or clear it to 0, and executeBindings updates no view.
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

/**
 * Binding for express_title_item: the two problem-express tabs shown in the title bar.
 */
public class ExpressTitleItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // send_error takes slot 1 and three_day takes slot 2, after the root at slot 0. The 3
        // passed to mapBindings is this count of slots.
        sViewsWithIds.put(R.id.send_error, 1);
        sViewsWithIds.put(R.id.three_day, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView sendError;
    @NonNull
    public final TextView threeDay;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ExpressTitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the "layout/express_title_item_0" tag from the root, so the root cannot pass
        // bind's check again.
        this.mboundView0.setTag(null);
        this.sendError = (TextView) bindings[1];
        this.threeDay = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass. Because executeBindings sets no views, that pass only resets
        // mDirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means invalidateAll has run since the last executeBindings. This includes the
        // pass still due after construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is no case to match, so a field change never marks this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ExpressTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExpressTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExpressTitleItemBinding) DataBindingUtil.inflate(inflater, com.prinorio.cooperate.R.layout.express_title_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExpressTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExpressTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout_ attributes are not applied here. bind
        // then checks the tag before building the binding.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.express_title_item, null, false), bindingComponent);
    }

    @NonNull
    public static ExpressTitleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExpressTitleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of express_title_item carries this tag. A view from another layout throws
        // here instead of having its children cast to the wrong types.
        if (!"layout/express_title_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExpressTitleItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}

/*
 * Wraps the fragment_list_tips layout, a LinearLayout root with one ListView found by id, so
 * callers reach the list as a typed field. The factories inflate or adopt a view, the constructor
 * fills the fields from mapBindings and schedules a rebind, and that rebind only clears the
 * pending flag, since executeBindings sets no view.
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
import android.widget.ListView;

import com.prinorio.cooperate.R;

public class FragmentListTipsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only tip_list is tabled, placing it at slot 1; other child views of the layout get no
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_list, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final ListView tipList;

    public FragmentListTipsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // Two slots: index 0 for the LinearLayout root and index 1 for tip_list.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Nulling the root's marker tag makes a later bind on this view fail its check, so each
        // root is wrapped once through bind.
        this.mboundView0.setTag(null);
        this.tipList = ((ListView) bindings[1]);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now; the flag set above keeps
        // hasPendingBindings true meanwhile.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the same lock that hasPendingBindings and invalidateAll use, so the
            // three see one consistent flag; no view is changed.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentListTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentListTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot true the inflated tree is added to root; the cast
        // relies on DataBindingUtil returning this layout's binding.
        return (FragmentListTipsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_list_tips, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentListTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentListTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_list_tips, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentListTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentListTipsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or this root after binding, fails here with a
        // RuntimeException naming the tag.
        if (!"layout/fragment_list_tips_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListTipsBinding(bindingComponent, view);
    }
}

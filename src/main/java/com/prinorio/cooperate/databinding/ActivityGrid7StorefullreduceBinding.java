/*
 * Wraps the activity_grid7_storefullreduce layout, a title bar and a RelativeLayout container
 * under a RelativeLayout root, in typed fields; it declares no variables and observes nothing, so
 * its only state is a dirty flag set by invalidateAll and cleared by executeBindings.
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

import com.prinorio.cooperate.R;

public class ActivityGrid7StorefullreduceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout container;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final View titleBar;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        // The two ids fill slots 1 and 2 after the root in slot 0, which is why mapBindings is
        // given 3 slots.
        sViewsWithIds.put(R.id.container, 2);
    }

    public ActivityGrid7StorefullreduceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, matching the onFieldChange below that always returns false.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        container = (RelativeLayout) bindings[2];
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag checked in bind before setRootTag stores this binding on the root.
        mboundView0.setTag(null);
        titleBar = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit; requestRebind then schedules executeBindings, which clears
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock, so hasPendingBindings reports false afterwards; the
     * container and title bar receive no values.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id gets true and nothing is stored.
        return true;
    }

    @NonNull
    public static ActivityGrid7StorefullreduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrid7StorefullreduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGrid7StorefullreduceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_grid7_storefullreduce, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGrid7StorefullreduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrid7StorefullreduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then runs bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_grid7_storefullreduce, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGrid7StorefullreduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrid7StorefullreduceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag "layout/activity_grid7_storefullreduce_0" passes; a null or other tag
        // throws, naming the tag found.
        if (!"layout/activity_grid7_storefullreduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGrid7StorefullreduceBinding(bindingComponent, view);
    }
}

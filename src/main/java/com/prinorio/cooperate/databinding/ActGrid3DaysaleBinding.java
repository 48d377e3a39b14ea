/*
 * Exposes the title bar and the FrameLayout container of act_grid3_daysale as fields and keeps the
 * LinearLayout root private. The factories either inflate the layout or take an inflated root.
 * bind validates the root's layout tag, then the constructor maps views to slots, clears that tag
 * and schedules a rebind. mDirtyFlags, guarded by the binding's own monitor, is the only mutable
 * state: invalidateAll sets it to 1 and executeBindings sets it back to 0.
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
 * Binding for R.layout.act_grid3_daysale. It holds the title bar and the fragment container by id.
 */
public class ActGrid3DaysaleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final View titleBar;
    /**
     * Holds -1 until invalidateAll runs at the end of the constructor, then 1 while a pass is
     * pending and 0 after it.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take slots 1 to 2, so 3 slots go to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public ActGrid3DaysaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        container = (android.widget.FrameLayout) bindings[2];
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the root's layout tag cleared, a later bind on the same view fails the tag check
        // and throws.
        mboundView0.setTag(null);
        titleBar = (View) bindings[1];
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit; requestRebind below schedules executeBindings and does not
            // run it now.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can call for a rebind.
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
        // Accepts any id without storing the value, because the layout declares no variables.
        return true;
    }

    @NonNull
    public static ActGrid3DaysaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActGrid3DaysaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActGrid3DaysaleBinding) DataBindingUtil.inflate(inflater, R.layout.act_grid3_daysale, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActGrid3DaysaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActGrid3DaysaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate returns the layout's root with its marker tag intact, and the bind
        // call requires that tag.
        return bind(inflater.inflate(R.layout.act_grid3_daysale, null, false), bindingComponent);
    }

    @NonNull
    public static ActGrid3DaysaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActGrid3DaysaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag is rejected, including null or the tag of another layout.
        if (!"layout/act_grid3_daysale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActGrid3DaysaleBinding(bindingComponent, view);
    }
}

/*
 * Wraps an inflated dialog_big_image_layout tree that holds just the FrameLayout root, kept
 * private, with no child view fields. The constructor maps the single slot and removes the root's
 * plain tag. It then registers itself on the root and schedules a pass that only clears the dirty
 * flag.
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
import android.widget.FrameLayout;

import com.prinorio.cooperate.R;

/**
 * Holds the views of R.layout.dialog_big_image_layout. The layout declares no variables, so binding only
 * tracks a dirty flag.
 */
public class DialogBigImageLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Has no initializer, so it reads 0 until the constructor sets it.
     */
    private long mDirtyFlags;

    static {
        // Empty rather than null: no id maps to a slot, so only the tagged root is collected.
        sViewsWithIds = new SparseIntArray();
    }

    public DialogBigImageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit; invalidateAll at the end of the constructor narrows it to 1.
        this.mDirtyFlags = -1;
        // One slot, index 0, for the root found by its layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tag has served its purpose once bind has checked it and mapBindings has placed the
        // root, so it is cleared.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled pass runs executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is the entire pass; nothing in the layout reads data.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogBigImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBigImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil's mapper creating this class for
        // dialog_big_image_layout.
        return (DialogBigImageLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_big_image_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogBigImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBigImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_big_image_layout, null, false), bindingComponent);
    }

    @NonNull
    public static DialogBigImageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBigImageLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged as this layout's root falls through to the exception, whose message
        // shows the tag it had.
        if ("layout/dialog_big_image_layout_0".equals(view.getTag())) {
            return new DialogBigImageLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

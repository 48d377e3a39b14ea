/*
 * Wraps an inflated act_bargain_food_edit view tree in typed fields by mapping it once into a
 * 3-slot array holding the root, titleBar and list. Nothing is observed: the constructor passes 0
 * observable fields, onFieldChange always returns false and setVariable keeps nothing. Its only
 * state, mDirtyFlags, goes from -1 to 1 through invalidateAll and back to 0 in executeBindings.
 * The factories reach the layout by inflating it or by binding an existing view after a tag check.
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.prinorio.cooperate.R;

public class ActBargainFoodEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView list;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final View titleBar;
    /**
     * Set only to 1 by invalidateAll and reset to 0 by executeBindings.
     */
    private long mDirtyFlags;

    public ActBargainFoodEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, consistent with onFieldChange ignoring all notifications.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, slot 1 titleBar and slot 2 list, as listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, ActBargainFoodEditBinding.sIncludes, ActBargainFoodEditBinding.sViewsWithIds);
        this.list = (ListView) bindings[2];
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.titleBar = (View) bindings[1];
        this.setRootTag(root);
        // Queues the first bind pass, whose only effect here is clearing the flag.
        this.invalidateAll();
    }

    @NonNull
    public static ActBargainFoodEditBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBargainFoodEditBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActBargainFoodEditBinding>inflate(inflater, R.layout.act_bargain_food_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActBargainFoodEditBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBargainFoodEditBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // No parent is given, so container layout params are skipped before bind checks the tag.
        return bind(inflater.inflate(R.layout.act_bargain_food_edit, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActBargainFoodEditBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBargainFoodEditBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws for any other tag, including null, and reports the tag found.
        if (!"layout/act_bargain_food_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBargainFoodEditBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings clears the flag, and again after any
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reads and clears under the lock, so an invalidation racing with this pass is not
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        // Null because this layout has no includes; mapBindings then uses only the id table.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title_bar, 1);
        ActBargainFoodEditBinding.sViewsWithIds.put(R.id.list, 2);
    }
}

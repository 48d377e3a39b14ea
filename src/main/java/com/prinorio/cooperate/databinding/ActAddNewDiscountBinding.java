/*
 * Wraps an inflated act_add_new_discount view tree in typed fields by mapping it once into a
 * 4-slot array holding the root, titleBar, refreshLayout and list. It observes nothing: the
 * constructor passes 0 observable fields, onFieldChange always answers false and setVariable
 * stores nothing. As a result, mDirtyFlags, after its initial -1, only moves between 1 after
 * invalidateAll and 0 after executeBindings. The factories either inflate the layout or take an
 * existing view, and they funnel through the tag check in bind or through DataBindingUtil.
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
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

public class ActAddNewDiscountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView list;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Nullable
    public final View titleBar;
    /**
     * Only bit 0x1 is ever set here, by invalidateAll.
     */
    private long mDirtyFlags;

    public ActAddNewDiscountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slots follow sViewsWithIds: 0 root, 1 titleBar, 2 refreshLayout, 3 list.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, ActAddNewDiscountBinding.sIncludes, ActAddNewDiscountBinding.sViewsWithIds);
        this.list = (ListView) bindings[3];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.titleBar = (View) bindings[1];
        this.setRootTag(root);
        // Schedules the first bind pass, which here only clears the flag.
        this.invalidateAll();
    }

    @NonNull
    public static ActAddNewDiscountBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddNewDiscountBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActAddNewDiscountBinding>inflate(inflater, R.layout.act_add_new_discount, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAddNewDiscountBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddNewDiscountBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then validates the root
        // tag in bind.
        return bind(inflater.inflate(R.layout.act_add_new_discount, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActAddNewDiscountBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddNewDiscountBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A missing or foreign tag, null included, fails equals and raises a RuntimeException
        // naming the tag found.
        if (!"layout/act_add_new_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAddNewDiscountBinding(bindingComponent, view);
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
            // Stays true from construction until the first executeBindings, and again after each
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
            // Reads and zeroes the flags in one locked step, so an invalidation arriving
            // afterwards is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed objects exist, so every change notification is ignored.
        return false;
    }

    static {
        // No included layouts, so mapBindings receives null here and relies on the id table alone.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title_bar, 1);
        ActAddNewDiscountBinding.sViewsWithIds.put(R.id.refresh_layout, 2);
        ActAddNewDiscountBinding.sViewsWithIds.put(R.id.list, 3);
    }
}

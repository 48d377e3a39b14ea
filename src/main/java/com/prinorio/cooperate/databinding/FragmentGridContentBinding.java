/*
 * Binds the fragment_grid_content layout to typed fields: a FrameLayout root plus four views found
 * by id, a SwipeRefreshLayout, a GridView, a RelativeLayout and an ImageView. Construction looks
 * them all up at once and marks a rebind as pending; with no variables or observed fields, the
 * rebind pass only clears that mark. Both bind overloads verify the root's layout tag before
 * constructing, and every inflate overload ends in either DataBindingUtil.inflate or bind.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prinorio.cooperate.R;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

public class FragmentGridContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Table read by mapBindings: each id found in the tree is stored at the given index, so
        // refresh_layout goes to slot 1 and empty_image to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.gridview, 2);
        sViewsWithIds.put(R.id.empty_container, 3);
        sViewsWithIds.put(R.id.empty_image, 4);
    }

    @NonNull
    public final RelativeLayout emptyContainer;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final GridView gridview;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentGridContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // Five slots: the root at index 0 and the four tabled ids; a cast below fails with
        // ClassCastException if the layout's view type for an id differs.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyContainer = ((RelativeLayout) bindings[3]);
        this.emptyImage = ((ImageView) bindings[4]);
        this.gridview = ((GridView) bindings[2]);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        // Dropping the marker tag from the root means a later bind on this same FrameLayout fails
        // the tag check.
        this.mboundView0.setTag(null);
        this.refreshLayout = ((SwipeRefreshLayout) bindings[1]);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks work pending before asking for the rebind, so hasPendingBindings already sees
            // it when requestRebind returns.
            this.mDirtyFlags = 1L;
        }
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
        // With zero observed fields declared in the constructor there is nothing whose change
        // calls for a rebind.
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
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentGridContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGridContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGridContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_grid_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGridContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGridContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the result is detached and the marker check in bind
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_grid_content, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGridContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGridContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's marker, such as one inflated from
        // another layout.
        if (!"layout/fragment_grid_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGridContentBinding(bindingComponent, view);
    }
}

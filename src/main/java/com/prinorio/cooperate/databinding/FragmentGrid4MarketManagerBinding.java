/*
 * Exposes the views of fragment_grid4_market_manager: a SwipeRefreshLayout, a ListView and the
 * empty_container LinearLayout, all under a FrameLayout root. Each inflate overload ends in the
 * constructor, either through DataBindingUtil.inflate or through bind after a tag check, and the
 * constructor maps, casts and stores each view once. The layout declares nothing to bind, so
 * mDirtyFlags alone carries state: invalidateAll sets flag 0 and schedules a pass, executeBindings
 * clears it, and hasPendingBindings reports it.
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
 * Binding for R.layout.fragment_grid4_market_manager. It holds the refresh layout, its list and the empty view by id.
 */
public class FragmentGrid4MarketManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout emptyContainer;
    @NonNull
    public final android.widget.ListView listview;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.prinorio.library.views.swipe.SwipeRefreshLayout refreshLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take slots 1 to 3, so 4 slots go to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the constructor reads from bindings: refresh_layout
        // 1, listview 2 and empty_container 3.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.listview, 2);
        sViewsWithIds.put(R.id.empty_container, 3);
    }

    public FragmentGrid4MarketManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        // Set after super returns and before mapBindings, so the binding counts as pending from
        // the start.
        mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the view at that slot has a different type in the
        // layout. For example, empty_container must be a LinearLayout.
        emptyContainer = (android.widget.LinearLayout) bindings[3];
        listview = (android.widget.ListView) bindings[2];
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removing the root's layout tag means bind rejects this same root later.
        mboundView0.setTag(null);
        refreshLayout = (com.prinorio.library.views.swipe.SwipeRefreshLayout) bindings[1];
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // No expressions: a pass only clears the flags.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and the value is dropped, because the layout has no variables.
        return true;
    }

    @NonNull
    public static FragmentGrid4MarketManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid4MarketManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate attaches the layout to root when attachToRoot is true. It
        // returns the binding for the inflated layout, which is cast here to this class.
        return (FragmentGrid4MarketManagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_grid4_market_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGrid4MarketManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid4MarketManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_grid4_market_manager, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGrid4MarketManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid4MarketManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_grid4_market_manager_0".equals(view.getTag())) {
            // The message carries the tag that was found, such as null for a root this class has
            // already bound.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGrid4MarketManagerBinding(bindingComponent, view);
    }
}

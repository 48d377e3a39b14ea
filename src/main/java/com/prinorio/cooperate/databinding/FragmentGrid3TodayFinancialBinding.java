/*
 * Gives typed fields for the views of fragment_grid3_today_financial: a title bar, a
 * SwipeRefreshLayout and a PinnedSectionListView under a LinearLayout root. The inflate overloads
 * either let DataBindingUtil.inflate build the binding from the layout id, or inflate the layout
 * themselves and pass the root to bind. bind checks the tag before the constructor runs. After
 * that, mDirtyFlags is the only state, set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings, all under the instance lock.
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

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.tab.todayfinancial.PinnedSectionListView;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

/**
 * Holds the views of fragment_grid3_today_financial: the title bar, and the pinned-section list of
 * daily totals inside its refresh layout. No variables are bound.
 */
public class FragmentGrid3TodayFinancialBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the three ids take slots 1 to 3, so 4 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its slot in the bindings array. Changing a slot here means
        // changing the matching bindings[n] read in the constructor.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }

    @NonNull
    public final PinnedSectionListView listview;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Nullable
    public final View titleBar;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentGrid3TodayFinancialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts that follow depend on the view types in the layout. For example, slot 3 must
        // hold a PinnedSectionListView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listview = (PinnedSectionListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag bind() checked, so a second bind() on the same root throws.
        this.mboundView0.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        // Cast only to View, so callers must cast the title bar themselves to use any
        // type-specific methods.
        this.titleBar = (View) bindings[1];
        setRootTag(root);
        // Marks the new binding dirty, so hasPendingBindings is true until the first scheduled
        // pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is flag 0, the single flag for this layout. Any nonzero value means a pass is
            // due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout has no variables. Every call reports success and changes nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever leads to a rebind through this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. With no expressions, nothing else
        // follows.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentGrid3TodayFinancialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid3TodayFinancialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentGrid3TodayFinancialBinding>inflate(inflater, com.prinorio.cooperate.R.layout.fragment_grid3_today_financial, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGrid3TodayFinancialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid3TodayFinancialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not applied until the root is
        // added to a parent.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.fragment_grid3_today_financial, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGrid3TodayFinancialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid3TodayFinancialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here instead of being cast. So does a root
        // already bound, whose tag the constructor set to null.
        if (!"layout/fragment_grid3_today_financial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGrid3TodayFinancialBinding(bindingComponent, view);
    }
}

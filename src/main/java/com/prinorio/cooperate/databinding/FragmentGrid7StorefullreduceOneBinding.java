/*
 * Gives typed access to the views of the fragment_grid7_storefullreduce_one layout: a ScrollView
 * root plus six views found by id, one of them a MyListView. Every inflate and bind factory ends
 * in the constructor, which scans the view tree once through mapBindings, casts each array slot
 * into a field and then schedules a first rebind. Nothing is bound from variables or observables,
 * so the dirty flag only records whether a rebind is still pending, and executeBindings resets it.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.customview.MyListView;

public class FragmentGrid7StorefullreduceOneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 of the bindings array is kept for the root, so these ids take slots 1 to 6; each
        // number here must match the index cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.list_label, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.line2, 6);
    }

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout label;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final MyListView list;
    @NonNull
    public final TextView listLabel;
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags;

    public FragmentGrid7StorefullreduceOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // Array length 7 is the root slot plus the six mapped ids; views whose id is not in the
        // table are not recorded.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = ((RelativeLayout) bindings[3]);
        this.label = ((LinearLayout) bindings[1]);
        this.line = ((View) bindings[2]);
        this.line2 = ((View) bindings[6]);
        this.list = ((MyListView) bindings[5]);
        this.listLabel = ((TextView) bindings[4]);
        this.mboundView0 = ((ScrollView) bindings[0]);
        // Clears the layout marker string from the root's tag; because bind compares exactly that
        // tag, calling bind a second time on the same view throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 rather than 0 makes hasPendingBindings report true until executeBindings
            // runs.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole effect: no view is updated, only the pending state ends.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentGrid7StorefullreduceOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid7StorefullreduceOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGrid7StorefullreduceOneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_grid7_storefullreduce_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGrid7StorefullreduceOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid7StorefullreduceOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then goes through bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.fragment_grid7_storefullreduce_one, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGrid7StorefullreduceOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid7StorefullreduceOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that did not come from this layout, including a root already bound,
        // whose tag was cleared.
        if (!"layout/fragment_grid7_storefullreduce_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGrid7StorefullreduceOneBinding(bindingComponent, view);
    }
}

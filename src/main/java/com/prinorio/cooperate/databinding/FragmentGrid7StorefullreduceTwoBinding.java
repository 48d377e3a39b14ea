/*
 * Exposes the views of the fragment_grid7_storefullreduce_two layout, a LinearLayout root and
 * thirteen id-tagged views among them two EditText inputs and a TextView tagged commit_button, as
 * final fields. Each factory path reaches the constructor, which resolves every view in one
 * mapBindings pass over the tree and casts array entries by the slot numbers assigned in the
 * static table. No data variables or observables are involved; the binding only tracks a
 * pending-rebind flag, set on creation and by invalidateAll and cleared when executeBindings runs.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class FragmentGrid7StorefullreduceTwoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 through 13, leaving 0 for the root; changing an entry without
        // changing its cast below would hand a field the wrong view or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.label_name, 4);
        sViewsWithIds.put(R.id.line2_arg1, 5);
        sViewsWithIds.put(R.id.full, 6);
        sViewsWithIds.put(R.id.line2_arg3, 7);
        sViewsWithIds.put(R.id.line2_arg10, 8);
        sViewsWithIds.put(R.id.reduce, 9);
        sViewsWithIds.put(R.id.line2_arg30, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.add, 12);
        sViewsWithIds.put(R.id.commit_button, 13);
    }

    @NonNull
    public final RelativeLayout add;
    @NonNull
    public final TextView commitButton;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EditText full;
    @NonNull
    public final LinearLayout label;
    @NonNull
    public final TextView labelName;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final TextView line2Arg1;
    @NonNull
    public final TextView line2Arg10;
    @NonNull
    public final TextView line2Arg3;
    @NonNull
    public final TextView line2Arg30;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-rebind marker: any nonzero value means executeBindings has not yet run since the
     * last invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    public final EditText reduce;

    public FragmentGrid7StorefullreduceTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; the invalidateAll call at the end overwrites it with 1, so
        // either way a rebind is pending once construction finishes.
        this.mDirtyFlags = -1L;

        // Asks for 14 slots, one for the root and one per id in the table; for example
        // commit_button lands in slot 13.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.add = ((RelativeLayout) bindings[12]);
        this.commitButton = ((TextView) bindings[13]);
        this.container = ((RelativeLayout) bindings[3]);
        this.full = ((EditText) bindings[6]);
        this.label = ((LinearLayout) bindings[1]);
        this.labelName = ((TextView) bindings[4]);
        this.line = ((View) bindings[2]);
        this.line2 = ((View) bindings[11]);
        this.line2Arg1 = ((TextView) bindings[5]);
        this.line2Arg10 = ((TextView) bindings[8]);
        this.line2Arg3 = ((TextView) bindings[7]);
        this.line2Arg30 = ((TextView) bindings[10]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // The root's plain tag still holds the layout marker string at this point; nulling it
        // means bind will refuse this view if called again.
        this.mboundView0.setTag(null);
        this.reduce = ((EditText) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations can collapse into one pass.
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
            // Clears the flag under the lock; this method updates no views.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentGrid7StorefullreduceTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid7StorefullreduceTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the parentless overload, this passes root so the inflated views get layout params
        // for that parent, and are attached to it when attachToRoot is true.
        return (FragmentGrid7StorefullreduceTwoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_grid7_storefullreduce_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGrid7StorefullreduceTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid7StorefullreduceTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_grid7_storefullreduce_two, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGrid7StorefullreduceTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGrid7StorefullreduceTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose plain tag is exactly this layout marker passes; a different layout or
        // an already-bound root raises RuntimeException carrying the tag it found.
        if (!"layout/fragment_grid7_storefullreduce_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGrid7StorefullreduceTwoBinding(bindingComponent, view);
    }
}

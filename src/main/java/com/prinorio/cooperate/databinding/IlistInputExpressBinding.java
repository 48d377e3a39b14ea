/*
 * Wraps an inflated ilist_input_express row and exposes six TextViews (index, delete, code,
 * company, phone and name) as public fields. The static map gives each view id a slot. mapBindings
 * walks the root once to fill a seven-slot array, and the constructor casts each slot into its
 * field. Binding writes nothing to these views: only a dirty flag, guarded by the object lock,
 * moves between invalidateAll, executeBindings and hasPendingBindings.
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
import android.widget.TextView;

import com.prinorio.cooperate.R;

/**
 * Holds the views of R.layout.ilist_input_express. The layout declares no variables, so binding only
 * tracks a dirty flag.
 */
public class IlistInputExpressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView code;
    @NonNull
    public final TextView company;
    @NonNull
    public final TextView delete;
    @NonNull
    public final TextView index;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the constructor. For example, R.id.index maps
        // to 1 and the constructor reads bindings[1] into index.
        sViewsWithIds.put(R.id.index, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.company, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.name, 6);
    }

    public IlistInputExpressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 7 covers the root plus the six ids above. Each cast throws ClassCastException if
        // the view found for an id is not the expected type.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.code = (TextView) bindings[3];
        this.company = (TextView) bindings[4];
        this.delete = (TextView) bindings[2];
        this.index = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the "layout/ilist_input_express_0" tag, so handing this same root to bind again
        // throws.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[6];
        this.phone = (TextView) bindings[5];
        // Registers the binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind is only requested here; until executeBindings runs, hasPendingBindings keeps
        // returning true.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, because the row has no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        // Only resets the flag; no view is written during a rebind.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IlistInputExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IlistInputExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and builds this binding from
        // the tagged root. The cast relies on the layout id matching this class.
        return (IlistInputExpressBinding) DataBindingUtil.inflate(inflater, R.layout.ilist_input_express, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IlistInputExpressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IlistInputExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then routed through bind, so it goes through
        // the same tag check as an outside view.
        return bind(inflater.inflate(R.layout.ilist_input_express, null, false), bindingComponent);
    }

    @NonNull
    public static IlistInputExpressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IlistInputExpressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged "layout/ilist_input_express_0" is accepted; any other tag,
        // including null, falls through to the exception.
        if ("layout/ilist_input_express_0".equals(view.getTag())) {
            return new IlistInputExpressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Wraps the item_home_gridview layout, holding its image, data and label views under a
 * LinearLayout root as final fields. Callers inflate or bind through the static methods, which
 * check the layout tag and construct the binding; the constructor reads slots 1 to 3 of the
 * mapBindings array, with slot 0 as the root. No variables are bound, so the dirty flag only marks
 * whether a rebind was requested.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

@SuppressWarnings("unchecked")
public class ItemHomeGridviewBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix where each view lands in the bindings array: image 1, data 2, label 3,
        // with 0 for the root, giving size 4.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.data, 2);
        sViewsWithIds.put(R.id.label, 3);
    }

    /**
     * Every bit starts set, so hasPendingBindings returns true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView data;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemHomeGridviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.data = (TextView) bindings[2];
        this.image = (ImageView) bindings[1];
        this.label = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // With its tag cleared, the root no longer passes the check in bind(), so a second bind()
        // call on it throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the initial rebind only after all fields are assigned, so no rebind pass can see
        // an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 is used, since there are no variables to track separately.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole effect, after which hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static ItemHomeGridviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeGridviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHomeGridviewBinding>inflate(inflater, R.layout.item_home_gridview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and passes the result to bind, so a view whose root tag does
        // not match throws there.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeGridviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_gridview, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeGridviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeGridviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the constant, so a null tag is a mismatch and throws rather than
        // causing a NullPointerException.
        if (!"layout/item_home_gridview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeGridviewBinding(bindingComponent, view);
    }
}

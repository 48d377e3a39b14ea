/*
 * Wraps the item_fragment_grid_content_add_food view tree, handing out five child views as typed
 * fields plus a private root LinearLayout; it binds no data. The inflate overloads either let
 * DataBindingUtil build the binding or inflate the view detached and pass it to bind. bind checks
 * the root tag and then runs the constructor, which fills the fields from a single mapBindings
 * pass. The only shared state is the dirty flag: the constructor and invalidateAll set it, and
 * executeBindings clears it under a lock on this.
 */
package com.prinorio.cooperate.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;

public class ItemFragmentGridContentAddFoodBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot in the binding array, numbered 1 to 5 because slot 0 is reserved for
     * the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.sgiName, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.xuanzhe, 4);
        sViewsWithIds.put(R.id.hint, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView hint;
    @NonNull
    public final android.widget.ImageView image;
    /**
     * Comes from slot 0. It is not public because the root layout has no id in the table above.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView sgiName;
    @NonNull
    public final android.widget.ImageView xuanzhe;

    public ItemFragmentGridContentAddFoodBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 6 covers slots 0 to 5. A view type that does not match one of the casts
        // below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.hint = (android.widget.TextView) bindings[5];
        this.image = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag string that bind relies on, so the same root cannot be wrapped twice.
        this.mboundView0.setTag(null);
        this.price = (android.widget.TextView) bindings[3];
        this.sgiName = (android.widget.TextView) bindings[2];
        this.xuanzhe = (android.widget.ImageView) bindings[4];
        // Stores this binding on the root view once its plain tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1, the one bit this binding uses, then requests a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the lock; any nonzero value, such as 0x1 after invalidateAll, counts
     * as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variable id without keeping the value, since this layout declares no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No local fields are registered, so this always returns false and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and zeroes the flags atomically with respect to invalidateAll, which ends the pending
     * state; no views change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemFragmentGridContentAddFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns its binding, cast here to this class.
     */
    @NonNull
    public static ItemFragmentGridContentAddFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFragmentGridContentAddFoodBinding) DataBindingUtil.inflate(inflater, R.layout.item_fragment_grid_content_add_food, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFragmentGridContentAddFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, then goes through the tag check in bind.
     */
    @NonNull
    public static ItemFragmentGridContentAddFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_fragment_grid_content_add_food, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFragmentGridContentAddFoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root whose tag equals this layout's root tag is accepted; anything else, including a
     * view that is already bound, throws RuntimeException.
     */
    @NonNull
    public static ItemFragmentGridContentAddFoodBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_fragment_grid_content_add_food_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFragmentGridContentAddFoodBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

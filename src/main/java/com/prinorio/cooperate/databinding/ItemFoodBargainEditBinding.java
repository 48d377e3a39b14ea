/*
 * Wraps one inflated item_food_bargain_edit view tree and exposes its children that have ids as
 * typed final fields, with no data variables. Every inflate overload and both bind overloads end
 * in the constructor. The constructor walks the tree once through mapBindings, casts each slot
 * into its field and schedules a first rebind pass. The only mutable state is mDirtyFlags, guarded
 * by synchronizing on this: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it. Callers drive the views directly through the public fields, since executeBindings
 * writes nothing to them.
 */
package com.prinorio.cooperate.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;

public class ItemFoodBargainEditBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns. Slot 0 is the
     * root, so these ids take slots 1 to 8 and the array needs 9 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.postion, 1);
        sViewsWithIds.put(R.id.pic, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.shangpingfenlei, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.old_price, 6);
        sViewsWithIds.put(R.id.tejia, 7);
        sViewsWithIds.put(R.id.count, 8);
    }
    // views
    @NonNull
    public final android.widget.EditText count;
    @NonNull
    public final android.widget.ImageView delete;
    /**
     * The root LinearLayout from slot 0, kept private because it has no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView oldPrice;
    @NonNull
    public final android.widget.ImageView pic;
    @NonNull
    public final android.widget.TextView postion;
    @NonNull
    public final android.widget.TextView shangpingfenlei;
    @NonNull
    public final android.widget.EditText tejia;
    @NonNull
    public final android.widget.TextView title;

    public ItemFoodBargainEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 must exceed the highest slot used, which is 8. Each cast below throws
        // ClassCastException if the layout puts a different view type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.count = (android.widget.EditText) bindings[8];
        this.delete = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string that bind checks, so a second bind on this same root fails
        // that check.
        this.mboundView0.setTag(null);
        this.oldPrice = (android.widget.TextView) bindings[6];
        this.pic = (android.widget.ImageView) bindings[2];
        this.postion = (android.widget.TextView) bindings[1];
        this.shangpingfenlei = (android.widget.TextView) bindings[4];
        this.tejia = (android.widget.EditText) bindings[7];
        this.title = (android.widget.TextView) bindings[5];
        // Records this binding on the root view, after the tag reset above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit 0x1 and asks the base class to schedule executeBindings. The
     * constructor calls this, so a fresh instance starts with a pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings resets the flags to 0.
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
     * Takes no variables: the value is ignored and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases because nothing is observed, so no field change ever marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Swaps the flags to 0 under the same lock that invalidateAll uses, which turns
     * hasPendingBindings false; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Passes the default binding component; root and attachToRoot keep their LayoutInflater
     * meaning.
     */
    @NonNull
    public static ItemFoodBargainEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFoodBargainEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFoodBargainEditBinding) DataBindingUtil.inflate(inflater, R.layout.item_food_bargain_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFoodBargainEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container supplies layout params, then checks and wraps the
     * view through bind.
     */
    @NonNull
    public static ItemFoodBargainEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_food_bargain_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFoodBargainEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects views whose tag is not this layout's root tag, such as a view from another layout.
     * The message shows the tag that was found, for example null.
     */
    @NonNull
    public static ItemFoodBargainEditBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_food_bargain_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFoodBargainEditBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

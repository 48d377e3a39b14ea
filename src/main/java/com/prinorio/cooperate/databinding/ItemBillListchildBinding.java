/*
 * Wraps an inflated item_bill_listchild row, exposing the day, hour, name, receivable and
 * totalPrice TextViews as public fields. A static id-to-slot map feeds a single mapBindings pass
 * over six slots, and the constructor casts each slot into its field. The binding writes nothing
 * to these views. Its only state is a dirty flag guarded by the object lock: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reads it.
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
 * Holds the views of item_bill_listchild, one order row: date, time, address and name, pay state
 * and amount. No variables are bound.
 */
public class ItemBillListchildBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the five ids take slots 1 to 5, so 6 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day, 1);
        sViewsWithIds.put(R.id.hour, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.receivable, 4);
        // The total_price id fills the totalPrice field through slot 5, which is the last slot in
        // the six-slot array.
        sViewsWithIds.put(R.id.total_price, 5);
    }

    @NonNull
    public final TextView day;
    @NonNull
    public final TextView hour;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView receivable;
    @NonNull
    public final TextView totalPrice;
    // variables
    private long mDirtyFlags = -1L;

    public ItemBillListchildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 6 must cover the highest slot above, 5, plus one. A smaller count would
        // leave no room for bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.day = (TextView) bindings[1];
        this.hour = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag bind() checked, so a second bind() on the same root throws.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[3];
        this.receivable = (TextView) bindings[4];
        this.totalPrice = (TextView) bindings[5];
        // Registers the binding on the root, so DataBindingUtil.getBinding(root) returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x1 is the single dirty bit, because no variables exist to give other bits a
            // meaning.
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run on a later pass rather than right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, yet nothing is stored, so setting a variable has no
        // effect on the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The old flags are copied under the lock and then cleared. No view is updated
            // afterward, so the copy goes unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemBillListchildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBillListchildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the optional parent through DataBindingUtil, which creates this binding
        // from the root's layout tag.
        return DataBindingUtil.<ItemBillListchildBinding>inflate(inflater, com.prinorio.cooperate.R.layout.item_bill_listchild, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBillListchildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBillListchildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation without a parent, then the tag check in bind. Root layout_ attributes are not
        // resolved into LayoutParams at this point.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.item_bill_listchild, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBillListchildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBillListchildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than "layout/item_bill_listchild_0", including null, throws. The message
        // carries the tag that was found.
        if (!"layout/item_bill_listchild_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillListchildBinding(bindingComponent, view);
    }
}

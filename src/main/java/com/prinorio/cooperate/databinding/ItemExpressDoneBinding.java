/*
 * Binds the item_express_done layout, a LinearLayout root with twelve TextViews that have IDs, to
 * public fields. The inflate methods or bind supply the view tree, and bind checks the root's tag
 * against this layout. The constructor maps each ID through sViewsWithIds into a 13-slot array and
 * casts the slots. The layout has no variables or observable fields, so invalidateAll,
 * hasPendingBindings and executeBindings only manage a single pending flag.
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

public class ItemExpressDoneBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings. Slot 0 is the root, so IDs start at 1, and the last, pick_type
     * at 12, sets the array size of 13.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.postion, 1);
        sViewsWithIds.put(R.id.reach_time, 2);
        sViewsWithIds.put(R.id.take_time, 3);
        // Fields ending in L hold the views at the _l IDs. For example, express_number_l at slot 4
        // becomes expressNumberL, beside expressNumber at slot 5.
        sViewsWithIds.put(R.id.express_number_l, 4);
        sViewsWithIds.put(R.id.express_number, 5);
        sViewsWithIds.put(R.id.express_company_l, 6);
        sViewsWithIds.put(R.id.express_company, 7);
        sViewsWithIds.put(R.id.express_phone_l, 8);
        sViewsWithIds.put(R.id.express_phone, 9);
        sViewsWithIds.put(R.id.express_name_l, 10);
        sViewsWithIds.put(R.id.express_name, 11);
        sViewsWithIds.put(R.id.pick_type, 12);
    }
    // views

    @NonNull
    private final android.widget.LinearLayout rootLayout;


    // variables
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed to super means no observed fields. Each cast throws ClassCastException if the
     * view at that slot is not of the field's type.
     */
    public ItemExpressDoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.expressCompany = (TextView) bindings[7];
        this.expressCompanyL = (TextView) bindings[6];
        this.expressName = (TextView) bindings[11];
        this.expressNameL = (TextView) bindings[10];
        this.expressNumber = (TextView) bindings[5];
        this.expressNumberL = (TextView) bindings[4];
        this.expressPhone = (TextView) bindings[9];
        this.expressPhoneL = (TextView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Once the tag is cleared, a later bind on this same root fails the tag test.
        this.rootLayout.setTag(null);
        this.pickType = (TextView) bindings[12];
        this.postion = (TextView) bindings[1];
        this.reachTime = (TextView) bindings[2];
        this.takeTime = (TextView) bindings[3];
        setRootTag(root);
        // Moves mDirtyFlags from -1 to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId without storing the value, because no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock shared with invalidateAll. No view is written, because no
        // expressions exist.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Final fields assigned once in the constructor, each from the slot of its ID in
     * sViewsWithIds.
     */
    @NonNull
    public final TextView expressCompany;
    @NonNull
    public final TextView expressCompanyL;
    @NonNull
    public final TextView expressName;
    @NonNull
    public final TextView expressNameL;
    @NonNull
    public final TextView expressNumber;
    @NonNull
    public final TextView expressNumberL;
    @NonNull
    public final TextView expressPhone;
    @NonNull
    public final TextView expressPhoneL;
    @NonNull
    public final TextView pickType;
    @NonNull
    public final TextView postion;
    @NonNull
    public final TextView reachTime;
    @NonNull
    public final TextView takeTime;

    @NonNull
    public static ItemExpressDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExpressDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The item is added to root only when attachToRoot is true. Otherwise root just supplies
        // layout parameters.
        return (ItemExpressDoneBinding)DataBindingUtil.<ItemExpressDoneBinding>inflate(inflater, com.prinorio.cooperate.R.layout.item_express_done, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemExpressDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExpressDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and unattached, then bind for the tag check.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.item_express_done, null, false), bindingComponent);
    }

    @NonNull
    public static ItemExpressDoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExpressDoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. A null tag, or another layout's tag, throws with
        // the found tag in the message.
        if (!"layout/item_express_done_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemExpressDoneBinding(bindingComponent, view);
        }
    }

}

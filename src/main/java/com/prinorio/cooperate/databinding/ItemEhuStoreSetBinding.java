/*
 * Binds the views of the item_ehu_store_set layout to typed public fields so callers can fill them
 * directly. The root is a ConstraintLayout with twenty children that have IDs. An inflate method
 * or bind supplies the view tree, and bind rejects trees whose tag names another layout. The
 * constructor then maps each ID through sViewsWithIds into a 21-slot array and casts the slots
 * into fields. The layout has no variables or observable fields, so the dirty-flag methods only
 * track whether a rebind is pending, and executeBindings writes nothing to the views.
 */
package com.prinorio.cooperate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class ItemEhuStoreSetBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so the numbers here start at 1, and the highest, 20, sets the array size of 21 used in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_store_text, 1);
        sViewsWithIds.put(R.id.ehu_send_address, 2);
        sViewsWithIds.put(R.id.divide_01, 3);
        // The ID with the trailing underscore, at slot 4, becomes the field ehuPhone, and
        // ehu_phone at slot 5 becomes ehuPhone1. The open-time, send-time, send-price and
        // send-cost pairs follow the same pattern, and ehu_cells_ at slot 10 becomes ehuCells.
        sViewsWithIds.put(R.id.ehu_phone_, 4);
        sViewsWithIds.put(R.id.ehu_phone, 5);
        sViewsWithIds.put(R.id.divide_02, 6);
        sViewsWithIds.put(R.id.ehu_open_time_, 7);
        sViewsWithIds.put(R.id.ehu_open_time, 8);
        sViewsWithIds.put(R.id.divide_03, 9);
        sViewsWithIds.put(R.id.ehu_cells_, 10);
        sViewsWithIds.put(R.id.ehu_cell_list, 11);
        sViewsWithIds.put(R.id.divide_04, 12);
        sViewsWithIds.put(R.id.ehu_send_time_, 13);
        sViewsWithIds.put(R.id.ehu_send_time, 14);
        sViewsWithIds.put(R.id.divide_05, 15);
        sViewsWithIds.put(R.id.ehu_send_price_, 16);
        sViewsWithIds.put(R.id.ehu_send_price, 17);
        sViewsWithIds.put(R.id.divide_06, 18);
        sViewsWithIds.put(R.id.ehu_send_cost_, 19);
        sViewsWithIds.put(R.id.ehu_send_cost, 20);
    }
    // views

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;


    // variables
    private long mDirtyFlags = -1L;

    /**
     * Expects a tree inflated from item_ehu_store_set. The 0 passed to super means no observable
     * fields are watched, and a slot whose view is not of its field's class makes the cast throw
     * ClassCastException.
     */
    public ItemEhuStoreSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.divide01 = (View) bindings[3];
        this.divide02 = (View) bindings[6];
        this.divide03 = (View) bindings[9];
        this.divide04 = (View) bindings[12];
        this.divide05 = (View) bindings[15];
        this.divide06 = (View) bindings[18];
        this.ehuCellList = (ListView) bindings[11];
        this.ehuCells = (TextView) bindings[10];
        this.ehuOpenTime = (TextView) bindings[7];
        this.ehuOpenTime1 = (TextView) bindings[8];
        this.ehuPhone = (TextView) bindings[4];
        this.ehuPhone1 = (TextView) bindings[5];
        this.ehuSendAddress = (TextView) bindings[2];
        this.ehuSendCost = (TextView) bindings[19];
        this.ehuSendCost1 = (TextView) bindings[20];
        this.ehuSendPrice = (TextView) bindings[16];
        this.ehuSendPrice1 = (TextView) bindings[17];
        this.ehuSendTime = (TextView) bindings[13];
        this.ehuSendTime1 = (TextView) bindings[14];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag after mapBindings has read it, so passing this root to bind again
        // fails the tag check instead of producing a second binding.
        this.rootLayout.setTag(null);
        this.sendStoreText = (TextView) bindings[1];
        setRootTag(root);
        // Drops mDirtyFlags from its initial -1, where every bit is set, to 1 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has no variables. Any nonzero value counts as
            // pending until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, for example right after
            // invalidateAll sets the flags to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variableId but stores nothing, since the layout has no variables
        // that feed the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock invalidateAll uses, so a concurrent
        // invalidation is either consumed here or left pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * These view fields are final and are set once, in the constructor, from the slot listed
     * beside their ID in sViewsWithIds.
     */
    @NonNull
    public final View divide01;
    @NonNull
    public final View divide02;
    @NonNull
    public final View divide03;
    @NonNull
    public final View divide04;
    @NonNull
    public final View divide05;
    @NonNull
    public final View divide06;
    /**
     * The one ListView in this binding. Nothing here sets its adapter.
     */
    @NonNull
    public final ListView ehuCellList;
    @NonNull
    public final TextView ehuCells;
    @NonNull
    public final TextView ehuOpenTime;
    @NonNull
    public final TextView ehuOpenTime1;
    @NonNull
    public final TextView ehuPhone;
    @NonNull
    public final TextView ehuPhone1;
    @NonNull
    public final TextView ehuSendAddress;
    @NonNull
    public final TextView ehuSendCost;
    @NonNull
    public final TextView ehuSendCost1;
    @NonNull
    public final TextView ehuSendPrice;
    @NonNull
    public final TextView ehuSendPrice1;
    @NonNull
    public final TextView ehuSendTime;
    @NonNull
    public final TextView ehuSendTime1;
    @NonNull
    public final TextView sendStoreText;

    @NonNull
    public static ItemEhuStoreSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEhuStoreSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding for this layout resource. When attachToRoot
        // is false, root only supplies layout parameters.
        return (ItemEhuStoreSetBinding)DataBindingUtil.<ItemEhuStoreSetBinding>inflate(inflater, com.prinorio.cooperate.R.layout.item_ehu_store_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEhuStoreSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEhuStoreSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.item_ehu_store_set, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEhuStoreSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEhuStoreSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this exact string. A view with a null tag, or one tagged
        // "layout/item_express_done_0", throws, and the message includes the tag that was found.
        if (!"layout/item_ehu_store_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemEhuStoreSetBinding(bindingComponent, view);
        }
    }

}

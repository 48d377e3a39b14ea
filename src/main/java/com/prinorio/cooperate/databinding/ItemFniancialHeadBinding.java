/*
 * Binds the item_fniancial_head layout to public fields. The root is a LinearLayout exposed as
 * head, followed by a look_all TextView and three repeated groups of container, picture, name,
 * count and price. The inflate methods or bind supply the tree, and bind checks its tag. The
 * constructor maps the IDs through sViewsWithIds into a 17-slot array before casting. The layout
 * has no variables or observable fields, so the binding only tracks a pending flag, and
 * executeBindings writes nothing.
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
import com.prinorio.library.views.AutoAdjustHeightImageView;

public class ItemFniancialHeadBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each group takes five consecutive slots in the order ll, pic, name, count, price. The groups
     * occupy slots 2 to 6, 7 to 11 and 12 to 16, and with the root at 0 and look_all at 1 the
     * array size is 17.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.look_all, 1);
        sViewsWithIds.put(R.id.ll1, 2);
        sViewsWithIds.put(R.id.pic1, 3);
        sViewsWithIds.put(R.id.name1, 4);
        sViewsWithIds.put(R.id.count1, 5);
        sViewsWithIds.put(R.id.price1, 6);
        sViewsWithIds.put(R.id.ll2, 7);
        sViewsWithIds.put(R.id.pic2, 8);
        sViewsWithIds.put(R.id.name2, 9);
        sViewsWithIds.put(R.id.count2, 10);
        sViewsWithIds.put(R.id.price2, 11);
        sViewsWithIds.put(R.id.ll3, 12);
        sViewsWithIds.put(R.id.pic3, 13);
        sViewsWithIds.put(R.id.name3, 14);
        sViewsWithIds.put(R.id.count3, 15);
        sViewsWithIds.put(R.id.price3, 16);
    }

    // variables
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed to super means no observed fields. A view of the wrong class at any slot makes
     * its cast throw ClassCastException.
     */
    public ItemFniancialHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.count1 = (TextView) bindings[5];
        this.count2 = (TextView) bindings[10];
        this.count3 = (TextView) bindings[15];
        // Unlike the other bindings in this document, the root at slot 0 is kept in a public
        // field, head.
        this.head = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag means a later bind on this root fails the tag check.
        this.head.setTag(null);
        this.ll1 = (android.widget.LinearLayout) bindings[2];
        this.ll2 = (android.widget.LinearLayout) bindings[7];
        this.ll3 = (android.widget.LinearLayout) bindings[12];
        this.lookAll = (TextView) bindings[1];
        this.name1 = (TextView) bindings[4];
        this.name2 = (TextView) bindings[9];
        this.name3 = (TextView) bindings[14];
        this.pic1 = (AutoAdjustHeightImageView) bindings[3];
        this.pic2 = (AutoAdjustHeightImageView) bindings[8];
        this.pic3 = (AutoAdjustHeightImageView) bindings[13];
        this.price1 = (TextView) bindings[6];
        this.price2 = (TextView) bindings[11];
        this.price3 = (TextView) bindings[16];
        setRootTag(root);
        // Sets mDirtyFlags from -1 to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough with no variables. Any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing, because no variables feed the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no notification triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock shared with invalidateAll. There are no
        // expressions, so no view is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * These fields are final and are set once in the constructor from their slots.
     */
    @NonNull
    public final TextView count1;
    @NonNull
    public final TextView count2;
    @NonNull
    public final TextView count3;
    @NonNull
    public final LinearLayout head;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final TextView lookAll;
    @NonNull
    public final TextView name1;
    @NonNull
    public final TextView name2;
    @NonNull
    public final TextView name3;
    /**
     * Typed as AutoAdjustHeightImageView, so pic1, pic2 and pic3 must use that class in the layout
     * or construction fails.
     */
    @NonNull
    public final AutoAdjustHeightImageView pic1;
    @NonNull
    public final AutoAdjustHeightImageView pic2;
    @NonNull
    public final AutoAdjustHeightImageView pic3;
    @NonNull
    public final TextView price1;
    @NonNull
    public final TextView price2;
    @NonNull
    public final TextView price3;

    @NonNull
    public static ItemFniancialHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFniancialHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root supplies only layout parameters and the item is not
        // added to it.
        return (ItemFniancialHeadBinding)DataBindingUtil.<ItemFniancialHeadBinding>inflate(inflater, com.prinorio.cooperate.R.layout.item_fniancial_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFniancialHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFniancialHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and unattached, then bind for the tag check.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.item_fniancial_head, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFniancialHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFniancialHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly. A null tag, or another layout's tag, throws with the found
        // tag in the message.
        if (!"layout/item_fniancial_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemFniancialHeadBinding(bindingComponent, view);
        }
    }

}

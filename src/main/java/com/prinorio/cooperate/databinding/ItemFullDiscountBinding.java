/*
 * Binds the item_full_discount layout to typed view fields, with no variables or expressions, so
 * callers fill its views directly. The static table assigns slots 1–17. The constructor maps an
 * 18-slot array from the view tree and casts each slot into a field, and every inflate and bind
 * overload leads there. The layout has three repeated groups of a container, an image and two
 * price texts, and the only shared state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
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

public class ItemFullDiscountBinding extends ViewDataBinding {

    /**
     * Null: the layout has no includes to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Tells mapBindings which slot each id-bearing view goes into.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView activityName;
    @NonNull
    public final ImageView dot;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final TextView newPrice1;
    @NonNull
    public final TextView newPrice2;
    @NonNull
    public final TextView newPrice3;
    @NonNull
    public final TextView oldPrice1;
    @NonNull
    public final TextView oldPrice2;
    @NonNull
    public final TextView oldPrice3;
    @NonNull
    public final ImageView pic1;
    @NonNull
    public final ImageView pic2;
    @NonNull
    public final ImageView pic3;
    @NonNull
    public final ImageView rightButton;
    @NonNull
    public final TextView status;
    /**
     * 1 while a rebind is pending, 0 once executeBindings runs, and -1 only during construction.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout tejiaLl;
    @NonNull
    public final TextView time;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.dot, 1);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.activityName, 2);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.status, 3);
        // This id comes from the com.prinorio.tencentim module's R class, not this package's. Renaming
        // or removing it there breaks this line at compile time.
        ItemFullDiscountBinding.sViewsWithIds.put(com.prinorio.tencentim.R.id.time, 4);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.right_button, 5);
        // The three repeated groups use slots 6–9, 10–13 and 14–17, a stride of 4 in the order
        // container, image, old price, new price.
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.ll1, 6);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.pic1, 7);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.old_price1, 8);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.new_price1, 9);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.ll2, 10);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.pic2, 11);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.old_price2, 12);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.new_price2, 13);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.ll3, 14);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.pic3, 15);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.old_price3, 16);
        ItemFullDiscountBinding.sViewsWithIds.put(R.id.new_price3, 17);
    }

    public ItemFullDiscountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so the count is 0.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 18 slots cover the root at 0 plus the highest mapped slot, 17.
        Object[] objects = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Empty slots leave the field null; filled slots are cast to the type that the layout
        // gives for the id.
        this.activityName = objects[2] == null ? null : ((TextView) objects[2]);
        this.dot = objects[1] == null ? null : ((ImageView) objects[1]);
        this.ll1 = objects[6] == null ? null : ((LinearLayout) objects[6]);
        this.ll2 = objects[10] == null ? null : ((LinearLayout) objects[10]);
        this.ll3 = objects[14] == null ? null : ((LinearLayout) objects[14]);
        this.newPrice1 = objects[9] == null ? null : ((TextView) objects[9]);
        this.newPrice2 = objects[13] == null ? null : ((TextView) objects[13]);
        this.newPrice3 = objects[17] == null ? null : ((TextView) objects[17]);
        this.oldPrice1 = objects[8] == null ? null : ((TextView) objects[8]);
        this.oldPrice2 = objects[12] == null ? null : ((TextView) objects[12]);
        this.oldPrice3 = objects[16] == null ? null : ((TextView) objects[16]);
        this.pic1 = objects[7] == null ? null : ((ImageView) objects[7]);
        this.pic2 = objects[11] == null ? null : ((ImageView) objects[11]);
        this.pic3 = objects[15] == null ? null : ((ImageView) objects[15]);
        this.rightButton = objects[5] == null ? null : ((ImageView) objects[5]);
        this.status = objects[3] == null ? null : ((TextView) objects[3]);
        // Here the root at slot 0 is exposed as the public field tejiaLl, not kept private.
        this.tejiaLl = objects[0] == null ? null : ((LinearLayout) objects[0]);
        // Removes the root's layout tag string, so a second bind call on this view throws.
        this.tejiaLl.setTag((Object) null);
        this.time = objects[4] == null ? null : ((TextView) objects[4]);
        this.setRootTag(root);
        // Requested only after every field is assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flag is always read and written under the instance lock.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; clearing the flag is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // Returns false because no observable can change, so no field change requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object o) {
        return true;
    }

    @NonNull
    public static ItemFullDiscountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFullDiscountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b, @Nullable DataBindingComponent bindingComponent) {
        // Honours the parent and the attach flag through DataBindingUtil.
        return DataBindingUtil.inflate(layoutInflater, R.layout.item_full_discount, viewGroup, b, bindingComponent);
    }

    @NonNull
    public static ItemFullDiscountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFullDiscountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the same tag check as bind.
        return bind(layoutInflater.inflate(R.layout.item_full_discount, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemFullDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFullDiscountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string passes; anything else throws with the tag
        // it found.
        if (!"layout/item_full_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFullDiscountBinding(bindingComponent, view);
    }
}

/*
 * Exposes typed references to the 21 views of the item_half_price layout: a header row (dot,
 * activityName, status, time, rightButton) and three matching groups of container, picture, old
 * price, half-price label and half price. Every inflate and bind overload ends in the constructor,
 * which casts each slot of the array that mapBindings fills back to its field. No variables or
 * observable fields exist, so the dirty flag only records whether a rebind has been requested, and
 * executeBindings merely clears it.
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
public class ItemHalfPriceBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The number given to each id is its slot in the bindings array; slot 0 belongs to the
        // root, and 20 as the highest slot is why mapBindings is asked for 21.
        sViewsWithIds.put(R.id.dot, 1);
        sViewsWithIds.put(R.id.activityName, 2);
        sViewsWithIds.put(R.id.status, 3);
        // This id comes from the com.prinorio.tencentim R class, not this module's. Changing or
        // removing it there changes which view lands in slot 4.
        sViewsWithIds.put(com.prinorio.tencentim.R.id.time, 4);
        sViewsWithIds.put(R.id.right_button, 5);
        // Slots 6 to 10, 11 to 15 and 16 to 20 repeat the same five views in the same order, so
        // group n sits at 1 + 5n through 5 + 5n; for the second group, n = 2 gives 11 to 15.
        sViewsWithIds.put(R.id.ll1, 6);
        sViewsWithIds.put(R.id.pic1, 7);
        sViewsWithIds.put(R.id.old_price1, 8);
        sViewsWithIds.put(R.id.half_price_label, 9);
        sViewsWithIds.put(R.id.half_price, 10);
        sViewsWithIds.put(R.id.ll2, 11);
        sViewsWithIds.put(R.id.pic2, 12);
        sViewsWithIds.put(R.id.old_price2, 13);
        sViewsWithIds.put(R.id.half_price_label2, 14);
        sViewsWithIds.put(R.id.half_price2, 15);
        sViewsWithIds.put(R.id.ll3, 16);
        sViewsWithIds.put(R.id.pic3, 17);
        sViewsWithIds.put(R.id.old_price3, 18);
        sViewsWithIds.put(R.id.half_price_label3, 19);
        sViewsWithIds.put(R.id.half_price3, 20);
    }

    /**
     * Starts with all 64 bits set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView activityName;
    @NonNull
    public final ImageView dot;
    @NonNull
    public final TextView halfPrice;
    @NonNull
    public final TextView halfPrice2;
    @NonNull
    public final TextView halfPrice3;
    @NonNull
    public final TextView halfPriceLabel;
    @NonNull
    public final TextView halfPriceLabel2;
    @NonNull
    public final TextView halfPriceLabel3;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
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
    @NonNull
    public final LinearLayout tejiaLl;
    @NonNull
    public final TextView time;

    public ItemHalfPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array is indexed by the slot numbers above; a cast to the wrong widget type here
        // throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.activityName = (TextView) bindings[2];
        this.dot = (ImageView) bindings[1];
        this.halfPrice = (TextView) bindings[10];
        this.halfPrice2 = (TextView) bindings[15];
        this.halfPrice3 = (TextView) bindings[20];
        this.halfPriceLabel = (TextView) bindings[9];
        this.halfPriceLabel2 = (TextView) bindings[14];
        this.halfPriceLabel3 = (TextView) bindings[19];
        this.ll1 = (LinearLayout) bindings[6];
        this.ll2 = (LinearLayout) bindings[11];
        this.ll3 = (LinearLayout) bindings[16];
        this.oldPrice1 = (TextView) bindings[8];
        this.oldPrice2 = (TextView) bindings[13];
        this.oldPrice3 = (TextView) bindings[18];
        this.pic1 = (ImageView) bindings[7];
        this.pic2 = (ImageView) bindings[12];
        this.pic3 = (ImageView) bindings[17];
        this.rightButton = (ImageView) bindings[5];
        this.status = (TextView) bindings[3];
        // tejiaLl is slot 0, the root view itself; clearing its tag makes a later bind() on the
        // same view throw, since the tag no longer matches.
        this.tejiaLl = (LinearLayout) bindings[0];
        this.tejiaLl.setTag(null);
        this.time = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting the single flag bit under the lock and then calling requestRebind
                // outside it schedules one executeBindings pass.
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
            // Copy-and-clear happens under the same lock as invalidateAll, so a request made
            // concurrently lands either before the read or after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to the super constructor, there is never a field whose
        // change this could report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static ItemHalfPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHalfPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHalfPriceBinding>inflate(inflater, R.layout.item_half_price, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHalfPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHalfPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent with attachToRoot false returns the inflated root itself, which
        // bind() then checks by its tag.
        return bind(inflater.inflate(R.layout.item_half_price, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHalfPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHalfPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails equals and throws, as does the tag of any other layout.
        if (!"layout/item_half_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHalfPriceBinding(bindingComponent, view);
    }
}

/*
 * Turns an item_bargain_price root view into a holder of eighteen typed view fields: a header row
 * and three repeated picture-and-price groups. An inflate or bind overload produces a root view,
 * bind rejects roots without this layout's tag, and the constructor fills the fields from the slot
 * array that mapBindings builds using the id table. A locked dirty flag tracks whether a rebind is
 * pending. invalidateAll sets it, and executeBindings only clears it. Text, images and visibility
 * are left to the code that holds the binding.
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

public class ItemBargainPriceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seventeen ids fill slots 1 to 17 and the root takes slot 0, giving the array size of 18 used
     * in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dot, 1);
        sViewsWithIds.put(R.id.activityName, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.right_button, 5);
        // The three groups share one pattern. Group n uses slots 6+4(n-1) to 9+4(n-1): group 2 is
        // ll2 at 10, pic2 at 11, old_price2 at 12 and new_price2 at 13.
        sViewsWithIds.put(R.id.ll1, 6);
        sViewsWithIds.put(R.id.pic1, 7);
        sViewsWithIds.put(R.id.old_price1, 8);
        sViewsWithIds.put(R.id.new_price1, 9);
        sViewsWithIds.put(R.id.ll2, 10);
        sViewsWithIds.put(R.id.pic2, 11);
        sViewsWithIds.put(R.id.old_price2, 12);
        sViewsWithIds.put(R.id.new_price2, 13);
        sViewsWithIds.put(R.id.ll3, 14);
        sViewsWithIds.put(R.id.pic3, 15);
        sViewsWithIds.put(R.id.old_price3, 16);
        sViewsWithIds.put(R.id.new_price3, 17);
    }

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
    @NonNull
    public final LinearLayout tejiaLl;
    @NonNull
    public final TextView time;
    /**
     * Set to all ones at creation, so a pending rebind is reported until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemBargainPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree and returns views by slot. The casts below must match the
        // view classes in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.activityName = (TextView) bindings[2];
        this.dot = (ImageView) bindings[1];
        this.ll1 = (LinearLayout) bindings[6];
        this.ll2 = (LinearLayout) bindings[10];
        this.ll3 = (LinearLayout) bindings[14];
        this.newPrice1 = (TextView) bindings[9];
        this.newPrice2 = (TextView) bindings[13];
        this.newPrice3 = (TextView) bindings[17];
        this.oldPrice1 = (TextView) bindings[8];
        this.oldPrice2 = (TextView) bindings[12];
        this.oldPrice3 = (TextView) bindings[16];
        this.pic1 = (ImageView) bindings[7];
        this.pic2 = (ImageView) bindings[11];
        this.pic3 = (ImageView) bindings[15];
        this.rightButton = (ImageView) bindings[5];
        this.status = (TextView) bindings[3];
        // The root, found by its layout tag rather than by an id, becomes tejiaLl. Its tag is then
        // cleared, so this root cannot pass bind a second time.
        this.tejiaLl = (LinearLayout) bindings[0];
        this.tejiaLl.setTag(null);
        this.time = (TextView) bindings[4];
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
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
            // True from construction until executeBindings zeroes the flag. For example, right
            // after invalidateAll the value is 0x1 and this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variableId while storing nothing, so no view ever changes
        // through this call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a property change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags out under the lock, so an invalidateAll from another thread either
            // lands before the swap and is cleared or lands after it and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemBargainPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBargainPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBargainPriceBinding>inflate(inflater, R.layout.item_bargain_price, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBargainPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBargainPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root keeps no container layout parameters, then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_bargain_price, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBargainPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBargainPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly this layout's string. Any other tag, including null, throws with
        // the tag shown in the message.
        if (!"layout/item_bargain_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBargainPriceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

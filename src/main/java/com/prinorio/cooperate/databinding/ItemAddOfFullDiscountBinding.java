/*
 * Exposes the views of the item_add_of_full_discount layout as eleven typed fields and leaves all
 * content to the caller. Building goes one way: an inflate or bind overload gets a root view, bind
 * checks that it carries this layout's tag, and the constructor fills the fields from mapBindings'
 * slot array. The binding keeps a single dirty flag under a lock. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class ItemAddOfFullDiscountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 10 of the binding array. The root is found by its tag and takes
     * slot 0, which is why the array size below is 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll1, 1);
        sViewsWithIds.put(R.id.pic1, 2);
        sViewsWithIds.put(R.id.number, 3);
        sViewsWithIds.put(R.id.sgiName, 4);
        sViewsWithIds.put(R.id.tv_price_label, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_full_cut_label, 7);
        sViewsWithIds.put(R.id.tv_full_cut_value, 8);
        sViewsWithIds.put(R.id.img_del, 9);
        sViewsWithIds.put(R.id.img_update, 10);
    }

    @NonNull
    public final ImageView imgDel;
    @NonNull
    public final ImageView imgUpdate;
    @NonNull
    public final RelativeLayout ll1;
    /**
     * The view with id R.id.ll1 sits in slot 1 and lands here as a LinearLayout. The field named
     * ll1 is the root RelativeLayout from slot 0.
     */
    @NonNull
    public final LinearLayout ll11;
    @NonNull
    public final TextView number;
    @NonNull
    public final ImageView pic1;
    @NonNull
    public final TextView sgiName;
    @NonNull
    public final TextView tvFullCutLabel;
    @NonNull
    public final TextView tvFullCutValue;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceLabel;
    private long mDirtyFlags = -1L;

    public ItemAddOfFullDiscountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 declares no observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgDel = (ImageView) bindings[9];
        this.imgUpdate = (ImageView) bindings[10];
        this.ll1 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root now that the views are resolved. A second bind on
        // the same root then throws instead of building another binding.
        this.ll1.setTag(null);
        this.ll11 = (LinearLayout) bindings[1];
        this.number = (TextView) bindings[3];
        this.pic1 = (ImageView) bindings[2];
        this.sgiName = (TextView) bindings[4];
        this.tvFullCutLabel = (TextView) bindings[7];
        this.tvFullCutValue = (TextView) bindings[8];
        this.tvPrice = (TextView) bindings[6];
        this.tvPriceLabel = (TextView) bindings[5];
        setRootTag(root);
        // Sets the dirty flag to 0x1 and asks for a rebind. hasPendingBindings stays true until
        // that pass runs.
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
            // Any nonzero value counts as pending. For example, -1 from the field initializer or
            // 0x1 from invalidateAll returns true, and 0 after executeBindings returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and ignores the value, so setting a variable never
        // changes a view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and zeroes the flags under the same lock that invalidateAll uses, so a
            // concurrent invalidation is not overwritten. Nothing is rendered from the taken
            // value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemAddOfFullDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddOfFullDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAddOfFullDiscountBinding>inflate(inflater, R.layout.item_add_of_full_discount, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAddOfFullDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddOfFullDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attachment, then routes through bind, so
        // this path is tag-checked in the same way as a caller-supplied view.
        return bind(inflater.inflate(R.layout.item_add_of_full_discount, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAddOfFullDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddOfFullDiscountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares against this layout's own tag. Passing an item_add_of_full_cut root, for
        // instance, throws with that root's tag in the message.
        if (!"layout/item_add_of_full_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddOfFullDiscountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

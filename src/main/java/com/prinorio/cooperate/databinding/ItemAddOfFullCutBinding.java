/*
 * Wraps the item_add_of_full_cut layout as an object whose eleven final fields are its views,
 * ready for callers to fill in by hand. The static inflate and bind methods either inflate the
 * layout or take an existing root, check the root's layout tag, and pass it to the constructor.
 * The constructor looks up every view through mapBindings and the id-to-slot table, then marks the
 * binding dirty. The later executeBindings pass only clears that dirty state, so no data reaches
 * the views through this class.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class ItemAddOfFullCutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its index in the array that mapBindings returns. Slot 0 is kept for the
     * root, so ten ids fill slots 1 to 10 and the constructor asks for 11 slots.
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
        sViewsWithIds.put(R.id.img_del, 7);
        sViewsWithIds.put(R.id.img_update, 8);
        sViewsWithIds.put(R.id.tv_full_cut_value, 9);
        sViewsWithIds.put(R.id.tv_no_top, 10);
    }

    @NonNull
    public final ImageView imgDel;
    @NonNull
    public final ImageView imgUpdate;
    @NonNull
    public final RelativeLayout ll1;
    /**
     * Holds the view whose id is R.id.ll1 (slot 1), while the field named ll1 holds the root from
     * slot 0. Both casts fail at construction if the layout's view classes change.
     */
    @NonNull
    public final ConstraintLayout ll11;
    @NonNull
    public final TextView number;
    @NonNull
    public final ImageView pic1;
    @NonNull
    public final TextView sgiName;
    @NonNull
    public final TextView tvFullCutValue;
    @NonNull
    public final TextView tvNoTop;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceLabel;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemAddOfFullCutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgDel = (ImageView) bindings[7];
        this.imgUpdate = (ImageView) bindings[8];
        this.ll1 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping. Calling bind again on this same root
        // therefore fails the tag check and throws.
        this.ll1.setTag(null);
        this.ll11 = (ConstraintLayout) bindings[1];
        this.number = (TextView) bindings[3];
        this.pic1 = (ImageView) bindings[2];
        this.sgiName = (TextView) bindings[4];
        this.tvFullCutValue = (TextView) bindings[9];
        this.tvNoTop = (TextView) bindings[10];
        this.tvPrice = (TextView) bindings[6];
        this.tvPriceLabel = (TextView) bindings[5];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Reads and zeroes the flags in one locked step, so an invalidateAll that runs after
            // it sets them again instead of being lost. No view is updated from the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemAddOfFullCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddOfFullCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAddOfFullCutBinding>inflate(inflater, R.layout.item_add_of_full_cut, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddOfFullCutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddOfFullCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so XML layout parameters meant for a
        // container are not applied. The result still passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_add_of_full_cut, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAddOfFullCutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddOfFullCutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly for this layout gets through. A root from another layout
        // fails here, and so does one whose tag is null, giving the message "view tag isn't
        // correct on view:null".
        if (!"layout/item_add_of_full_cut_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddOfFullCutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

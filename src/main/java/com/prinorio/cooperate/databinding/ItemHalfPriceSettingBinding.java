/*
 * Gives typed access to the eight views of item_half_price_setting: the tejiaLl root plus picture,
 * name, smgDescribe, price, half-price label, half price and quit. The inflate and bind overloads
 * converge on the constructor, which reads each view from its slot in the mapBindings array and
 * then clears the root tag. No variables or observed fields are present, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag.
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
public class ItemHalfPriceSettingBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 7 in this order; with the root at slot 0, that makes the size 8 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.pic, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.smgDescribe, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.half_price_label, 5);
        sViewsWithIds.put(R.id.half_price, 6);
        sViewsWithIds.put(R.id.quit, 7);
    }

    /**
     * Nonzero means a rebind is pending: -1L at creation, 0x1L after invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView halfPrice;
    @NonNull
    public final TextView halfPriceLabel;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView quit;
    @NonNull
    public final TextView smgDescribe;
    @NonNull
    public final LinearLayout tejiaLl;

    public ItemHalfPriceSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.halfPrice = (TextView) bindings[6];
        this.halfPriceLabel = (TextView) bindings[5];
        this.name = (TextView) bindings[2];
        this.pic = (ImageView) bindings[1];
        this.price = (TextView) bindings[4];
        this.quit = (TextView) bindings[7];
        this.smgDescribe = (TextView) bindings[3];
        this.tejiaLl = (LinearLayout) bindings[0];
        // Removing the layout tag from the root means calling bind() on this view again throws
        // instead of building a second binding.
        this.tejiaLl.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass runs
        // even though it has no view updates to make.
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
            // Read under the lock, so a flag just set by invalidateAll on another thread is seen.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the super constructor was given 0 observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static ItemHalfPriceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form lets DataBindingUtil inflate into the
        // given parent and build this binding from the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHalfPriceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHalfPriceSettingBinding>inflate(inflater, R.layout.item_half_price_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHalfPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHalfPriceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
        // view is added to a parent.
        return bind(inflater.inflate(R.layout.item_half_price_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHalfPriceSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHalfPriceSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout with index 0; a null or different tag throws, with
        // the tag in the message.
        if (!"layout/item_half_price_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHalfPriceSettingBinding(bindingComponent, view);
    }
}

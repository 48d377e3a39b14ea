/*
 * Gives typed access to the nine views of the item_bargain_price_setting layout, with the root as
 * tejiaLl and eight id-tagged children. Every inflate overload ends in DataBindingUtil or in bind,
 * which checks the root's layout tag before the constructor maps the views through mapBindings.
 * The constructor also tags the root with this binding and schedules a first rebind. That pass,
 * like every later one, only clears the locked dirty flag, so callers populate the views directly.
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

public class ItemBargainPriceSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids occupy slots 1 to 8 and the root uses slot 0, so the array requested below has 9
     * entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pic, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.smgDescribe, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.new_price, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.update, 7);
        sViewsWithIds.put(R.id.quit, 8);
    }

    @NonNull
    public final TextView count;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView newPrice;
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
    @NonNull
    public final TextView update;
    /**
     * Begins at -1 so that a pending rebind shows from the moment of creation, before
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemBargainPriceSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the views indexed by slot. Each cast below relies on the layout declaring a view
        // of that class at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.count = (TextView) bindings[6];
        this.name = (TextView) bindings[2];
        this.newPrice = (TextView) bindings[5];
        this.pic = (ImageView) bindings[1];
        this.price = (TextView) bindings[4];
        this.quit = (TextView) bindings[8];
        this.smgDescribe = (TextView) bindings[3];
        this.tejiaLl = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping. Passing this root to bind again would
        // then throw rather than build a second binding.
        this.tejiaLl.setTag(null);
        this.update = (TextView) bindings[7];
        setRootTag(root);
        // Sets the flag and requests the first rebind. Until that runs, hasPendingBindings returns
        // true.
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
            // Nonzero means pending. The value is 0 only after executeBindings has run and no
            // invalidateAll has come since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is accepted and reported as set, but the value is not kept anywhere.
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
            // Clears the flags while holding the lock that guards them, so a racing invalidateAll
            // is not lost. The copy drives no view updates.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemBargainPriceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBargainPriceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBargainPriceSettingBinding>inflate(inflater, R.layout.item_bargain_price_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBargainPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBargainPriceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with a null parent, then relies on bind to confirm the tag before
        // constructing.
        return bind(inflater.inflate(R.layout.item_bargain_price_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBargainPriceSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBargainPriceSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for any root not tagged for this layout. A null tag, for example, produces "view
        // tag isn't correct on view:null".
        if (!"layout/item_bargain_price_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBargainPriceSettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the idlg_good_edit layout to one MerchantGoodsInfoModel, copies its fields into the form's
 * text views, and embeds two view_yyyy_mm_dd child bindings. setModle, or setVariable with id 3,
 * stores the model, sets a dirty bit and requests a rebind. executeBindings then reads the model
 * once and writes title, subTitle, fenlei, price, etChengben and inventoryText. mDirtyFlags uses
 * four bits: 0x1 and 0x2 for changes in the yyyymmdd and mm children, 0x4 for a new model and 0x8
 * for a full invalidate. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to both children.
 */
package com.prinorio.cooperate.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;

public class IdlgGoodEditBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes two copies of view_yyyy_mm_dd; their bindings land in slots 8
        // and 9 of the 17-slot array.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_yyyy_mm_dd", "view_yyyy_mm_dd"},
            new int[] {8, 9},
            new int[] {R.layout.view_yyyy_mm_dd,
                R.layout.view_yyyy_mm_dd});
        // Views found by id take slots 10 to 16. Slots 1 to 7 are tagged views that the
        // constructor finds and then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.pic, 11);
        sViewsWithIds.put(R.id.shengcairiqi, 12);
        sViewsWithIds.put(R.id.baozhiqi, 13);
        sViewsWithIds.put(R.id.foot, 14);
        sViewsWithIds.put(R.id.cancel, 15);
        sViewsWithIds.put(R.id.confirm, 16);
    }

    // views
    @NonNull
    public final TextView baozhiqi;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final ScrollView container;
    @NonNull
    public final EditText etChengben;
    @NonNull
    public final TextView fenlei;
    @NonNull
    public final RelativeLayout foot;
    @NonNull
    public final EditText kucunliang;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView inventoryText;
    @Nullable
    public final ViewYyyyMmDdBinding mm;
    /**
     * Null until setModle is called; executeBindings then reads every model value as null.
     */
    @Nullable
    private MerchantGoodsInfoModel mModle;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final EditText price;
    @NonNull
    public final TextView shengcairiqi;
    @NonNull
    public final EditText subTitle;
    @NonNull
    public final TextView title;
    /**
     * At -1 everything reads as dirty until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final ViewYyyyMmDdBinding yyyymmdd;


    public IdlgGoodEditBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Registers two local fields, ids 0 and 1, which onFieldChange maps to the yyyymmdd and mm
        // children.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.baozhiqi = (TextView) bindings[13];
        this.cancel = (TextView) bindings[15];
        this.confirm = (TextView) bindings[16];
        this.container = (ScrollView) bindings[10];
        this.etChengben = (EditText) bindings[4];
        // Each view whose tag is cleared here (slots 1 to 7) is one that executeBindings writes
        // to.
        this.etChengben.setTag(null);
        this.fenlei = (TextView) bindings[1];
        this.fenlei.setTag(null);
        this.foot = (RelativeLayout) bindings[14];
        this.kucunliang = (EditText) bindings[7];
        this.kucunliang.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inventoryText = (TextView) bindings[6];
        this.inventoryText.setTag(null);
        this.mm = (ViewYyyyMmDdBinding) bindings[9];
        // Links the included binding to this one as its container, like mm above.
        setContainedBinding(this.mm);
        this.pic = (ImageView) bindings[11];
        this.price = (EditText) bindings[5];
        this.price.setTag(null);
        this.shengcairiqi = (TextView) bindings[12];
        this.subTitle = (EditText) bindings[3];
        this.subTitle.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.yyyymmdd = (ViewYyyyMmDdBinding) bindings[8];
        setContainedBinding(this.yyyymmdd);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes both the 0xc and the 0x8 checks in executeBindings. A full
            // invalidate therefore rewrites every bound view, including resetting kucunliang.
            mDirtyFlags = 8;
        }
        // Children are invalidated before the rebind request so the following pass also refreshes
        // them through executeBindingsOn.
        yyyymmdd.invalidateAll();
        mm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding too.
        if (yyyymmdd.hasPendingBindings()) {
            return true;
        }
        if (mm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id reported through notifyPropertyChanged in setModle. Any other id
        // returns false and leaves the model unchanged. A value of the wrong type fails at the
        // cast.
        if (3 == variableId) {
            setModle((MerchantGoodsInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModle(@Nullable MerchantGoodsInfoModel Modle) {
        this.mModle = Modle;
        synchronized (this) {
            // 0x4 triggers only the model-derived views. kucunliang is guarded by 0x8, so a new
            // model does not reset it.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property-change listeners of id 3 before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MerchantGoodsInfoModel getModle() {
        return mModle;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same owner as this binding.
        yyyymmdd.setLifecycleOwner(lifecycleOwner);
        mm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is yyyymmdd and 1 is mm, matching the two fields registered in the
                // constructor; other ids return false.
                return onChangeYyyymmdd((ViewYyyyMmDdBinding) object, fieldId);
            case 1 :
                return onChangeMm((ViewYyyyMmDdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeYyyymmdd(ViewYyyyMmDdBinding yyyymmdd, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; any other field id is ignored with false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMm(ViewYyyyMmDdBinding mm, int fieldId) {
        // Same rule as onChangeYyyymmdd, but it sets bit 0x2 for the mm child.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock. A setModle call arriving during the pass
            // sets 0x4 again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modleSmgDescribe = null;
        java.lang.String modleSgiName = null;
        java.lang.String modleCostPrice = null;
        java.lang.String modleSgmsName = null;
        java.lang.String modleSgmfName = null;
        java.lang.Integer modleInventory = null;
        int modleInventoryValue = 0;
        java.lang.String modleSgmfNameSlash = null;
        java.lang.String modleSgmfNameSlashSgmsName = null;
        // The model is read once into a local, so every view in this pass comes from the same
        // object even if setModle runs meanwhile.
        MerchantGoodsInfoModel modle = mModle;
        java.lang.String modleSmgPrice = null;

        // 0xc covers a new model (0x4) and a full invalidate (0x8), while child-only changes (0x1,
        // 0x2) skip the model reads. For example, after setModle the flags are 0x4, 0x4 & 0xc is
        // 0x4, and this block runs.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null model every local stays null. Java string joining then yields
                // "null/null" for fenlei, and safeUnbox turns the null inventory into 0.
                if (modle != null) {
                    // read modle.smgDescribe
                    modleSmgDescribe = modle.smgDescribe;
                    // read modle.inventory
                    modleInventory = modle.inventory;
                    // read modle.smgPrice
                    modleSmgPrice = modle.getSmgPrice();
                    // read modle.cost_price
                    modleCostPrice = modle.getCostPrice();
                    // read modle.sgiName
                    modleSgiName = modle.sgiName;
                    // read modle.sgmsName
                    modleSgmsName = modle.sgmsName;
                    // read modle.sgmfName
                    modleSgmfName = modle.sgmfName;
            }

                // read modle.inventory == null ? 0 : modle.inventory
                modleInventoryValue = ViewDataBinding.safeUnbox(modleInventory);
                // read modle.sgmfName + "/"
                modleSgmfNameSlash = modleSgmfName + "/";
                // read modle.sgmfName + "/" + modle.sgmsName
                modleSgmfNameSlashSgmsName = modleSgmfNameSlash + modleSgmsName;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.etChengben, modleCostPrice);
            TextViewBindingAdapter.setText(this.fenlei, modleSgmfNameSlashSgmsName);
            // The Integer is shown as decimal text: inventory 25 becomes "25", and a null
            // inventory shows "0".
            this.inventoryText.setText(java.lang.String.valueOf(modleInventoryValue));
            TextViewBindingAdapter.setText(this.price, modleSmgPrice);
            TextViewBindingAdapter.setText(this.subTitle, modleSmgDescribe);
            TextViewBindingAdapter.setText(this.title, modleSgiName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidate, so kucunliang starts empty but keeps whatever the
            // user typed across later setModle calls.
            TextViewBindingAdapter.setText(this.kucunliang, "");
        }
        // The children run their own pending bindings last, after this layout's views are set.
        executeBindingsOn(yyyymmdd);
        executeBindingsOn(mm);
    }
    @NonNull
    public static IdlgGoodEditBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IdlgGoodEditBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when asked, and builds this binding
        // from the inflated view.
        return DataBindingUtil.<IdlgGoodEditBinding>inflate(inflater, com.prinorio.cooperate.R.layout.idlg_good_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IdlgGoodEditBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IdlgGoodEditBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent) {
        // Parentless inflation, then bind with its tag check.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.idlg_good_edit, null, false), bindingComponent);
    }

    @NonNull
    public static IdlgGoodEditBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IdlgGoodEditBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent) {
        // Only the idlg_good_edit root carries this tag; other views throw a RuntimeException
        // showing the tag they had.
        if (!"layout/idlg_good_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IdlgGoodEditBinding(bindingComponent, view);
    }
}

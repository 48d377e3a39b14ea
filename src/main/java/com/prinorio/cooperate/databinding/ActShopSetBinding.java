/*
 * Binds the act_shop_set screen: a RelativeLayout root holding a title bar, text and edit fields,
 * three image slots with update texts, a delivery label, a fragment container and three included
 * layouts that have their own bindings. The constructor maps 22 slots in one pass, using sIncludes
 * to create the included bindings and sViewsWithIds for plain views, and then attaches each
 * included binding as a child. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to all three children, so driving this binding drives them too.
 * Change events from the children arrive through onFieldChange, and each one sets its own dirty
 * bit.
 */
package com.prinorio.cooperate.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;

public class ActShopSetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 1 in setIncludes is the slot of the container, five, which holds the
        // item_ehu_store_set include; that include gets slot 3. Index 0 is the root, whose two
        // date_select_view includes take slots 4 and 5 and become two separate bindings of the
        // same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"item_ehu_store_set"},
            new int[] {3},
            new int[] {com.prinorio.cooperate.R.layout.item_ehu_store_set});
        sIncludes.setIncludes(0, 
            new String[] {"date_select_view", "date_select_view"},
            new int[] {4, 5},
            new int[] {com.prinorio.cooperate.R.layout.date_select_view,
                com.prinorio.cooperate.R.layout.date_select_view});
        // Plain views with ids take slot 2 and slots 6 to 21. Slots 0 and 1 (the root and five)
        // and slots 3 to 5 (the includes) are filled from tags and sIncludes instead, for a total
        // of 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.first, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.second, 8);
        sViewsWithIds.put(R.id.adress, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.gonggao, 11);
        sViewsWithIds.put(R.id.three, 12);
        sViewsWithIds.put(R.id.pic1, 13);
        sViewsWithIds.put(R.id.update1, 14);
        sViewsWithIds.put(R.id.pic2, 15);
        sViewsWithIds.put(R.id.update2, 16);
        sViewsWithIds.put(R.id.pic3, 17);
        sViewsWithIds.put(R.id.update3, 18);
        sViewsWithIds.put(R.id.shop_set_delivery_method_lable, 19);
        sViewsWithIds.put(R.id.send_ehu, 20);
        sViewsWithIds.put(R.id.fragment_lay, 21);
    }
    @NonNull
    public final android.widget.TextView adress;
    @Nullable
    public final com.prinorio.cooperate.databinding.DateSelectViewBinding dateSelectView;
    @Nullable
    public final com.prinorio.cooperate.databinding.DateSelectViewBinding dateSelectView2;
    @Nullable
    public final com.prinorio.cooperate.databinding.ItemEhuStoreSetBinding ehuStoreSet;
    @NonNull
    public final android.widget.LinearLayout first;
    @NonNull
    public final android.support.constraint.ConstraintLayout five;
    @NonNull
    public final android.widget.FrameLayout fragmentLay;
    @NonNull
    public final android.widget.EditText gonggao;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView phone;
    @NonNull
    public final android.widget.ImageView pic1;
    @NonNull
    public final android.widget.ImageView pic2;
    @NonNull
    public final android.widget.ImageView pic3;
    @NonNull
    public final android.widget.LinearLayout second;
    @NonNull
    public final android.widget.TextView sendEhu;
    @NonNull
    public final android.widget.TextView shopSetDeliveryMethodLable;
    @NonNull
    public final android.widget.LinearLayout three;
    @Nullable
    public final android.view.View titleBar;
    @NonNull
    public final android.widget.TextView update1;
    @NonNull
    public final android.widget.TextView update2;
    @NonNull
    public final android.widget.TextView update3;

    public ActShopSetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed to super is the number of local observable fields, ids 0 to 2, which
        // onFieldChange uses for the three included bindings.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.adress = (android.widget.TextView) bindings[9];
        this.dateSelectView = (com.prinorio.cooperate.databinding.DateSelectViewBinding) bindings[4];
        // setContainedBinding makes this binding the parent of the included one, so rebinds of the
        // child are driven through this binding.
        setContainedBinding(this.dateSelectView);
        this.dateSelectView2 = (com.prinorio.cooperate.databinding.DateSelectViewBinding) bindings[5];
        setContainedBinding(this.dateSelectView2);
        this.ehuStoreSet = (com.prinorio.cooperate.databinding.ItemEhuStoreSetBinding) bindings[3];
        setContainedBinding(this.ehuStoreSet);
        this.first = (android.widget.LinearLayout) bindings[6];
        this.five = (android.support.constraint.ConstraintLayout) bindings[1];
        // The tags on five and on the root are cleared once mapBindings has read them.
        this.five.setTag(null);
        this.fragmentLay = (android.widget.FrameLayout) bindings[21];
        this.gonggao = (android.widget.EditText) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[7];
        this.phone = (android.widget.TextView) bindings[10];
        this.pic1 = (android.widget.ImageView) bindings[13];
        this.pic2 = (android.widget.ImageView) bindings[15];
        this.pic3 = (android.widget.ImageView) bindings[17];
        this.second = (android.widget.LinearLayout) bindings[8];
        this.sendEhu = (android.widget.TextView) bindings[20];
        this.shopSetDeliveryMethodLable = (android.widget.TextView) bindings[19];
        this.three = (android.widget.LinearLayout) bindings[12];
        this.titleBar = (android.view.View) bindings[2];
        this.update1 = (android.widget.TextView) bindings[14];
        this.update2 = (android.widget.TextView) bindings[16];
        this.update3 = (android.widget.TextView) bindings[18];
        setRootTag(root);
        // invalidateAll dereferences the three included bindings, so it must come after they are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, this binding's own flag; bits 0x1 to 0x4 are set only by the
                // child change handlers. Each child is then invalidated as well, so all four
                // bindings get a first pass.
                mDirtyFlags = 0x8L;
        }
        ehuStoreSet.invalidateAll();
        dateSelectView.invalidateAll();
        dateSelectView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child in turn, and returns on the first pending
        // one. For example, a clean parent with only dateSelectView2 dirty still returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ehuStoreSet.hasPendingBindings()) {
            return true;
        }
        if (dateSelectView.hasPendingBindings()) {
            return true;
        }
        if (dateSelectView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ehuStoreSet.setLifecycleOwner(lifecycleOwner);
        dateSelectView.setLifecycleOwner(lifecycleOwner);
        dateSelectView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEhuStoreSet((com.prinorio.cooperate.databinding.ItemEhuStoreSetBinding) object, fieldId);
            case 1 :
                return onChangeDateSelectView2((com.prinorio.cooperate.databinding.DateSelectViewBinding) object, fieldId);
            case 2 :
                return onChangeDateSelectView((com.prinorio.cooperate.databinding.DateSelectViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only when fieldId is 0; any other field id from the child
     * leaves this binding clean.
     */
    private boolean onChangeEhuStoreSet(com.prinorio.cooperate.databinding.ItemEhuStoreSetBinding ehuStoreSet, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for dateSelectView2 with bit 0x2. For example, fieldId 0 turns flags
     * 0x0 into 0x2 and returns true, while fieldId 5 returns false.
     */
    private boolean onChangeDateSelectView2(com.prinorio.cooperate.databinding.DateSelectViewBinding DateSelectView2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for dateSelectView with bit 0x4.
     */
    private boolean onChangeDateSelectView(com.prinorio.cooperate.databinding.DateSelectViewBinding DateSelectView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(ehuStoreSet);
        executeBindingsOn(dateSelectView);
        executeBindingsOn(dateSelectView2);
    }

    @NonNull
    public static ActShopSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActShopSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActShopSetBinding) DataBindingUtil.inflate(inflater, com.prinorio.cooperate.R.layout.act_shop_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActShopSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActShopSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.act_shop_set, null, false), bindingComponent);
    }

    @NonNull
    public static ActShopSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActShopSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_shop_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActShopSetBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ehuStoreSet
        flag 1 (0x2L): DateSelectView2
        flag 2 (0x4L): DateSelectView
        flag 3 (0x8L): null
    flag mapping end*/
}

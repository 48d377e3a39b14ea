/*
 * Wraps the item_full_cut_discount_edit view tree and exposes 39 child views as typed fields, with
 * a RelativeLayout root kept private. The tree holds item header rows (rl_1 to rl_5) and three
 * parallel groups, each with a container, full and reduce EditTexts, and label TextViews. Delete
 * controls del and del2 sit in the second and third groups, and an add button follows. The
 * constructor builds every field from one mapBindings pass, and bind checks the root tag first.
 * Like the other bindings, it carries no variables: its only state is mDirtyFlags, set by
 * invalidateAll and cleared by executeBindings under a lock on this.
 */
package com.prinorio.cooperate.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;

public class ItemFullCutDiscountEditBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order below, 1 to 39, with slot 0 left for the root. Adding an id
     * needs a new slot here, a larger array size and a new field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_1, 1);
        sViewsWithIds.put(R.id.postion, 2);
        sViewsWithIds.put(R.id.pic, 3);
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.rl_2, 5);
        sViewsWithIds.put(R.id.shangpingfenlei, 6);
        sViewsWithIds.put(R.id.rl_3, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.rl_4, 9);
        sViewsWithIds.put(R.id.smgPrice, 10);
        sViewsWithIds.put(R.id.rl_5, 11);
        sViewsWithIds.put(R.id.list_label, 12);
        sViewsWithIds.put(R.id.container_rl, 13);
        sViewsWithIds.put(R.id.line2_arg1, 14);
        sViewsWithIds.put(R.id.full, 15);
        sViewsWithIds.put(R.id.line2_arg3, 16);
        sViewsWithIds.put(R.id.line2_arg10, 17);
        sViewsWithIds.put(R.id.reduce, 18);
        sViewsWithIds.put(R.id.line2_arg30, 19);
        sViewsWithIds.put(R.id.wenhao, 20);
        sViewsWithIds.put(R.id.container_2, 21);
        sViewsWithIds.put(R.id.line2_arg1_2, 22);
        sViewsWithIds.put(R.id.full_2, 23);
        sViewsWithIds.put(R.id.line2_arg3_2, 24);
        sViewsWithIds.put(R.id.line2_arg10_2, 25);
        sViewsWithIds.put(R.id.reduce_2, 26);
        sViewsWithIds.put(R.id.line2_arg30_2, 27);
        sViewsWithIds.put(R.id.del, 28);
        sViewsWithIds.put(R.id.container3, 29);
        sViewsWithIds.put(R.id.line2_arg1_3, 30);
        sViewsWithIds.put(R.id.full_3, 31);
        sViewsWithIds.put(R.id.line2_arg3_3, 32);
        sViewsWithIds.put(R.id.line2_arg10_3, 33);
        sViewsWithIds.put(R.id.reduce_3, 34);
        sViewsWithIds.put(R.id.line2_arg30_3, 35);
        sViewsWithIds.put(R.id.del2, 36);
        sViewsWithIds.put(R.id.add_button_rl, 37);
        sViewsWithIds.put(R.id.add_button, 38);
        sViewsWithIds.put(R.id.wenhao_tip, 39);
    }
    // views
    @NonNull
    public final android.widget.ImageView addButton;
    @NonNull
    public final android.widget.RelativeLayout addButtonRl;
    @NonNull
    public final android.widget.RelativeLayout container2;
    @NonNull
    public final android.widget.RelativeLayout container3;
    @NonNull
    public final android.widget.RelativeLayout containerRl;
    @NonNull
    public final android.widget.TextView del;
    @NonNull
    public final android.widget.TextView del2;
    @NonNull
    public final android.widget.ImageView delete;
    @NonNull
    public final android.widget.EditText full;
    @NonNull
    public final android.widget.EditText full2;
    @NonNull
    public final android.widget.EditText full3;
    @NonNull
    public final android.widget.TextView line2Arg1;
    @NonNull
    public final android.widget.TextView line2Arg10;
    @NonNull
    public final android.widget.TextView line2Arg102;
    @NonNull
    public final android.widget.TextView line2Arg103;
    @NonNull
    public final android.widget.TextView line2Arg12;
    @NonNull
    public final android.widget.TextView line2Arg13;
    @NonNull
    public final android.widget.TextView line2Arg3;
    @NonNull
    public final android.widget.TextView line2Arg30;
    @NonNull
    public final android.widget.TextView line2Arg302;
    @NonNull
    public final android.widget.TextView line2Arg303;
    @NonNull
    public final android.widget.TextView line2Arg32;
    @NonNull
    public final android.widget.TextView line2Arg33;
    @NonNull
    public final android.widget.TextView listLabel;
    /**
     * The root RelativeLayout from slot 0, private because it has no id in the slot table.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView pic;
    @NonNull
    public final android.widget.TextView postion;
    @NonNull
    public final android.widget.EditText reduce;
    @NonNull
    public final android.widget.EditText reduce2;
    @NonNull
    public final android.widget.EditText reduce3;
    @NonNull
    public final android.widget.RelativeLayout rl1;
    @NonNull
    public final android.widget.LinearLayout rl2;
    @NonNull
    public final android.widget.LinearLayout rl3;
    @NonNull
    public final android.widget.LinearLayout rl4;
    /**
     * The only ConstraintLayout in the tree, so its cast relies on the constraint support library
     * being present.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout rl5;
    @NonNull
    public final android.widget.TextView shangpingfenlei;
    @NonNull
    public final android.widget.TextView smgPrice;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView wenhao;
    @NonNull
    public final android.widget.TextView wenhaoTip;

    public ItemFullCutDiscountEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 40 covers slots 0 to 39. If the layout changes a view's type, the matching cast
        // throws ClassCastException when the binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.addButton = (android.widget.ImageView) bindings[38];
        this.addButtonRl = (android.widget.RelativeLayout) bindings[37];
        this.container2 = (android.widget.RelativeLayout) bindings[21];
        this.container3 = (android.widget.RelativeLayout) bindings[29];
        this.containerRl = (android.widget.RelativeLayout) bindings[13];
        this.del = (android.widget.TextView) bindings[28];
        this.del2 = (android.widget.TextView) bindings[36];
        this.delete = (android.widget.ImageView) bindings[4];
        // The three full fields come from slots 15, 23 and 31, one in each of containerRl,
        // container2 and container3.
        this.full = (android.widget.EditText) bindings[15];
        this.full2 = (android.widget.EditText) bindings[23];
        this.full3 = (android.widget.EditText) bindings[31];
        this.line2Arg1 = (android.widget.TextView) bindings[14];
        this.line2Arg10 = (android.widget.TextView) bindings[17];
        this.line2Arg102 = (android.widget.TextView) bindings[25];
        this.line2Arg103 = (android.widget.TextView) bindings[33];
        this.line2Arg12 = (android.widget.TextView) bindings[22];
        this.line2Arg13 = (android.widget.TextView) bindings[30];
        this.line2Arg3 = (android.widget.TextView) bindings[16];
        this.line2Arg30 = (android.widget.TextView) bindings[19];
        this.line2Arg302 = (android.widget.TextView) bindings[27];
        this.line2Arg303 = (android.widget.TextView) bindings[35];
        this.line2Arg32 = (android.widget.TextView) bindings[24];
        this.line2Arg33 = (android.widget.TextView) bindings[32];
        this.listLabel = (android.widget.TextView) bindings[12];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag string means bind rejects this root from now on.
        this.mboundView0.setTag(null);
        this.pic = (android.widget.ImageView) bindings[3];
        this.postion = (android.widget.TextView) bindings[2];
        // The reduce fields come from slots 18, 26 and 34, matching the full fields of the same
        // group.
        this.reduce = (android.widget.EditText) bindings[18];
        this.reduce2 = (android.widget.EditText) bindings[26];
        this.reduce3 = (android.widget.EditText) bindings[34];
        this.rl1 = (android.widget.RelativeLayout) bindings[1];
        this.rl2 = (android.widget.LinearLayout) bindings[5];
        this.rl3 = (android.widget.LinearLayout) bindings[7];
        this.rl4 = (android.widget.LinearLayout) bindings[9];
        this.rl5 = (android.support.constraint.ConstraintLayout) bindings[11];
        this.shangpingfenlei = (android.widget.TextView) bindings[6];
        this.smgPrice = (android.widget.TextView) bindings[10];
        this.title = (android.widget.TextView) bindings[8];
        this.wenhao = (android.widget.ImageView) bindings[20];
        this.wenhaoTip = (android.widget.TextView) bindings[39];
        // Records the binding on the root after its tag string is cleared.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the single bit 0x1 and requests a rebind; the constructor relies on this for the first
     * pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any flag bit is set, which stays the case until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any id and keeps nothing, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Observes no fields, so edits in full or reduce never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Zeroes the flags under the same lock used by invalidateAll and hasPendingBindings; no view
     * is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates with the default component from DataBindingUtil.
     */
    @NonNull
    public static ItemFullCutDiscountEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates item_full_cut_discount_edit into root when attachToRoot is true and
     * returns the binding for that layout.
     */
    @NonNull
    public static ItemFullCutDiscountEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFullCutDiscountEditBinding) DataBindingUtil.inflate(inflater, R.layout.item_full_cut_discount_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFullCutDiscountEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, then relies on bind to check the root tag before the constructor maps the
     * 40 slots.
     */
    @NonNull
    public static ItemFullCutDiscountEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_full_cut_discount_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFullCutDiscountEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the tag is this layout's root tag string, for example on a
     * view from another layout or one already bound.
     */
    @NonNull
    public static ItemFullCutDiscountEditBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_full_cut_discount_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFullCutDiscountEditBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

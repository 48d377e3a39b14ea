/*
 * Holds typed references to the views of the view_scroll_linearlayout layout: a LinearLayout root
 * with a header of number, delItem and update, then two matching blocks, saleBody and giveBody.
 * Each block has an add icon in its own container and one item row with an icon, a text, a count,
 * left and right buttons and left and right views. The static id table tells mapBindings which
 * slot of its result array each view goes into, and the constructor casts each slot into its
 * field. There are no variables or observed fields, so the dirty flag only records whether a
 * requested rebind has run yet. Instances come from the inflate overloads, or from bind on a view
 * whose tag names this layout.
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

public class ViewScrollLinearlayoutBinding extends ViewDataBinding {
    /**
     * The layout includes no other binding layouts, so mapBindings is given nothing to bind for
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView addGiveIcon;
    @NonNull
    public final RelativeLayout addGiveIconRl;
    @NonNull
    public final ImageView addSaleIcon;
    @NonNull
    public final RelativeLayout addSaleIconRl;
    @NonNull
    public final TextView count1;
    @NonNull
    public final TextView count2;
    @NonNull
    public final TextView delItem;
    @NonNull
    public final RelativeLayout giveBody;
    @NonNull
    public final RelativeLayout item1;
    @NonNull
    public final RelativeLayout item2;
    @NonNull
    public final ImageView leftButton1;
    @NonNull
    public final ImageView leftButton2;
    @NonNull
    public final View leftIcon1;
    @NonNull
    public final View leftIcon2;
    /**
     * The root is found through its layout tag rather than an id, so it fills slot 0 and is not
     * exposed publicly.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A nonzero value means a rebind is pending: invalidateAll sets it to 1 and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView number;
    @NonNull
    public final ImageView rightButton1;
    @NonNull
    public final ImageView rightButton2;
    @NonNull
    public final View rightIcon1;
    @NonNull
    public final View rightIcon2;
    @NonNull
    public final RelativeLayout saleBody;
    @NonNull
    public final ImageView sgiIcon1;
    @NonNull
    public final ImageView sgiIcon2;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView update;

    static {
        // Keys are view resource ids and values are slot indexes in the mapBindings array; slot 0
        // is kept for the tagged root, so the indexes run 1 to 25 and the array needs 26 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number, 1);
        sViewsWithIds.put(R.id.del_item, 2);
        sViewsWithIds.put(R.id.update, 3);
        sViewsWithIds.put(R.id.sale_body, 4);
        sViewsWithIds.put(R.id.add_sale_icon_rl, 5);
        sViewsWithIds.put(R.id.add_sale_icon, 6);
        sViewsWithIds.put(R.id.item1, 7);
        sViewsWithIds.put(R.id.sgi_icon1, 8);
        sViewsWithIds.put(R.id.text1, 9);
        sViewsWithIds.put(R.id.left_button1, 10);
        sViewsWithIds.put(R.id.count1, 11);
        sViewsWithIds.put(R.id.right_button1, 12);
        sViewsWithIds.put(R.id.left_icon1, 13);
        sViewsWithIds.put(R.id.right_icon1, 14);
        sViewsWithIds.put(R.id.give_body, 15);
        sViewsWithIds.put(R.id.add_give_icon_rl, 16);
        sViewsWithIds.put(R.id.add_give_icon, 17);
        sViewsWithIds.put(R.id.item2, 18);
        sViewsWithIds.put(R.id.sgi_icon2, 19);
        sViewsWithIds.put(R.id.text2, 20);
        sViewsWithIds.put(R.id.left_button2, 21);
        sViewsWithIds.put(R.id.count2, 22);
        sViewsWithIds.put(R.id.right_button2, 23);
        sViewsWithIds.put(R.id.left_icon2, 24);
        sViewsWithIds.put(R.id.right_icon2, 25);
    }

    public ViewScrollLinearlayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields, which matches onFieldChange never having a
        // field to handle.
        super(bindingComponent, root, 0);
        // Nonzero before invalidateAll runs, so hasPendingBindings already reports true during
        // construction.
        this.mDirtyFlags = -1;
        // Walks the view tree once and puts each view whose id is in sViewsWithIds into that slot;
        // for example, R.id.count1 maps to 11 and is read back below as count1. A slot whose id
        // the inflated layout lacks stays null, and a view whose class differs from its cast here
        // makes the constructor throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.addGiveIcon = (ImageView) bindings[17];
        this.addGiveIconRl = (RelativeLayout) bindings[16];
        this.addSaleIcon = (ImageView) bindings[6];
        this.addSaleIconRl = (RelativeLayout) bindings[5];
        this.count1 = (TextView) bindings[11];
        this.count2 = (TextView) bindings[22];
        this.delItem = (TextView) bindings[2];
        this.giveBody = (RelativeLayout) bindings[15];
        this.item1 = (RelativeLayout) bindings[7];
        this.item2 = (RelativeLayout) bindings[18];
        this.leftButton1 = (ImageView) bindings[10];
        this.leftButton2 = (ImageView) bindings[21];
        this.leftIcon1 = (View) bindings[13];
        this.leftIcon2 = (View) bindings[24];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind checks once the root is mapped; setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.number = (TextView) bindings[1];
        this.rightButton1 = (ImageView) bindings[12];
        this.rightButton2 = (ImageView) bindings[23];
        this.rightIcon1 = (View) bindings[14];
        this.rightIcon2 = (View) bindings[25];
        this.saleBody = (RelativeLayout) bindings[4];
        this.sgiIcon1 = (ImageView) bindings[8];
        this.sgiIcon2 = (ImageView) bindings[19];
        this.text1 = (TextView) bindings[9];
        this.text2 = (TextView) bindings[20];
        this.update = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under this object's lock so that a concurrent executeBindings cannot clear
            // the flag halfway through; requestRebind runs after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so a flag set by invalidateAll on another thread is
        // read consistently.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables or expressions, running bindings only clears the dirty flag, which keeps
     * hasPendingBindings false until the next invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewScrollLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewScrollLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; the cast relies on
        // DataBindingUtil returning this class for R.layout.view_scroll_linearlayout.
        return (ViewScrollLinearlayoutBinding) DataBindingUtil.inflate(inflater, R.layout.view_scroll_linearlayout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewScrollLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewScrollLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root's XML layout parameters are not resolved against
        // any parent; the view then passes through bind for the tag check.
        return bind(inflater.inflate(R.layout.view_scroll_linearlayout, null, false), bindingComponent);
    }

    @NonNull
    public static ViewScrollLinearlayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewScrollLinearlayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root inflated from this layout carries this tag string. Any other tag, null included
        // because equals is called on the literal, ends in the exception below; a root from
        // view_yyyy_mm_dd, tagged layout/view_yyyy_mm_dd_0, is one example.
        if ("layout/view_scroll_linearlayout_0".equals(view.getTag())) {
            return new ViewScrollLinearlayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

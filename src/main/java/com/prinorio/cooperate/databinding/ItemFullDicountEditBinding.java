/*
 * Binds the item_full_dicount_edit layout, a single-row form of the cut-edit item, to typed view
 * fields, with no variables or expressions. Ids are assigned slots in the static block. The
 * constructor maps a 22-slot array from the view tree into fields, and the static inflate and bind
 * methods all reach that constructor. The only state is the dirty flag, which invalidateAll sets
 * before requesting a rebind and executeBindings clears without changing any view.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class ItemFullDicountEditBinding extends ViewDataBinding {

    /**
     * Null because there are no included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table that mapBindings uses to place views that have an id but no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout containerRl;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final EditText full;
    @NonNull
    public final TextView line2Arg1;
    @NonNull
    public final TextView line2Arg10;
    @NonNull
    public final TextView line2Arg3;
    @NonNull
    public final TextView line2Arg30;
    @NonNull
    public final TextView listLabel;
    /**
     * 1 means a rebind is pending and 0 means none. The -1 set at the start of construction is
     * replaced by the constructor's closing invalidateAll call.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView postion;
    @NonNull
    public final EditText reduce;
    @NonNull
    public final RelativeLayout rl1;
    @NonNull
    public final LinearLayout rl2;
    @NonNull
    public final LinearLayout rl3;
    @NonNull
    public final LinearLayout rl4;
    @NonNull
    public final LinearLayout rl5;
    @NonNull
    public final TextView shangpingfenlei;
    @NonNull
    public final TextView smgPrice;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView wenhao;
    @NonNull
    public final TextView wenhaoTip;

    static {
        sIncludes = null;
        // Slots 1 to 21, with slot 0 left for the root, fit the array size of 22 used below.
        sViewsWithIds = new SparseIntArray();
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.rl_1, 1);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.postion, 2);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.pic, 3);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.delete, 4);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.rl_2, 5);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.shangpingfenlei, 6);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.rl_3, 7);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.title, 8);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.rl_4, 9);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.smgPrice, 10);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.rl_5, 11);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.container_rl, 12);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.list_label, 13);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.line2_arg1, 14);
        // The field full reads slot 15 and reduce reads slot 18, the same numbers the cut-edit
        // binding uses for its first row.
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.full, 15);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.line2_arg3, 16);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.line2_arg10, 17);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.reduce, 18);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.line2_arg30, 19);
        // Slot numbers belong to each class: wenhao is slot 20 here but 21 in the cut-edit
        // binding, so index literals cannot be copied between the two.
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.wenhao, 20);
        ItemFullDicountEditBinding.sViewsWithIds.put(R.id.wenhao_tip, 21);
    }

    public ItemFullDicountEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so nothing outside an explicit invalidateAll marks this
        // binding dirty.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 22 must exceed the highest slot in the table (21).
        Object[] objects = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // A missing view leaves its field null; a present one is cast to the type that the layout
        // declares for its id.
        this.containerRl = objects[12] == null ? null : ((RelativeLayout) objects[12]);
        this.delete = objects[4] == null ? null : ((ImageView) objects[4]);
        this.full = objects[15] == null ? null : ((EditText) objects[15]);
        this.line2Arg1 = objects[14] == null ? null : ((TextView) objects[14]);
        this.line2Arg10 = objects[17] == null ? null : ((TextView) objects[17]);
        this.line2Arg3 = objects[16] == null ? null : ((TextView) objects[16]);
        this.line2Arg30 = objects[19] == null ? null : ((TextView) objects[19]);
        this.listLabel = objects[13] == null ? null : ((TextView) objects[13]);
        this.mboundView0 = objects[0] == null ? null : ((RelativeLayout) objects[0]);
        // Clearing the root's tag string means a later bind call on the same view fails the tag
        // check.
        this.mboundView0.setTag((Object) null);
        this.pic = objects[3] == null ? null : ((ImageView) objects[3]);
        this.postion = objects[2] == null ? null : ((TextView) objects[2]);
        this.reduce = objects[18] == null ? null : ((EditText) objects[18]);
        this.rl1 = objects[1] == null ? null : ((RelativeLayout) objects[1]);
        this.rl2 = objects[5] == null ? null : ((LinearLayout) objects[5]);
        this.rl3 = objects[7] == null ? null : ((LinearLayout) objects[7]);
        this.rl4 = objects[9] == null ? null : ((LinearLayout) objects[9]);
        this.rl5 = objects[11] == null ? null : ((LinearLayout) objects[11]);
        this.shangpingfenlei = objects[6] == null ? null : ((TextView) objects[6]);
        this.smgPrice = objects[10] == null ? null : ((TextView) objects[10]);
        this.title = objects[8] == null ? null : ((TextView) objects[8]);
        this.wenhao = objects[20] == null ? null : ((ImageView) objects[20]);
        this.wenhaoTip = objects[21] == null ? null : ((TextView) objects[21]);
        this.setRootTag(root);
        // Called after every field is set, so the requested rebind never sees an unfilled field.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards every access to mDirtyFlags.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the -1 during construction, reports pending work.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so only the flag changes.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // No observables are registered, so no change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object o) {
        return true;
    }

    @NonNull
    public static ItemFullDicountEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFullDicountEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent and the attach flag through, so the root's layout parameters come from
        // the parent.
        return DataBindingUtil.inflate(layoutInflater, R.layout.item_full_dicount_edit, viewGroup, b, bindingComponent);
    }

    @NonNull
    public static ItemFullDicountEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFullDicountEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attach set to false, root layout parameters are dropped and the
        // caller adds the view itself; the result still goes through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.item_full_dicount_edit, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemFullDicountEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFullDicountEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's string; any other tag, or null, throws
        // with that tag in the message.
        if (!"layout/item_full_dicount_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFullDicountEditBinding(bindingComponent, view);
    }
}

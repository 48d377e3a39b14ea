/*
 * Binds the item_full_cut_edit layout to typed view fields; the layout declares no variables or
 * binding expressions. The static block gives each view id a slot number. The constructor has
 * mapBindings fill a 41-slot array from the inflated tree and casts each slot into its public
 * field. All inflate and bind factories end in that constructor. The dirty flag is the only
 * mutable state: invalidateAll sets it and asks for a rebind, and executeBindings clears it
 * without touching any view, so callers set view content directly through the fields.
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

public class ItemFullCutEditBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each plain view id to its slot in the array that mapBindings returns, so the
     * constructor can find views that carry an id but no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final RelativeLayout addButtonRl;
    @NonNull
    public final RelativeLayout container2;
    @NonNull
    public final RelativeLayout container3;
    @NonNull
    public final RelativeLayout containerRl;
    @NonNull
    public final TextView del;
    @NonNull
    public final TextView del2;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final EditText full;
    @NonNull
    public final EditText full2;
    @NonNull
    public final EditText full3;
    @NonNull
    public final TextView line2Arg1;
    @NonNull
    public final TextView line2Arg10;
    @NonNull
    public final TextView line2Arg102;
    @NonNull
    public final TextView line2Arg103;
    @NonNull
    public final TextView line2Arg12;
    @NonNull
    public final TextView line2Arg13;
    @NonNull
    public final TextView line2Arg3;
    @NonNull
    public final TextView line2Arg30;
    @NonNull
    public final TextView line2Arg302;
    @NonNull
    public final TextView line2Arg303;
    @NonNull
    public final TextView line2Arg32;
    @NonNull
    public final TextView line2Arg33;
    @NonNull
    public final TextView listLabel;
    /**
     * Holds 1 while a rebind is pending and 0 after one runs. The value -1 lasts only from the
     * start of the constructor until its final invalidateAll call.
     */
    private long mDirtyFlags;
    /**
     * Slot 0, the root of the inflated layout. It is private because the public surface only needs
     * the child views.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView postion;
    @NonNull
    public final EditText reduce;
    @NonNull
    public final EditText reduce2;
    @NonNull
    public final EditText reduce3;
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
    public final TextView shangbufengding;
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
        // Slots run from 1 to 40 with none skipped, which leaves slot 0 for the root and matches
        // the array size of 41 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Each put links an id to the index the constructor reads. For example, R.id.full maps to
        // 15, and the constructor casts objects[15] to EditText for the field full. Changing a
        // number here without changing the matching constructor line puts a view of the wrong type
        // in a field and throws ClassCastException.
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.rl_1, 1);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.postion, 2);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.pic, 3);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.delete, 4);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.rl_2, 5);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.shangpingfenlei, 6);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.rl_3, 7);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.title, 8);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.rl_4, 9);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.smgPrice, 10);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.rl_5, 11);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.container_rl, 12);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.list_label, 13);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg1, 14);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.full, 15);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg3, 16);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg10, 17);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.reduce, 18);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg30, 19);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.shangbufengding, 20);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.wenhao, 21);
        // Second copy of the row in slots 14–19, shifted to 23–28. The first copy's slots 20 and
        // 21 belong to other views, so the offset is not a fixed stride.
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.container_2, 22);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg1_2, 23);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.full_2, 24);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg3_2, 25);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg10_2, 26);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.reduce_2, 27);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg30_2, 28);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.del, 29);
        // Third copy of the same row, in slots 31–36, followed by the del2 view at 37.
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.container3, 30);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg1_3, 31);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.full_3, 32);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg3_3, 33);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg10_3, 34);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.reduce_3, 35);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.line2_arg30_3, 36);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.del2, 37);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.add_button_rl, 38);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.add_button, 39);
        ItemFullCutEditBinding.sViewsWithIds.put(R.id.wenhao_tip, 40);
    }

    public ItemFullCutEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observable local fields; 0 means no observable ever
        // marks this binding dirty.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 41 must be greater than the largest slot in sViewsWithIds (40), or that view gets no
        // slot.
        Object[] objects = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        // Every field follows this pattern: an empty slot leaves the field null despite its
        // NonNull annotation, and a filled slot is cast to the type that the layout gives for that
        // id.
        this.addButton = objects[39] == null ? null : ((ImageView) objects[39]);
        this.addButtonRl = objects[38] == null ? null : ((RelativeLayout) objects[38]);
        this.container2 = objects[22] == null ? null : ((RelativeLayout) objects[22]);
        this.container3 = objects[30] == null ? null : ((RelativeLayout) objects[30]);
        this.containerRl = objects[12] == null ? null : ((RelativeLayout) objects[12]);
        this.del = objects[29] == null ? null : ((TextView) objects[29]);
        this.del2 = objects[37] == null ? null : ((TextView) objects[37]);
        this.delete = objects[4] == null ? null : ((ImageView) objects[4]);
        this.full = objects[15] == null ? null : ((EditText) objects[15]);
        this.full2 = objects[24] == null ? null : ((EditText) objects[24]);
        this.full3 = objects[32] == null ? null : ((EditText) objects[32]);
        this.line2Arg1 = objects[14] == null ? null : ((TextView) objects[14]);
        this.line2Arg10 = objects[17] == null ? null : ((TextView) objects[17]);
        this.line2Arg102 = objects[26] == null ? null : ((TextView) objects[26]);
        this.line2Arg103 = objects[34] == null ? null : ((TextView) objects[34]);
        this.line2Arg12 = objects[23] == null ? null : ((TextView) objects[23]);
        this.line2Arg13 = objects[31] == null ? null : ((TextView) objects[31]);
        this.line2Arg3 = objects[16] == null ? null : ((TextView) objects[16]);
        this.line2Arg30 = objects[19] == null ? null : ((TextView) objects[19]);
        this.line2Arg302 = objects[28] == null ? null : ((TextView) objects[28]);
        this.line2Arg303 = objects[36] == null ? null : ((TextView) objects[36]);
        this.line2Arg32 = objects[25] == null ? null : ((TextView) objects[25]);
        this.line2Arg33 = objects[33] == null ? null : ((TextView) objects[33]);
        this.listLabel = objects[13] == null ? null : ((TextView) objects[13]);
        this.mboundView0 = objects[0] == null ? null : ((RelativeLayout) objects[0]);
        // Clears the layout tag string on the root. Once that string is gone, the bind check below
        // fails on this view, so it cannot be bound a second time.
        this.mboundView0.setTag((Object) null);
        this.pic = objects[3] == null ? null : ((ImageView) objects[3]);
        this.postion = objects[2] == null ? null : ((TextView) objects[2]);
        this.reduce = objects[18] == null ? null : ((EditText) objects[18]);
        this.reduce2 = objects[27] == null ? null : ((EditText) objects[27]);
        this.reduce3 = objects[35] == null ? null : ((EditText) objects[35]);
        this.rl1 = objects[1] == null ? null : ((RelativeLayout) objects[1]);
        this.rl2 = objects[5] == null ? null : ((LinearLayout) objects[5]);
        this.rl3 = objects[7] == null ? null : ((LinearLayout) objects[7]);
        this.rl4 = objects[9] == null ? null : ((LinearLayout) objects[9]);
        this.rl5 = objects[11] == null ? null : ((LinearLayout) objects[11]);
        this.shangbufengding = objects[20] == null ? null : ((TextView) objects[20]);
        this.shangpingfenlei = objects[6] == null ? null : ((TextView) objects[6]);
        this.smgPrice = objects[10] == null ? null : ((TextView) objects[10]);
        this.title = objects[8] == null ? null : ((TextView) objects[8]);
        this.wenhao = objects[21] == null ? null : ((ImageView) objects[21]);
        this.wenhaoTip = objects[40] == null ? null : ((TextView) objects[40]);
        // Records this binding on the root, so the data-binding library can later return it for
        // that view.
        this.setRootTag(root);
        // Runs last so the rebind is requested only after every field is assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags take the instance lock, so a flag set from another
        // thread is seen by hasPendingBindings and executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 set at the start of
            // construction.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so running the bindings only marks them done and changes no
            // view.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // With no observable fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object o) {
        return true;
    }

    @NonNull
    public static ItemFullCutEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFullCutEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.item_full_cut_edit, viewGroup, b, bindingComponent);
    }

    @NonNull
    public static ItemFullCutEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFullCutEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Goes through bind rather than DataBindingUtil, so the tag check below applies to the
        // freshly inflated view too.
        return bind(layoutInflater.inflate(R.layout.item_full_cut_edit, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemFullCutEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFullCutEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of the inflated layout must carry exactly this tag string. A view from another
        // layout, or one already bound (its tag was cleared), fails the check, and the exception
        // message shows the tag it found.
        if (!"layout/item_full_cut_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFullCutEditBinding(bindingComponent, view);
    }
}

/*
 * Wraps the item_list_head layout so callers reach its views through typed fields instead of
 * looking each one up. The static table pairs each view id with a slot number. The constructor has
 * the framework walk the inflated tree once and fill a 53-slot array from that table, then casts
 * each slot into its field. Every inflate and bind overload ends in that constructor, and only
 * after the root's tag matches this layout. The layout declares no variables or observable fields,
 * so the dirty flag only records whether the first, empty binding pass has run.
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

public class ItemListHeadBinding extends ViewDataBinding {

    /**
     * Stays null because the layout embeds no other bound layouts; mapBindings receives it as the
     * include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot in the array that mapBindings builds. Each slot must be unique and
        // between 1 and 52, because slot 0 holds the root and the array has 53 entries. For
        // example, store is paired with 52 and read back as bindings[52]. Adding a view means a
        // new slot 53, a larger count in the constructor and a matching field assignment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left1, 1);
        sViewsWithIds.put(R.id.center1, 2);
        sViewsWithIds.put(R.id.right1, 3);
        sViewsWithIds.put(R.id.left2, 4);
        sViewsWithIds.put(R.id.center2, 5);
        sViewsWithIds.put(R.id.right2, 6);
        sViewsWithIds.put(R.id.left3, 7);
        sViewsWithIds.put(R.id.center3, 8);
        sViewsWithIds.put(R.id.right3, 9);
        sViewsWithIds.put(R.id.left4, 10);
        sViewsWithIds.put(R.id.center4, 11);
        sViewsWithIds.put(R.id.right4, 12);
        sViewsWithIds.put(R.id.left5, 13);
        sViewsWithIds.put(R.id.center5, 14);
        sViewsWithIds.put(R.id.right5, 15);
        sViewsWithIds.put(R.id.act_statistical_graphical, 16);
        // The order of these entries does not matter: each id found in the tree is looked up here
        // and its view is stored at the paired slot.
        sViewsWithIds.put(R.id.textView7, 17);
        sViewsWithIds.put(R.id.today_profit, 18);
        sViewsWithIds.put(R.id.graphic_lay, 19);
        sViewsWithIds.put(R.id.income_lay, 20);
        sViewsWithIds.put(R.id.tv_in2, 21);
        sViewsWithIds.put(R.id.tv_in1, 22);
        sViewsWithIds.put(R.id.tv_in, 23);
        sViewsWithIds.put(R.id.expenses_lay, 24);
        sViewsWithIds.put(R.id.tv_out2, 25);
        sViewsWithIds.put(R.id.tv_out1, 26);
        sViewsWithIds.put(R.id.tv_out, 27);
        sViewsWithIds.put(R.id.view, 28);
        sViewsWithIds.put(R.id.textView8, 29);
        sViewsWithIds.put(R.id.lost_lay, 30);
        sViewsWithIds.put(R.id.lost, 31);
        sViewsWithIds.put(R.id.icon_arg0, 32);
        sViewsWithIds.put(R.id.look_all, 33);
        sViewsWithIds.put(R.id.icon_arg1, 34);
        sViewsWithIds.put(R.id.ll1, 35);
        sViewsWithIds.put(R.id.pic1, 36);
        sViewsWithIds.put(R.id.name1, 37);
        sViewsWithIds.put(R.id.count1, 38);
        sViewsWithIds.put(R.id.price1, 39);
        sViewsWithIds.put(R.id.ll2, 40);
        sViewsWithIds.put(R.id.pic2, 41);
        sViewsWithIds.put(R.id.name2, 42);
        sViewsWithIds.put(R.id.count2, 43);
        sViewsWithIds.put(R.id.price2, 44);
        sViewsWithIds.put(R.id.ll3, 45);
        sViewsWithIds.put(R.id.pic3, 46);
        sViewsWithIds.put(R.id.name3, 47);
        sViewsWithIds.put(R.id.count3, 48);
        sViewsWithIds.put(R.id.price3, 49);
        sViewsWithIds.put(R.id.head_label, 50);
        sViewsWithIds.put(R.id.app, 51);
        sViewsWithIds.put(R.id.store, 52);
    }
    /**
     * Fields are filled only in the constructor. If a table id is absent from the layout, its slot
     * stays empty and the field is null despite the annotation. If the id sits on a view of
     * another class, the cast throws ClassCastException when the binding is built.
     */
    @NonNull
    public final LinearLayout actStatisticalGraphical;
    @NonNull
    public final TextView app;
    @NonNull
    public final TextView center1;
    @NonNull
    public final TextView center2;
    @NonNull
    public final TextView center3;
    @NonNull
    public final TextView center4;
    @NonNull
    public final TextView center5;
    @NonNull
    public final TextView count1;
    @NonNull
    public final TextView count2;
    @NonNull
    public final TextView count3;
    @NonNull
    public final LinearLayout expensesLay;
    @NonNull
    public final RelativeLayout graphicLay;
    /**
     * head is the layout root, so it comes from slot 0 rather than from the id table.
     */
    @NonNull
    public final LinearLayout head;
    @NonNull
    public final LinearLayout headLabel;
    @NonNull
    public final ImageView iconArg0;
    @NonNull
    public final ImageView iconArg1;
    @NonNull
    public final LinearLayout incomeLay;
    @NonNull
    public final TextView left1;
    @NonNull
    public final TextView left2;
    @NonNull
    public final TextView left3;
    @NonNull
    public final TextView left4;
    @NonNull
    public final TextView left5;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final TextView lookAll;
    @NonNull
    public final TextView lost;
    @NonNull
    public final LinearLayout lostLay;
    @NonNull
    public final TextView name1;
    @NonNull
    public final TextView name2;
    @NonNull
    public final TextView name3;
    /**
     * The three pictures use a view class from the library module, so the layout must declare that
     * class for these casts to succeed.
     */
    @NonNull
    public final com.prinorio.library.views.AutoAdjustHeightImageView pic1;
    @NonNull
    public final com.prinorio.library.views.AutoAdjustHeightImageView pic2;
    @NonNull
    public final com.prinorio.library.views.AutoAdjustHeightImageView pic3;
    @NonNull
    public final TextView price1;
    @NonNull
    public final TextView price2;
    @NonNull
    public final TextView price3;
    @NonNull
    public final TextView right1;
    @NonNull
    public final TextView right2;
    @NonNull
    public final TextView right3;
    @NonNull
    public final TextView right4;
    @NonNull
    public final TextView right5;
    @NonNull
    public final TextView store;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView todayProfit;
    @NonNull
    public final TextView tvIn;
    @NonNull
    public final TextView tvIn1;
    @NonNull
    public final TextView tvIn2;
    @NonNull
    public final TextView tvOut;
    @NonNull
    public final TextView tvOut1;
    @NonNull
    public final TextView tvOut2;
    /**
     * Typed as plain View, so any widget class carrying this id passes the cast.
     */
    @NonNull
    public final View view;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with a single bit, and
     * executeBindings resets them to zero. Every read and write holds the instance lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemListHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 53 is the slot count: the root at 0 plus the 52 table entries. Each field below is a
        // cast of one slot of the returned array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds);
        this.actStatisticalGraphical = (LinearLayout) bindings[16];
        this.app = (TextView) bindings[51];
        this.center1 = (TextView) bindings[2];
        this.center2 = (TextView) bindings[5];
        this.center3 = (TextView) bindings[8];
        this.center4 = (TextView) bindings[11];
        this.center5 = (TextView) bindings[14];
        this.count1 = (TextView) bindings[38];
        this.count2 = (TextView) bindings[43];
        this.count3 = (TextView) bindings[48];
        this.expensesLay = (LinearLayout) bindings[24];
        this.graphicLay = (RelativeLayout) bindings[19];
        this.head = (LinearLayout) bindings[0];
        // Clears the layout tag string on the root, so passing this same root to bind again fails
        // its tag check.
        this.head.setTag(null);
        this.headLabel = (LinearLayout) bindings[50];
        this.iconArg0 = (ImageView) bindings[32];
        this.iconArg1 = (ImageView) bindings[34];
        this.incomeLay = (LinearLayout) bindings[20];
        this.left1 = (TextView) bindings[1];
        this.left2 = (TextView) bindings[4];
        this.left3 = (TextView) bindings[7];
        this.left4 = (TextView) bindings[10];
        this.left5 = (TextView) bindings[13];
        this.ll1 = (LinearLayout) bindings[35];
        this.ll2 = (LinearLayout) bindings[40];
        this.ll3 = (LinearLayout) bindings[45];
        this.lookAll = (TextView) bindings[33];
        this.lost = (TextView) bindings[31];
        this.lostLay = (LinearLayout) bindings[30];
        this.name1 = (TextView) bindings[37];
        this.name2 = (TextView) bindings[42];
        this.name3 = (TextView) bindings[47];
        this.pic1 = (com.prinorio.library.views.AutoAdjustHeightImageView) bindings[36];
        this.pic2 = (com.prinorio.library.views.AutoAdjustHeightImageView) bindings[41];
        this.pic3 = (com.prinorio.library.views.AutoAdjustHeightImageView) bindings[46];
        this.price1 = (TextView) bindings[39];
        this.price2 = (TextView) bindings[44];
        this.price3 = (TextView) bindings[49];
        this.right1 = (TextView) bindings[3];
        this.right2 = (TextView) bindings[6];
        this.right3 = (TextView) bindings[9];
        this.right4 = (TextView) bindings[12];
        this.right5 = (TextView) bindings[15];
        this.store = (TextView) bindings[52];
        this.textView7 = (TextView) bindings[17];
        this.textView8 = (TextView) bindings[29];
        this.todayProfit = (TextView) bindings[18];
        this.tvIn = (TextView) bindings[23];
        this.tvIn1 = (TextView) bindings[22];
        this.tvIn2 = (TextView) bindings[21];
        this.tvOut = (TextView) bindings[27];
        this.tvOut1 = (TextView) bindings[26];
        this.tvOut2 = (TextView) bindings[25];
        this.view = (View) bindings[28];
        // Stores this binding on the root view so the framework can find it from that view later.
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings reports true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the same lock that executeBindings clears it under, so the two
        // writes cannot interleave.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-bits start value.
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

    @NonNull
    public static ItemListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates by resource id and adds the result to root only when attachToRoot is true. A
        // null root leaves the root element's layout parameters unapplied.
        return DataBindingUtil.<ItemListHeadBinding>inflate(inflater, R.layout.item_list_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row comes back detached and its root layout attributes
        // produce no layout parameters.
        return bind(inflater.inflate(R.layout.item_list_head, null, false), bindingComponent);
    }
    @NonNull
    public static ItemListHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares the root's tag string with the one this layout carries. A view from another
        // layout, or a root whose tag this class already cleared, throws RuntimeException naming
        // the tag it found.
        if (!"layout/item_list_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListHeadBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

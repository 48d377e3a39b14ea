/*
 * Gives typed access to the views of the act_cashier layout, whose PercentRelativeLayout root is
 * exposed as containerBackground. Among the views are a DecoratedBarcodeView from the barcode
 * scanner library, a ListView, several texts and images, and plain View lines. Every inflate and
 * bind path reaches the constructor, which has the data binding runtime place the views into a
 * 22-slot array and casts each slot into its field. No data is bound, so the dirty flag set by
 * invalidateAll only tells hasPendingBindings whether executeBindings has run since.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActCashierBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids 1 to 21 each take their own slot, and the constructor reads the slots by these
        // numbers, so a slot number here and its cast there have to change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan, 1);
        sViewsWithIds.put(R.id.capture_container, 2);
        sViewsWithIds.put(R.id.scan_hint_fram, 3);
        sViewsWithIds.put(R.id.scan_hint, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.add_hint, 6);
        sViewsWithIds.put(R.id.add_special, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.up_down, 9);
        sViewsWithIds.put(R.id.up_down_text, 10);
        sViewsWithIds.put(R.id.top_line, 11);
        sViewsWithIds.put(R.id.top, 12);
        sViewsWithIds.put(R.id.listview, 13);
        sViewsWithIds.put(R.id.bottom_line, 14);
        sViewsWithIds.put(R.id.bottom, 15);
        sViewsWithIds.put(R.id.xianjin, 16);
        sViewsWithIds.put(R.id.zaixian, 17);
        sViewsWithIds.put(R.id.pay_mode, 18);
        sViewsWithIds.put(R.id.weixin, 19);
        sViewsWithIds.put(R.id.zhifubao, 20);
        sViewsWithIds.put(R.id.sum, 21);
    }

    @NonNull
    public final TextView addHint;
    @NonNull
    public final ImageView addSpecial;
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final DecoratedBarcodeView captureContainer;
    @NonNull
    public final PercentRelativeLayout containerBackground;
    @NonNull
    public final View line1;
    @NonNull
    public final ListView listview;
    @NonNull
    public final LinearLayout payMode;
    @NonNull
    public final PercentRelativeLayout scan;
    @NonNull
    public final TextView scanHint;
    @NonNull
    public final LinearLayout scanHintFram;
    @NonNull
    public final TextView sum;
    @NonNull
    public final TextView top;
    @NonNull
    public final View topLine;
    @NonNull
    public final RelativeLayout upDown;
    @NonNull
    public final TextView upDownText;
    @NonNull
    public final ImageView weixin;
    @NonNull
    public final TextView xianjin;
    @NonNull
    public final TextView zaixian;
    @NonNull
    public final ImageView zhifubao;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The all-ones initial value of mDirtyFlags is assigned before this body runs, and
     * invalidateAll at the end replaces it with 1.
     */
    public ActCashierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 is the root slot plus the 21 id slots. For example, R.id.sum was put at 21, so
        // bindings[21] is the last slot and is cast to TextView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.addHint = (TextView) bindings[6];
        this.addSpecial = (ImageView) bindings[7];
        this.back = (ImageView) bindings[5];
        this.bottom = (LinearLayout) bindings[15];
        this.bottomLine = (View) bindings[14];
        // The barcode view is cast like any other slot. If the view at R.id.capture_container were
        // not a DecoratedBarcodeView, this cast would throw ClassCastException during
        // construction.
        this.captureContainer = (DecoratedBarcodeView) bindings[2];
        // The root in slot 0 is kept in a public field, so callers can reach it as
        // containerBackground.
        this.containerBackground = (PercentRelativeLayout) bindings[0];
        // Clears the layout marker tag once mapBindings has read it; setRootTag then links this
        // binding to the root.
        this.containerBackground.setTag(null);
        this.line1 = (View) bindings[8];
        this.listview = (ListView) bindings[13];
        this.payMode = (LinearLayout) bindings[18];
        this.scan = (PercentRelativeLayout) bindings[1];
        this.scanHint = (TextView) bindings[4];
        this.scanHintFram = (LinearLayout) bindings[3];
        this.sum = (TextView) bindings[21];
        this.top = (TextView) bindings[12];
        this.topLine = (View) bindings[11];
        this.upDown = (RelativeLayout) bindings[9];
        this.upDownText = (TextView) bindings[10];
        this.weixin = (ImageView) bindings[19];
        this.xianjin = (TextView) bindings[16];
        this.zaixian = (TextView) bindings[17];
        this.zhifubao = (ImageView) bindings[20];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single set bit keeps hasPendingBindings true until executeBindings zeroes it;
            // requestRebind schedules that pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is reported as set and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as hasPendingBindings; no view is written
        // afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActCashierBinding>inflate(inflater, com.prinorio.cooperate.R.layout.act_cashier, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCashierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the new root is checked and wrapped by bind like any
        // view passed in from outside.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.act_cashier, null, false), bindingComponent);
    }

    @NonNull
    public static ActCashierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCashierBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a different tag, or none, throws a
        // RuntimeException naming the tag.
        if (!"layout/act_cashier_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCashierBinding(bindingComponent, view);
    }
}

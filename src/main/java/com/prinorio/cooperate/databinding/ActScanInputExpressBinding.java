/*
 * Gives typed fields for the views of the act_scan_input_express screen, whose
 * PercentRelativeLayout root wraps a DecoratedBarcodeView scanner area, hint texts, back and add
 * images, a ListView and a confirm text inside a bottom FrameLayout. Every inflate and bind
 * overload reaches the constructor, either through DataBindingUtil.inflate or through bind's tag
 * check. The constructor lets mapBindings walk the tree once into a 15-slot array and casts each
 * slot to its field type. No variables or observable fields are declared, so the only binding work
 * is clearing one dirty bit after the first pass.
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

import com.prinorio.cooperate.R;

public class ActScanInputExpressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
        sViewsWithIds.put(R.id.listview, 12);
        sViewsWithIds.put(R.id.bottom, 13);
        sViewsWithIds.put(R.id.confirm, 14);
    }
    @NonNull
    public final android.widget.TextView addHint;
    @NonNull
    public final android.widget.ImageView addSpecial;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.FrameLayout bottom;
    @NonNull
    public final com.journeyapps.barcodescanner.DecoratedBarcodeView captureContainer;
    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    public final com.zhy.android.percent.support.PercentRelativeLayout containerBackground;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.widget.ListView listview;
    @NonNull
    public final com.zhy.android.percent.support.PercentRelativeLayout scan;
    @NonNull
    public final android.widget.TextView scanHint;
    @NonNull
    public final android.widget.LinearLayout scanHintFram;
    @NonNull
    public final android.view.View topLine;
    @NonNull
    public final android.widget.RelativeLayout upDown;
    @NonNull
    public final android.widget.TextView upDownText;

    /**
     * Each cast must match the view type in the layout, or construction fails with a
     * ClassCastException. The root, containerBackground, is bindings[0]; its marker tag is cleared
     * before setRootTag stores this binding on it.
     */
    public ActScanInputExpressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addHint = (android.widget.TextView) bindings[6];
        this.addSpecial = (android.widget.ImageView) bindings[7];
        this.back = (android.widget.ImageView) bindings[5];
        this.bottom = (android.widget.FrameLayout) bindings[13];
        this.captureContainer = (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[2];
        this.confirm = (android.widget.TextView) bindings[14];
        this.containerBackground = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[0];
        this.containerBackground.setTag(null);
        this.line1 = (android.view.View) bindings[8];
        this.listview = (android.widget.ListView) bindings[12];
        this.scan = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[1];
        this.scanHint = (android.widget.TextView) bindings[4];
        this.scanHintFram = (android.widget.LinearLayout) bindings[3];
        this.topLine = (android.view.View) bindings[11];
        this.upDown = (android.widget.RelativeLayout) bindings[9];
        this.upDownText = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1, the only flag this class defines, then asks for a rebind so that
     * executeBindings runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActScanInputExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActScanInputExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActScanInputExpressBinding) DataBindingUtil.inflate(inflater, com.prinorio.cooperate.R.layout.act_scan_input_express, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActScanInputExpressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActScanInputExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.act_scan_input_express, null, false), bindingComponent);
    }

    @NonNull
    public static ActScanInputExpressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActScanInputExpressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_scan_input_express_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActScanInputExpressBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

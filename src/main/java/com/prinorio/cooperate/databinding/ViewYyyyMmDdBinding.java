/*
 * Holds typed references to the views of the view_yyyy_mm_dd layout. The RelativeLayout root panel
 * holds a title bar with a cancel button and a title, and a commit button. It also holds a row of
 * three PickerView columns (left, center, right), each in its own RelativeLayout with a TextView,
 * and a second row of two (left2, right2), each with a TextView. The constructor asks mapBindings
 * to fill an array by the id table, then casts each slot into its field. Without variables or
 * observed fields, the dirty flag only tracks whether the one pending rebind has run.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.shopset.component.PickerView;

public class ViewYyyyMmDdBinding extends ViewDataBinding {
    /**
     * No other binding layouts are included, so mapBindings gets no include information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final PickerView center;
    @NonNull
    public final RelativeLayout centerRe;
    @NonNull
    public final TextView centerTv;
    @NonNull
    public final TextView commitButton;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout content2;
    @NonNull
    public final PickerView left;
    @NonNull
    public final PickerView left2;
    @NonNull
    public final RelativeLayout leftRe;
    @NonNull
    public final TextView leftTv;
    @NonNull
    public final TextView leftTv2;
    /**
     * Nonzero means a rebind is pending: the constructor and invalidateAll set it, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout reCommonCancel;
    @NonNull
    public final RelativeLayout reCommonSure;
    @NonNull
    public final PickerView right;
    @NonNull
    public final PickerView right2;
    @NonNull
    public final RelativeLayout rightRe;
    @NonNull
    public final TextView rightTv;
    @NonNull
    public final TextView rightTv2;
    @NonNull
    public final RelativeLayout timePickerPannel;
    @NonNull
    public final RelativeLayout timePickerViewRl;
    @NonNull
    public final TextView timePickerViewTitle;
    @NonNull
    public final RelativeLayout timePickerViewTitleBar;

    static {
        // Maps each view's resource id to its slot in the mapBindings array; slot 0 is reserved
        // for the tagged root, so the indexes run 1 to 22 and the array needs 23 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_picker_view_rl, 1);
        sViewsWithIds.put(R.id.time_picker_view_title_bar, 2);
        sViewsWithIds.put(R.id.re_common_cancel, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
        sViewsWithIds.put(R.id.time_picker_view_title, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.left_re, 7);
        // left and right take their ids from com.prinorio.tencentim.R. The lookup matches on that
        // class's values, so the layout's ids must resolve to the same numbers or these slots stay
        // null.
        sViewsWithIds.put(com.prinorio.tencentim.R.id.left, 8);
        sViewsWithIds.put(R.id.left_tv, 9);
        sViewsWithIds.put(R.id.center_re, 10);
        sViewsWithIds.put(R.id.center, 11);
        sViewsWithIds.put(R.id.center_tv, 12);
        sViewsWithIds.put(R.id.right_re, 13);
        sViewsWithIds.put(com.prinorio.tencentim.R.id.right, 14);
        sViewsWithIds.put(R.id.right_tv, 15);
        sViewsWithIds.put(R.id.content2, 16);
        sViewsWithIds.put(R.id.left2, 17);
        sViewsWithIds.put(R.id.left_tv2, 18);
        sViewsWithIds.put(R.id.right2, 19);
        sViewsWithIds.put(R.id.right_tv2, 20);
        sViewsWithIds.put(R.id.re_common_sure, 21);
        sViewsWithIds.put(R.id.commit_button, 22);
    }

    public ViewYyyyMmDdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed local fields, consistent with onFieldChange returning false for
        // everything.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // For example, the view with R.id.center lands in slot 11 and becomes the center
        // PickerView field. An id the layout lacks leaves its slot null, and a view of another
        // class than its cast throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.cancelBtn = (TextView) bindings[4];
        this.center = (PickerView) bindings[11];
        this.centerRe = (RelativeLayout) bindings[10];
        this.centerTv = (TextView) bindings[12];
        this.commitButton = (TextView) bindings[22];
        this.content = (LinearLayout) bindings[6];
        this.content2 = (LinearLayout) bindings[16];
        this.left = (PickerView) bindings[8];
        this.left2 = (PickerView) bindings[17];
        this.leftRe = (RelativeLayout) bindings[7];
        this.leftTv = (TextView) bindings[9];
        this.leftTv2 = (TextView) bindings[18];
        this.reCommonCancel = (RelativeLayout) bindings[3];
        this.reCommonSure = (RelativeLayout) bindings[21];
        this.right = (PickerView) bindings[14];
        this.right2 = (PickerView) bindings[19];
        this.rightRe = (RelativeLayout) bindings[13];
        this.rightTv = (TextView) bindings[15];
        this.rightTv2 = (TextView) bindings[20];
        this.timePickerPannel = (RelativeLayout) bindings[0];
        // Clears the layout tag once mapping has used it; setRootTag then attaches this binding to
        // the root so that later lookups through DataBindingUtil can return it.
        this.timePickerPannel.setTag(null);
        this.timePickerViewRl = (RelativeLayout) bindings[1];
        this.timePickerViewTitle = (TextView) bindings[5];
        this.timePickerViewTitleBar = (RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs with executeBindings and hasPendingBindings so that the flag is never
            // read half-updated across threads.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can request a rebind through this path.
        return false;
    }

    /**
     * There is nothing to bind, so this only clears the pending flag; the local copy is not used
     * further.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewYyyyMmDdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewYyyyMmDdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for R.layout.view_yyyy_mm_dd, and the cast assumes
        // it is this class; attachToRoot true also adds the view to root.
        return (ViewYyyyMmDdBinding) DataBindingUtil.inflate(inflater, R.layout.view_yyyy_mm_dd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewYyyyMmDdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewYyyyMmDdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent with attachToRoot false leaves the root's layout parameters
        // unresolved until a caller adds the view somewhere.
        return bind(inflater.inflate(R.layout.view_yyyy_mm_dd, null, false), bindingComponent);
    }

    @NonNull
    public static ViewYyyyMmDdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewYyyyMmDdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/view_yyyy_mm_dd_0 is accepted. A null tag or another layout's
        // tag, such as layout/view_scroll_linearlayout_0, throws the RuntimeException below, with
        // the tag in its message.
        if ("layout/view_yyyy_mm_dd_0".equals(view.getTag())) {
            return new ViewYyyyMmDdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

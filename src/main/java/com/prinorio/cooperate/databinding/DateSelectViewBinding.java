/*
 * Wraps an inflated date_select_view tree. Slot 0 is the root panel, published as
 * timePickerPannel, and slots 1 to 7 hold re_common_cancel, the title, re_common_sure, two
 * TextViews and two PickerView instances. The constructor sets every dirty bit, maps and casts the
 * eight slots, then narrows the flags to 0x1. It then schedules a pass that only clears them, as
 * nothing is bound to data.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.shopset.component.PickerView;

/**
 * Holds the views of R.layout.date_select_view, a panel with one or two PickerView lists. The
 * layout declares no variables, so binding only tracks a dirty flag.
 */
public class DateSelectViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView first;
    /**
     * Has no initializer, so it stays 0 until the constructor sets it to -1.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout reCommonCancel;
    @NonNull
    public final RelativeLayout reCommonSure;
    @NonNull
    public final TextView second;
    /**
     * The root view is public here, so it is reachable both as this field and through getRoot().
     */
    @NonNull
    public final RelativeLayout timePickerPannel;
    @NonNull
    public final TextView timePickerViewTitle;
    @NonNull
    public final PickerView timePv;
    @NonNull
    public final PickerView timePv2;

    static {
        // Slot 0 is the root panel, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        // Each number is the index the constructor reads; for example, time_pv at 5 becomes timePv
        // and time_pv2 at 7 becomes timePv2.
        sViewsWithIds.put(R.id.re_common_cancel, 1);
        sViewsWithIds.put(R.id.time_picker_view_title, 2);
        sViewsWithIds.put(R.id.re_common_sure, 3);
        sViewsWithIds.put(R.id.first, 4);
        sViewsWithIds.put(R.id.time_pv, 5);
        sViewsWithIds.put(R.id.second, 6);
        sViewsWithIds.put(R.id.time_pv2, 7);
    }

    public DateSelectViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets all 64 bits before mapping; invalidateAll at the end narrows it to 0x1.
        this.mDirtyFlags = -1;
        // 8 is the highest slot, 7, plus one; the root lands in slot 0 through its layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.first = (TextView) bindings[4];
        this.reCommonCancel = (RelativeLayout) bindings[1];
        this.reCommonSure = (RelativeLayout) bindings[3];
        this.second = (TextView) bindings[6];
        this.timePickerPannel = (RelativeLayout) bindings[0];
        this.timePickerPannel.setTag(null);
        this.timePickerViewTitle = (TextView) bindings[2];
        this.timePv = (PickerView) bindings[5];
        this.timePv2 = (PickerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 0 only, the single flag this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so both the -1 set during construction and the 1 from
            // invalidateAll report a pending pass.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, stores nothing and reports success for all of them.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since no view takes data from a variable.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DateSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DateSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates date_select_view into root, attached only when attachToRoot is true; the cast
        // relies on DataBindingUtil's mapper returning this class for that layout.
        return (DateSelectViewBinding) DataBindingUtil.inflate(inflater, R.layout.date_select_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DateSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DateSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.date_select_view, null, false), bindingComponent);
    }

    @NonNull
    public static DateSelectViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DateSelectViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged as this layout's root is wrapped; otherwise the exception below
        // carries the tag that was found.
        if ("layout/date_select_view_0".equals(view.getTag())) {
            return new DateSelectViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

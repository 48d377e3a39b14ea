/*
 * Gives typed access to the views of the act_bargain_price_setting layout under a RelativeLayout
 * root: a title bar, a LinearLayout, an ImageView, name, status and time texts, a refresh layout
 * with a list, and a button text. The inflate and bind methods all reach the constructor. The
 * constructor has the data binding runtime place the views into a ten-slot array and casts each
 * slot into its field. Nothing is bound from data, so the dirty flag only tracks whether a
 * scheduled executeBindings has run yet.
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
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

public class ActBargainPriceSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 follow the numbers given here, and the constructor reads the same numbers.
        // Adding a view therefore means a new slot here, a larger count in mapBindings and a
        // matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.dot, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.status, 5);
        // This id comes from the com.prinorio.tencentim resource class, not from this module's R. The
        // time view in the layout must carry that id for slot 6 to be filled.
        sViewsWithIds.put(com.prinorio.tencentim.R.id.time, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.button, 9);
    }

    @NonNull
    public final TextView button;
    @NonNull
    public final ImageView dot;
    @NonNull
    public final ListView list;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView time;
    @Nullable
    public final View titleBar;

    public ActBargainPriceSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots hold the root at 0 plus nine id slots. If no view in the tree carries the time
        // id, slot 6 stays null, and so does the time field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.button = (TextView) bindings[9];
        this.dot = (ImageView) bindings[3];
        this.list = (ListView) bindings[8];
        this.ll = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The marker tag on the root is cleared once read, and setRootTag below links this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[4];
        this.refreshLayout = (SwipeRefreshLayout) bindings[7];
        this.status = (TextView) bindings[5];
        this.time = (TextView) bindings[6];
        this.titleBar = (View) bindings[1];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero flag so hasPendingBindings reports true, then requestRebind schedules
            // executeBindings to clear it.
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
        // The layout declares no variables, so any id returns true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock that hasPendingBindings uses, so a
        // check from another thread sees either the old value or zero.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActBargainPriceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBargainPriceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActBargainPriceSettingBinding>inflate(inflater, com.prinorio.cooperate.R.layout.act_bargain_price_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActBargainPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBargainPriceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind, which rejects it if the layout tag
        // is wrong.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.act_bargain_price_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActBargainPriceSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActBargainPriceSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including no tag, throws a RuntimeException that
        // shows the tag found.
        if (!"layout/act_bargain_price_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBargainPriceSettingBinding(bindingComponent, view);
    }
}

/*
 * Binds the act_add_bargain_activity layout. The constructor maps its views into 13 slots by index
 * and casts them to public fields, including two nested bindings for view_yyyy_mm_dd includes.
 * There are no variables or expressions, so executeBindings only clears mDirtyFlags and rebinds
 * the nested bindings. In mDirtyFlags, values 1 and 2 mark changes reported by the first and
 * second include, and value 4 is set by invalidateAll. hasPendingBindings and setLifecycleOwner
 * also pass through to both includes.
 */
package com.prinorio.cooperate.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class ActAddBargainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView button;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final LinearLayout item0;
    @NonNull
    public final LinearLayout item1;
    @NonNull
    public final View line0;
    @NonNull
    public final ListView list;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView separator;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final EditText title;
    @Nullable
    public final View titleBar;
    @Nullable
    public final ViewYyyyMmDdBinding yyyymmdd;
    @Nullable
    public final ViewYyyyMmDdBinding yyyymmdd2;
    private long mDirtyFlags;

    static {
        // Slot 0, the root, holds two includes that land in slots 2 and 3, both using
        // view_yyyy_mm_dd.
        sIncludes = new IncludedLayouts(13);
        sIncludes
                .setIncludes(0, new String[]{"view_yyyy_mm_dd", "view_yyyy_mm_dd"}, new int[]{2, 3},
                        new int[]{R.layout.view_yyyy_mm_dd, R.layout.view_yyyy_mm_dd});
        // Maps each view id to the slot the constructor reads, for example R.id.button to slot 12
        // and R.id.title_bar to slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.item0, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.line0, 6);
        sViewsWithIds.put(R.id.item1, 7);
        sViewsWithIds.put(R.id.start_time, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.end_time, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.button, 12);
    }

    public ActAddBargainActivityBinding(@NonNull DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // 2 is the number of locally observed fields, matching localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // All bits are set at first; invalidateAll at the end of the constructor replaces them
        // with 4.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.button = (TextView) bindings[12];
        this.endTime = (TextView) bindings[10];
        this.item0 = (LinearLayout) bindings[4];
        this.item1 = (LinearLayout) bindings[7];
        this.line0 = (View) bindings[6];
        this.list = (ListView) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root once its views are mapped.
        this.mboundView0.setTag(null);
        this.separator = (TextView) bindings[9];
        this.startTime = (TextView) bindings[8];
        this.title = (EditText) bindings[5];
        this.titleBar = (View) bindings[1];
        this.yyyymmdd = (ViewYyyyMmDdBinding) bindings[2];
        // Registers the included binding with this one as its container.
        this.setContainedBinding(this.yyyymmdd);
        this.yyyymmdd2 = (ViewYyyyMmDdBinding) bindings[3];
        this.setContainedBinding(this.yyyymmdd2);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks this binding with value 4, invalidates both includes and requests a rebind. It is
     * called from the constructor, so both includes must already be assigned by then.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.yyyymmdd.invalidateAll();
        this.yyyymmdd2.invalidateAll();
        this.requestRebind();
    }

    /**
     * True when its own flags are non-zero or when either include still has pending bindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.yyyymmdd.hasPendingBindings()) {
            return true;
        } else if (this.yyyymmdd2.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.yyyymmdd.setLifecycleOwner(lifecycleOwner);
        this.yyyymmdd2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * localFieldId 0 is yyyymmdd and 1 is yyyymmdd2; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeYyyymmdd((ViewYyyyMmDdBinding) object, fieldId);
            case 1:
                return this.onChangeYyyymmdd2((ViewYyyyMmDdBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts: it ORs value 1 into mDirtyFlags and returns true, and other field ids
     * return false. onChangeYyyymmdd2 does the same with value 2.
     */
    private boolean onChangeYyyymmdd(ViewYyyyMmDdBinding Yyyymmdd, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeYyyymmdd2(ViewYyyyMmDdBinding Yyyymmdd2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Flags are read and reset under the same lock the change handlers use, so a change reported
     * after this point sets bits for the next pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Both includes are rebound on every pass, whatever flags were set.
        executeBindingsOn(this.yyyymmdd);
        executeBindingsOn(this.yyyymmdd2);
    }

    /**
     * The overloads without a component use DataBindingUtil's default component.
     */
    @NonNull
    public static ActAddBargainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddBargainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable DataBindingComponent component) {
        return (ActAddBargainActivityBinding) DataBindingUtil
                .<ActAddBargainActivityBinding>inflate(inflater, R.layout.act_add_bargain_activity, root,
                        attachToRoot, component);
    }

    @NonNull
    public static ActAddBargainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddBargainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below applies.
        return bind(inflater.inflate(R.layout.act_add_bargain_activity,
                (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActAddBargainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddBargainActivityBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent component) {
        // The root view must carry the tag layout/act_add_bargain_activity_0. A view from any
        // other layout, or one whose tag was cleared, throws RuntimeException.
        if (!"layout/act_add_bargain_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActAddBargainActivityBinding(component, view);
        }
    }
}

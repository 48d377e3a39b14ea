/*
 * Wraps an inflated act_add_sale_give_activity view tree in typed fields. The constructor maps the
 * tree once into a 19-slot array and adopts two view_yyyy_mm_dd includes as child bindings. The
 * factories inflate the layout or take an existing view and finish in bind's tag check or in
 * DataBindingUtil. Pending work lives in one mDirtyFlags word, locked on this: invalidateAll
 * writes bit 0x4, the child callbacks OR in 0x1 or 0x2, and hasPendingBindings consults it before
 * the children. executeBindings zeroes it, then drives each child's own rebind.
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
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

public class ActAddSaleGiveActivityBinding extends ViewDataBinding {
    /**
     * Layout of the includes inside the mapped array, built once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to array slot; slots 0, 2 and 3 are left out because they belong to the root and
     * the two includes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView addGood;
    @NonNull
    public final RelativeLayout bottom;
    @NonNull
    public final TextView button;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final LinearLayout item0;
    @NonNull
    public final LinearLayout item1;
    @NonNull
    public final LinearLayout item2;
    @NonNull
    public final View line4;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final ListView list;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView separator;
    @NonNull
    public final View spe1;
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
    /**
     * Pending-work bits: 0x1 for yyyymmdd, 0x2 for yyyymmdd2, 0x4 for a full invalidation; a
     * change in only the second child after a bind pass yields 2.
     */
    private long mDirtyFlags;

    public ActAddSaleGiveActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves observable ids 0 and 1 for the two included bindings, dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // All bits set, so the object reads as pending from the moment it exists.
        this.mDirtyFlags = -1;
        // One tree walk fills 19 slots: root at 0, ids from sViewsWithIds at their listed slots,
        // and the includes at 2 and 3 as bound child bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, ActAddSaleGiveActivityBinding.sIncludes, ActAddSaleGiveActivityBinding.sViewsWithIds);
        this.addGood = (TextView) bindings[12];
        this.bottom = (RelativeLayout) bindings[17];
        this.button = (TextView) bindings[18];
        this.endTime = (TextView) bindings[10];
        this.item0 = (LinearLayout) bindings[4];
        this.item1 = (LinearLayout) bindings[7];
        this.item2 = (LinearLayout) bindings[11];
        this.line4 = (View) bindings[13];
        this.lineBottom = (View) bindings[16];
        this.list = (ListView) bindings[15];
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[14];
        this.separator = (TextView) bindings[9];
        this.spe1 = (View) bindings[6];
        this.startTime = (TextView) bindings[8];
        this.title = (EditText) bindings[5];
        this.titleBar = (View) bindings[1];
        this.yyyymmdd = (ViewYyyyMmDdBinding) bindings[2];
        // Makes the child forward its rebind requests here, so both children refresh within this
        // binding's pass.
        this.setContainedBinding(this.yyyymmdd);
        this.yyyymmdd2 = (ViewYyyyMmDdBinding) bindings[3];
        this.setContainedBinding(this.yyyymmdd2);
        // Stores this binding on the root view for later lookups; the root's own layout tag was
        // nulled just before, after mapping used it.
        this.setRootTag(root);
        // Placed after the includes are assigned, because invalidateAll calls into both; it queues
        // the first bind pass.
        this.invalidateAll();
    }

    @NonNull
    public static ActAddSaleGiveActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddSaleGiveActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates with root and attachToRoot and then binds.
        return DataBindingUtil.<ActAddSaleGiveActivityBinding>inflate(inflater, R.layout.act_add_sale_give_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAddSaleGiveActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddSaleGiveActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Parentless inflation means no container layout params; the result must pass bind's tag
        // check.
        return bind(inflater.inflate(R.layout.act_add_sale_give_activity, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActAddSaleGiveActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddSaleGiveActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws; equals returns false for null, and the message prints
        // the tag actually present.
        if (!"layout/act_add_sale_give_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAddSaleGiveActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any child bits with 0x4; the children are invalidated separately just
            // below.
            this.mDirtyFlags = 4L;
        }
        this.yyyymmdd.invalidateAll();
        this.yyyymmdd2.invalidateAll();
        // Queues executeBindings rather than running it now.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's flags under the lock first, then each child, and returns on
            // the first pending one.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.yyyymmdd.hasPendingBindings()) {
            return true;
        }
        if (this.yyyymmdd2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Both children share the owner passed here, keeping their observation tied to the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.yyyymmdd.setLifecycleOwner(lifecycleOwner);
        this.yyyymmdd2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only the two ids reserved in the constructor are recognised; anything else is not a
        // change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeYyyymmdd((ViewYyyyMmDdBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeYyyymmdd2((ViewYyyyMmDdBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeYyyymmdd(final ViewYyyyMmDdBinding yyyymmdd, final int fieldId) {
        // fieldId 0 marks the child dirty; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeYyyymmdd2(final ViewYyyyMmDdBinding yyyymmdd2, final int fieldId) {
        // Same rule as the first child but with bit 0x2, so the two changes stay distinguishable.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Ignores both arguments and reports every variable as set.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the flags in one locked block keeps a change made during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs each included binding's pending work after this binding's flags have been cleared.
        this.executeBindingsOn(this.yyyymmdd);
        this.executeBindingsOn(this.yyyymmdd2);
    }

    static {
        // Matches the 19-slot array; setIncludes index 0 marks the root slot as the parent of both
        // includes.
        sIncludes = new IncludedLayouts(19);
        String[] includeNames=new String[2];
        includeNames[0]="view_yyyy_mm_dd";
        includeNames[1]="view_yyyy_mm_dd";
        int[] includeIndexes=new int[2];
        includeIndexes[0]=2;
        includeIndexes[1]=3;
        int[] includeLayouts=new int[2];
        includeLayouts[0]=R.layout.view_yyyy_mm_dd;
        includeLayouts[1]=R.layout.view_yyyy_mm_dd;
        ActAddSaleGiveActivityBinding.sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        (sViewsWithIds = new SparseIntArray()).put(R.id.title_bar, 1);
        // Slots 2 and 3 are skipped in this table because they are reserved for the includes.
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.item0, 4);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.title, 5);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.spe1, 6);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.item1, 7);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.start_time, 8);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.separator, 9);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.end_time, 10);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.item2, 11);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.add_good, 12);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.line4, 13);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.refresh_layout, 14);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.list, 15);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.line_bottom, 16);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.bottom, 17);
        ActAddSaleGiveActivityBinding.sViewsWithIds.put(R.id.button, 18);
    }
}

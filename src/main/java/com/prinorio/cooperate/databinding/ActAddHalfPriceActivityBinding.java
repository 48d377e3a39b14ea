/*
 * Wraps an inflated act_add_half_price_activity view tree in typed fields. The constructor maps
 * the tree once into a 16-slot array, casts each slot into a field and adopts the two included
 * view_yyyy_mm_dd layouts as child bindings. The static factories either inflate the layout or
 * accept an existing view, and every path ends in the tag-checking bind or in DataBindingUtil. A
 * single mDirtyFlags word, guarded by synchronizing on this, records pending work. invalidateAll
 * and the child change callbacks set bits, hasPendingBindings reads them, and executeBindings
 * clears them before pushing the rebind down to both children.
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

public class ActAddHalfPriceActivityBinding extends ViewDataBinding {
    /**
     * Describes where the two included layouts sit in the mapped array; it is filled once in the
     * static block and passed to every mapBindings call.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slot in the bindings array; slots 0, 2 and 3 are absent
     * because they hold the root and the two includes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView addGood;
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
    public final View line0;
    @NonNull
    public final View line1;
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
    /**
     * Bit set of pending work: 0x1 and 0x2 mark a change in yyyymmdd and yyyymmdd2, and 0x4 marks
     * a full invalidation. For example, invalidateAll followed by a change in both children leaves
     * 4 | 1 | 2 = 7 until executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    public ActAddHalfPriceActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves local observable ids 0 and 1, which onFieldChange routes to the two
        // included bindings.
        super(bindingComponent, root, 2);
        // Starts with every bit set, so the binding counts as pending even before invalidateAll
        // replaces the value.
        this.mDirtyFlags = -1;
        // mapBindings walks the tree once and returns 16 slots: the root at 0, each id listed in
        // sViewsWithIds at its slot, and the two includes at 2 and 3 as already-bound child
        // bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, ActAddHalfPriceActivityBinding.sIncludes, ActAddHalfPriceActivityBinding.sViewsWithIds);
        this.addGood = (TextView) bindings[13];
        this.button = (TextView) bindings[15];
        this.endTime = (TextView) bindings[10];
        this.item0 = (LinearLayout) bindings[4];
        this.item1 = (LinearLayout) bindings[7];
        this.item2 = (LinearLayout) bindings[12];
        this.line0 = (View) bindings[6];
        this.line1 = (View) bindings[11];
        this.list = (ListView) bindings[14];
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.separator = (TextView) bindings[9];
        this.startTime = (TextView) bindings[8];
        this.title = (EditText) bindings[5];
        this.titleBar = (View) bindings[1];
        this.yyyymmdd = (ViewYyyyMmDdBinding) bindings[2];
        // Registering each include as contained lets its own rebind requests climb to this binding
        // instead of running on their own.
        this.setContainedBinding(this.yyyymmdd);
        this.yyyymmdd2 = (ViewYyyyMmDdBinding) bindings[3];
        this.setContainedBinding(this.yyyymmdd2);
        // Attaches this binding to the root view so later lookups on that view return it; the
        // root's layout tag was cleared just above, once mapping no longer needed it.
        this.setRootTag(root);
        // Must come after both includes are assigned, because invalidateAll dereferences them; it
        // also schedules the first bind pass.
        this.invalidateAll();
    }

    @NonNull
    public static ActAddHalfPriceActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ActAddHalfPriceActivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddHalfPriceActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind in one step, honouring root and attachToRoot.
        return DataBindingUtil.<ActAddHalfPriceActivityBinding>inflate(inflater, R.layout.act_add_half_price_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActAddHalfPriceActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return ActAddHalfPriceActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddHalfPriceActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params apply, then goes through bind
        // and its tag check.
        return bind(inflater.inflate(R.layout.act_add_half_price_activity, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActAddHalfPriceActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddHalfPriceActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag, for
        // which equals returns false; the message then shows the tag actually found.
        if (!"layout/act_add_half_price_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAddHalfPriceActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending child bits 0x1 and 0x2 are dropped; the children
            // are invalidated directly below instead.
            this.mDirtyFlags = 4L;
        }
        this.yyyymmdd.invalidateAll();
        this.yyyymmdd2.invalidateAll();
        // Schedules executeBindings instead of running it now.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock before either child is asked, and the first true
            // answer returns at once.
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
        // The children get the same owner, so all three observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.yyyymmdd.setLifecycleOwner(lifecycleOwner);
        this.yyyymmdd2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Ids 0 and 1 are the slots reserved by the constructor's count of 2; any other id reports
        // no change.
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
        // Only fieldId 0 counts as a change; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeYyyymmdd2(final ViewYyyyMmDdBinding yyyymmdd2, final int fieldId) {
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
        // Accepts every id without storing anything, so callers always see success.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and reset happen together under the lock, so a flag set by another thread
        // during the rebind survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each child runs its own pending bindings after this binding has cleared its flags.
        this.executeBindingsOn(this.yyyymmdd);
        this.executeBindingsOn(this.yyyymmdd2);
    }

    static {
        // Sized to 16 to match the bindings array; setIncludes with index 0 places both includes
        // as children of the root slot.
        sIncludes = new IncludedLayouts(16);
        String[] includeNames=new String[2];
        includeNames[0]="view_yyyy_mm_dd";
        includeNames[1]="view_yyyy_mm_dd";
        int[] includeIndexes=new int[2];
        includeIndexes[0]=2;
        includeIndexes[1]=3;
        int[] includeLayouts=new int[2];
        includeLayouts[0]=R.layout.view_yyyy_mm_dd;
        includeLayouts[1]=R.layout.view_yyyy_mm_dd;
        ActAddHalfPriceActivityBinding.sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        (sViewsWithIds = new SparseIntArray()).put(R.id.title_bar, 1);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.item0, 4);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.title, 5);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.line0, 6);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.item1, 7);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.start_time, 8);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.separator, 9);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.end_time, 10);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.line1, 11);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.item2, 12);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.add_good, 13);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.list, 14);
        ActAddHalfPriceActivityBinding.sViewsWithIds.put(R.id.button, 15);
    }
}

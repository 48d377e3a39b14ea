/*
 * Holds typed references to the views of the act_add_full_cut layout and runs the binding cycle
 * for the two date sub-layouts it includes. The constructor maps the inflated tree into 19 slots
 * once. After that, invalidateAll, the onChange helpers and executeBindings coordinate only
 * through the mDirtyFlags bitmask, which each method reads and writes under synchronized(this).
 * Bits 0x1 and 0x2 stand for the two includes and 0x4 for a full rebind, and executeBindings
 * clears them before passing work down to the includes. The static inflate and bind methods check
 * or supply the layout and then call the constructor.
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

public class ActAddFullCutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the 19 slots filled by mapBindings; slot 0, the root, hosts two includes of
    // view_yyyy_mm_dd that land in slots 2 and 3, which is where the constructor reads yyyymmdd
    // and yyyymmdd2.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, 
        new String[] {"view_yyyy_mm_dd", "view_yyyy_mm_dd"},
        new int[] {2, 3},
        new int[] {R.layout.view_yyyy_mm_dd, R.layout.view_yyyy_mm_dd});
    // Maps each view id to its slot number; the constructor casts bindings[n] by these same
    // numbers, so the two must change together or a view is cast to the wrong type.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.item0, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.spe1, 6);
    sViewsWithIds.put(R.id.item1, 7);
    sViewsWithIds.put(R.id.start_time, 8);
    sViewsWithIds.put(R.id.separator, 9);
    sViewsWithIds.put(R.id.end_time, 10);
    sViewsWithIds.put(R.id.item2, 11);
    sViewsWithIds.put(R.id.add_good, 12);
    sViewsWithIds.put(R.id.line4, 13);
    sViewsWithIds.put(R.id.refresh_layout, 14);
    sViewsWithIds.put(R.id.list, 15);
    sViewsWithIds.put(R.id.line_bottom, 16);
    sViewsWithIds.put(R.id.bottom, 17);
    sViewsWithIds.put(R.id.button, 18);
  }
  // views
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
  public final RelativeLayout item2;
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
  /**
   * Declared nullable, yet invalidateAll, hasPendingBindings, setLifecycleOwner and
   * executeBindings use both includes without a null check, so the layout has to provide both.
   */
  @Nullable
  public final ViewYyyyMmDdBinding yyyymmdd;
  @Nullable
  public final ViewYyyyMmDdBinding yyyymmdd2;

  public ActAddFullCutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the count of locally observed objects, matching the local field ids 0 and 1 handled
    // in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    this.addGood = (TextView) bindings[12];
    this.bottom = (RelativeLayout) bindings[17];
    this.button = (TextView) bindings[18];
    this.endTime = (TextView) bindings[10];
    this.item0 = (LinearLayout) bindings[4];
    this.item1 = (LinearLayout) bindings[7];
    this.item2 = (RelativeLayout) bindings[11];
    this.line4 = (View) bindings[13];
    this.lineBottom = (View) bindings[16];
    this.list = (ListView) bindings[15];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the root's plain tag removes the layout marker that bind checked, so a second bind
    // on the same view fails the tag check.
    this.mboundView0.setTag(null);
    this.refreshLayout = (SwipeRefreshLayout) bindings[14];
    this.separator = (TextView) bindings[9];
    this.spe1 = (View) bindings[6];
    this.startTime = (TextView) bindings[8];
    this.title = (EditText) bindings[5];
    this.titleBar = (View) bindings[1];
    this.yyyymmdd = (ViewYyyyMmDdBinding) bindings[2];
    setContainedBinding(this.yyyymmdd);
    this.yyyymmdd2 = (ViewYyyyMmDdBinding) bindings[3];
    setContainedBinding(this.yyyymmdd2);
    setRootTag(root);
    // Sets the full-rebind flag and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is flag 2, the catch-all bit; assigning instead of OR-ing drops any include bits,
        // which a full pass covers anyway.
        mDirtyFlags = 0x4L;
    }
    yyyymmdd.invalidateAll();
    yyyymmdd2.invalidateAll();
    // requestRebind schedules executeBindings rather than running it now, so several invalidations
    // in a row lead to one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Returns true as soon as this object's flags or either include has work; false only when all
    // three are clean.
    if (yyyymmdd.hasPendingBindings()) {
        return true;
    }
    if (yyyymmdd2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * No variables exist for this layout; both arguments are ignored and true is returned for every
   * id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    yyyymmdd.setLifecycleOwner(lifecycleOwner);
    yyyymmdd2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is yyyymmdd and 1 is yyyymmdd2; any other id returns false, which requests no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeYyyymmdd((ViewYyyyMmDdBinding) object, fieldId);
      case 1 :
        return onChangeYyyymmdd2((ViewYyyyMmDdBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 means all fields changed
  private boolean onChangeYyyymmdd(ViewYyyyMmDdBinding Yyyymmdd, int fieldId) {
    // Only fieldId 0, meaning the whole object, sets a bit: flags 0x0 become 0x1 and true asks for
    // a rebind, while a single-property change returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeYyyymmdd2(ViewYyyyMmDdBinding Yyyymmdd2, int fieldId) {
    // Sets bit 0x2, so both includes changing leaves 0x3.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing in one locked step means a change that arrives during the pass sets
        // a fresh bit for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The pass sets no view properties of its own; it runs each include's pending bindings,
    // yyyymmdd first.
    executeBindingsOn(yyyymmdd);
    executeBindingsOn(yyyymmdd2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ActAddFullCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActAddFullCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActAddFullCutBinding)DataBindingUtil.<ActAddFullCutBinding>inflate(inflater, R.layout.act_add_full_cut, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActAddFullCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so parent layout params are not applied, then goes through bind for
   * the tag check.
   */
  @NonNull
  public static ActAddFullCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.act_add_full_cut, null, false), bindingComponent);
  }
  @NonNull
  public static ActAddFullCutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActAddFullCutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from another layout, one with no tag, or one already bound here (its tag cleared in
    // the constructor) fails, and the message shows the tag found.
    if (!"layout/act_add_full_cut_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActAddFullCutBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): yyyymmdd
      flag 1 (0x2L): yyyymmdd2
      flag 2 (0x4L): null
    flag mapping end*/
}

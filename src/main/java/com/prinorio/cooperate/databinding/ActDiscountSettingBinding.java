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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

/**
 * Holds the views of act_discount_setting. The two date pickers are included bindings.
 */
public class ActDiscountSettingBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Both includes hang off the root (slot 0).
    sIncludes.setIncludes(0, 
        new String[] {"view_yyyy_mm_dd", "view_yyyy_mm_dd"},
        new int[] {2, 3},
        new int[] {R.layout.view_yyyy_mm_dd, R.layout.view_yyyy_mm_dd});
    // Slot numbers must match the casts in the constructor: 10 slots, root at 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.start_time, 5);
    sViewsWithIds.put(R.id.end_time, 6);
    sViewsWithIds.put(R.id.limit_buy_count, 7);
    sViewsWithIds.put(R.id.list_category, 8);
    sViewsWithIds.put(R.id.button, 9);
  }
  // views
  @NonNull
  public final TextView button;
  @NonNull
  public final TextView endTime;
  @NonNull
  public final EditText limitBuyCount;
  @NonNull
  public final ListView listCategory;
  @NonNull
  private final RelativeLayout mboundView0;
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

  public ActDiscountSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.button = (TextView) bindings[9];
    this.endTime = (TextView) bindings[6];
    this.limitBuyCount = (EditText) bindings[7];
    this.listCategory = (ListView) bindings[8];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the layout marker that bind checks, so a second bind on this root throws.
    this.mboundView0.setTag(null);
    this.startTime = (TextView) bindings[5];
    this.title = (EditText) bindings[4];
    this.titleBar = (View) bindings[1];
    this.yyyymmdd = (ViewYyyyMmDdBinding) bindings[2];
    setContainedBinding(this.yyyymmdd);
    this.yyyymmdd2 = (ViewYyyyMmDdBinding) bindings[3];
    setContainedBinding(this.yyyymmdd2);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    yyyymmdd.invalidateAll();
    yyyymmdd2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (yyyymmdd.hasPendingBindings()) {
        return true;
    }
    if (yyyymmdd2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id is ignored and true is always returned.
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
    switch (localFieldId) {
      case 0 :
        return onChangeYyyymmdd((ViewYyyyMmDdBinding) object, fieldId);
      case 1 :
        return onChangeYyyymmdd2((ViewYyyyMmDdBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeYyyymmdd(ViewYyyyMmDdBinding Yyyymmdd, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeYyyymmdd2(ViewYyyyMmDdBinding Yyyymmdd2, int fieldId) {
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    executeBindingsOn(yyyymmdd);
    executeBindingsOn(yyyymmdd2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ActDiscountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActDiscountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActDiscountSettingBinding)DataBindingUtil.<ActDiscountSettingBinding>inflate(inflater, R.layout.act_discount_setting, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActDiscountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActDiscountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.act_discount_setting, null, false), bindingComponent);
  }
  @NonNull
  public static ActDiscountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActDiscountSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root still carrying this layout's marker is accepted.
    if (!"layout/act_discount_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActDiscountSettingBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): yyyymmdd
      flag 1 (0x2L): yyyymmdd2
      flag 2 (0x4L): null
    flag mapping end*/
}

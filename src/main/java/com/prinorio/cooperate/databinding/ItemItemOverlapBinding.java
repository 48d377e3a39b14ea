/*
 * Wraps the item_item_overlap layout: a RelativeLayout root held privately, plus seven children
 * reached through public fields, namely two containers and five TextViews. Views enter through
 * inflate or bind, and every path ends in the constructor, where mapBindings resolves all ids in
 * one tree walk. The flag methods only record whether a rebind is pending, because executeBindings
 * writes nothing to the views.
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

public class ItemItemOverlapBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each child id its array slot, starting at 1 because slot 0 is the root. For example,
   * R.id._time maps to 2, and the constructor reads slot 2 into the field Time.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id._time, 2);
    sViewsWithIds.put(R.id.index, 3);
    sViewsWithIds.put(R.id.start_time, 4);
    sViewsWithIds.put(R.id.end_time, 5);
    sViewsWithIds.put(R.id.activity, 6);
    sViewsWithIds.put(R.id.button, 7);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout Time;
  @NonNull
  public final android.widget.TextView activity;
  @NonNull
  public final android.widget.TextView button;
  @NonNull
  public final android.widget.TextView endTime;
  @NonNull
  public final android.widget.TextView index;
  /**
   * Stays private because callers reach the root through the binding's root view. This field only
   * lets the constructor clear the root's tag.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final android.widget.TextView startTime;
  @NonNull
  public final android.widget.RelativeLayout top;

  /**
   * All bits set at creation means the binding counts as pending from the start. invalidateAll
   * narrows the value to 0x1, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1;
  public ItemItemOverlapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Eight slots are needed: the root plus the seven ids above. A missing id in the inflated tree
    // would leave its slot null, and the cast would then give a null field.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.Time = (android.widget.LinearLayout) bindings[2];
    this.activity = (android.widget.TextView) bindings[6];
    this.button = (android.widget.TextView) bindings[7];
    this.endTime = (android.widget.TextView) bindings[5];
    this.index = (android.widget.TextView) bindings[3];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removing the layout marker tag means bind would now reject this view. setRootTag then links
    // the binding to the root instead.
    this.mboundView0.setTag(null);
    this.startTime = (android.widget.TextView) bindings[4];
    this.top = (android.widget.RelativeLayout) bindings[1];
    setRootTag(root);
    // Forces one pending pass right after construction, scheduled through requestRebind.
    invalidateAll();
  }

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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    
      return variableSet;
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
    // batch finished
  }
  @NonNull
  public static ItemItemOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemItemOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemItemOverlapBinding>inflate(inflater, R.layout.item_item_overlap, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemItemOverlapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemItemOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the layout's own root, which bind then
    // tag-checks.
    return bind(inflater.inflate(R.layout.item_item_overlap, null, false), bindingComponent);
  }
  @NonNull
  public static ItemItemOverlapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemItemOverlapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
   // The view must carry exactly this layout's root marker. A null tag or another layout's tag
   // throws a RuntimeException that names the tag it found.
   if (!"layout/item_item_overlap_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemItemOverlapBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

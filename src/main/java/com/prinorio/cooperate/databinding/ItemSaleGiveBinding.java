/*
 * Wraps one inflated sale-give item, exposing activityName, status and time labels and a ListView
 * list under a private LinearLayout root. Callers get it from the inflate overloads or from bind,
 * which accepts only a root still carrying this layout's tag. The constructor then maps five
 * slots, takes the tag off, registers itself on the root and schedules a pass. With nothing to
 * bind, executeBindings only clears the dirty flag under the lock, and that flag is what
 * hasPendingBindings reads.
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
import android.widget.ListView;
import android.widget.TextView;

import com.prinorio.cooperate.R;

/**
 * Holds the views of item_sale_give. With no variables and no includes, flag 0 (0x1) is the only dirty bit.
 */
public class ItemSaleGiveBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the casts in the constructor: 5 slots, root at 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activityName, 1);
    sViewsWithIds.put(R.id.status, 2);
    sViewsWithIds.put(R.id.time, 3);
    sViewsWithIds.put(R.id.list, 4);
  }
  // views
  @NonNull
  public final TextView activityName;
  @NonNull
  public final ListView list;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView status;
  @NonNull
  public final TextView time;

  public ItemSaleGiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots: the root at 0 and the four ids at 1 to 4; a count of 4 or less would leave no
    // room for slot 4, the list.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.activityName = (TextView) bindings[1];
    this.list = (ListView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout marker that bind checks, so a second bind on this root throws.
    this.mboundView0.setTag(null);
    this.status = (TextView) bindings[2];
    this.time = (TextView) bindings[3];
    // Stores this binding on the root, where DataBindingUtil.getBinding finds it.
    setRootTag(root);
    // Schedules the first pass; until it runs hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only flag is 0x1, so assigning it replaces nothing that matters.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing inside the lock means an invalidateAll that comes later sets the bit again and
        // schedules another pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ItemSaleGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSaleGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false the parent only supplies LayoutParams to the inflated root.
    return (ItemSaleGiveBinding)DataBindingUtil.<ItemSaleGiveBinding>inflate(inflater, R.layout.item_sale_give, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSaleGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSaleGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the root gets no container LayoutParams before bind checks its tag.
    return bind(inflater.inflate(R.layout.item_sale_give, null, false), bindingComponent);
  }
  @NonNull
  public static ItemSaleGiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemSaleGiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root still carrying this layout's marker is accepted.
    if (!"layout/item_sale_give_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSaleGiveBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

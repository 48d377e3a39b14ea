/*
 * Holds the views of the item_item_sale_give layout: a LinearLayout root, a RelativeLayout child,
 * and two parallel groups each made of a LinearLayout, an icon, a count text and a name text.
 * Callers inflate or bind a view, and the constructor stores each view found by id in a final
 * field. Flag handling only tracks a pending rebind, since no data is pushed into the views here.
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

public class ItemItemSaleGiveBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 9 follow the tree order of the ids. The first group (ll1, icon1, count1, sgiName1)
   * takes slots 2 to 5 and the second group takes slots 6 to 9, while slot 0 is reserved for the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.click_item, 1);
    sViewsWithIds.put(R.id.ll1, 2);
    sViewsWithIds.put(R.id.icon1, 3);
    sViewsWithIds.put(R.id.count1, 4);
    sViewsWithIds.put(R.id.sgiName1, 5);
    sViewsWithIds.put(R.id.ll2, 6);
    sViewsWithIds.put(R.id.icon2, 7);
    sViewsWithIds.put(R.id.count2, 8);
    sViewsWithIds.put(R.id.sgiName2, 9);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout clickItem;
  @NonNull
  public final android.widget.TextView count1;
  @NonNull
  public final android.widget.TextView count2;
  @NonNull
  public final android.widget.ImageView icon1;
  @NonNull
  public final android.widget.ImageView icon2;
  @NonNull
  public final android.widget.LinearLayout ll1;
  @NonNull
  public final android.widget.LinearLayout ll2;
  @NonNull
  public final android.widget.TextView sgiName1;
  @NonNull
  public final android.widget.TextView sgiName2;
  /**
   * Holds the root view, read from slot 0. It is a LinearLayout, while clickItem in slot 1 is the
   * RelativeLayout.
   */
  @NonNull
  public final android.widget.LinearLayout tejiaLl;

  /**
   * The value -1 sets every bit, so hasPendingBindings is true before any pass has run.
   */
  private long mDirtyFlags = -1;
  public ItemItemSaleGiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Ten slots: one for the root plus nine mapped ids. For example, R.id.count2 is mapped to 8,
    // so bindings[8] becomes count2.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.clickItem = (android.widget.RelativeLayout) bindings[1];
    this.count1 = (android.widget.TextView) bindings[4];
    this.count2 = (android.widget.TextView) bindings[8];
    this.icon1 = (android.widget.ImageView) bindings[3];
    this.icon2 = (android.widget.ImageView) bindings[7];
    this.ll1 = (android.widget.LinearLayout) bindings[2];
    this.ll2 = (android.widget.LinearLayout) bindings[6];
    this.sgiName1 = (android.widget.TextView) bindings[5];
    this.sgiName2 = (android.widget.TextView) bindings[9];
    this.tejiaLl = (android.widget.LinearLayout) bindings[0];
    // Clearing this tag drops the layout marker, so calling bind again on the same root fails its
    // tag check. setRootTag then links this binding to the root.
    this.tejiaLl.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings pass, which only resets the flags.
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
  public static ItemItemSaleGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemItemSaleGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflation and binding go through DataBindingUtil with the given component. attachToRoot
    // decides whether the new view is added to root.
    return DataBindingUtil.<ItemItemSaleGiveBinding>inflate(inflater, R.layout.item_item_sale_give, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemItemSaleGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemItemSaleGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then routes through bind so the root's marker tag is
    // verified.
    return bind(inflater.inflate(R.layout.item_item_sale_give, null, false), bindingComponent);
  }
  @NonNull
  public static ItemItemSaleGiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemItemSaleGiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
   // Only a view tagged with this layout's root marker passes. Anything else, including a view
   // already bound here, throws with its current tag in the message.
   if (!"layout/item_item_sale_give_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemItemSaleGiveBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

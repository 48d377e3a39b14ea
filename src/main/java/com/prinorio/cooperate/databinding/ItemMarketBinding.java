/*
 * Wraps one inflated item_market view tree and hands out its eighteen id-mapped views as final
 * fields. bind checks the root's layout tag and then calls the constructor, which walks the tree
 * into nineteen slots, casts each slot to its field and queues a binding pass. The layout has no
 * expressions, so the only state is mDirtyFlags: invalidateAll sets it and executeBindings clears
 * it, both under synchronized(this). All inflate overloads lead either to DataBindingUtil.inflate
 * or to bind.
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
import android.widget.TextView;

import com.prinorio.cooperate.R;

/**
 * Holds the views of item_market, one goods row: picture, name, description, spec, price, monthly
 * sales, stock, restock tip and the row of up to four action texts with their dividers.
 */
public class ItemMarketBinding extends ViewDataBinding {
  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // 19 slots, root at 0; the views below are found by id.
    sViewsWithIds = new SparseIntArray();
    // Indices must stay unique and below the size passed to mapBindings, so adding a view means
    // raising that size as well.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.sub_title, 3);
    sViewsWithIds.put(R.id.goods_spec, 4);
    sViewsWithIds.put(R.id.price, 5);
    sViewsWithIds.put(R.id.sell, 6);
    sViewsWithIds.put(R.id.inventory_ll, 7);
    sViewsWithIds.put(R.id.inventory, 8);
    sViewsWithIds.put(R.id.buhuo_tip, 9);
    sViewsWithIds.put(R.id.line, 10);
    sViewsWithIds.put(R.id.text1, 11);
    sViewsWithIds.put(R.id.line1, 12);
    sViewsWithIds.put(R.id.text2, 13);
    sViewsWithIds.put(R.id.line2, 14);
    sViewsWithIds.put(R.id.text3, 15);
    sViewsWithIds.put(R.id.line3, 16);
    sViewsWithIds.put(R.id.text4, 17);
    sViewsWithIds.put(R.id.bottom, 18);
  }
  // views
  @NonNull
  public final View bottom;
  @NonNull
  public final TextView buhuoTip;
  @NonNull
  public final TextView goodsSpec;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView inventory;
  @NonNull
  public final LinearLayout inventoryLl;
  @NonNull
  public final View line;
  @NonNull
  public final View line1;
  @NonNull
  public final View line2;
  @NonNull
  public final View line3;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView price;
  @NonNull
  public final TextView sell;
  @NonNull
  public final TextView subTitle;
  @NonNull
  public final TextView text1;
  @NonNull
  public final TextView text2;
  @NonNull
  public final TextView text3;
  @NonNull
  public final TextView text4;
  @NonNull
  public final TextView title;

  public ItemMarketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Field initializers, including the all-ones mDirtyFlags, run right after this super call
    // returns and before the lines below.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    // bottom and the four line views are cast only to View, so any widget type fits them; the
    // other fields throw ClassCastException if the layout changes their type.
    this.bottom = (View) bindings[18];
    this.buhuoTip = (TextView) bindings[9];
    this.goodsSpec = (TextView) bindings[4];
    this.image = (ImageView) bindings[1];
    this.inventory = (TextView) bindings[8];
    this.inventoryLl = (LinearLayout) bindings[7];
    this.line = (View) bindings[10];
    this.line1 = (View) bindings[12];
    this.line2 = (View) bindings[14];
    this.line3 = (View) bindings[16];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag, so a second bind on the same root fails its tag check.
    this.mboundView0.setTag(null);
    this.price = (TextView) bindings[5];
    this.sell = (TextView) bindings[6];
    this.subTitle = (TextView) bindings[3];
    this.text1 = (TextView) bindings[11];
    this.text2 = (TextView) bindings[13];
    this.text3 = (TextView) bindings[15];
    this.text4 = (TextView) bindings[17];
    this.title = (TextView) bindings[2];
    // Attaches this binding to the root view so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with flag 0 alone.
        mDirtyFlags = 0x1L;
    }
    // Called with the lock released; it schedules executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until the first executeBindings pass.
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
    // Zero local fields were registered, so no observed change can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // With no expressions, zeroing the flags under the lock is the whole pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Adds the inflated root to root when attachToRoot is true; the cast relies on DataBindingUtil
    // building this class for this layout.
    return (ItemMarketBinding)DataBindingUtil.<ItemMarketBinding>inflate(inflater, R.layout.item_market, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, then checked by bind.
    return bind(inflater.inflate(R.layout.item_market, null, false), bindingComponent);
  }
  @NonNull
  public static ItemMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemMarketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root still tagged with "layout/item_market_0" passes; the message shows the actual
    // tag, which is "null" once the tag has been cleared.
    if (!"layout/item_market_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemMarketBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

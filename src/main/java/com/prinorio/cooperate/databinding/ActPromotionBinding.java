/*
 * Wraps an inflated act_promotion tree as typed view fields. The constructor has mapBindings
 * collect 18 views into an array, with the root in slot 0 and seventeen id'd views in the slots
 * the static table gives, and then casts each slot to its field. The layout declares no variables
 * or observables, so the flag methods only record that a binding pass is pending, and
 * executeBindings clears it. Instances come from the inflate overloads, which end in
 * DataBindingUtil or bind, or from bind on a root that still carries the layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

/**
 * Holds the views of act_promotion: the eight promotion tiles, each with its status label. With no variables and no includes, flag 0 (0x1) is the only dirty bit.
 */
public class ActPromotionBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array; filled once when the class loads.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the casts in the constructor: 18 slots, root at 0.
    sViewsWithIds = new SparseIntArray();
    // From slot 2 on, ids come in pairs: a RelativeLayout tile at the even slot and its TextView
    // at the next odd slot. For example, discount is at 6 and discount_info at 7, which matches
    // the casts in the constructor.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.manjian, 2);
    sViewsWithIds.put(R.id.manjian_info, 3);
    sViewsWithIds.put(R.id.tejia, 4);
    sViewsWithIds.put(R.id.tejia_info, 5);
    sViewsWithIds.put(R.id.discount, 6);
    sViewsWithIds.put(R.id.discount_info, 7);
    sViewsWithIds.put(R.id.half_price, 8);
    sViewsWithIds.put(R.id.half_price_info, 9);
    sViewsWithIds.put(R.id.sale_give, 10);
    sViewsWithIds.put(R.id.sale_give_label, 11);
    sViewsWithIds.put(R.id.full_cut, 12);
    sViewsWithIds.put(R.id.full_cut_label, 13);
    sViewsWithIds.put(R.id.full_discount, 14);
    sViewsWithIds.put(R.id.full_discount_label, 15);
    // The last pair is full_discount2 at 16 with full_cut_label2 at 17, read as fullDiscount2 and
    // fullCutLabel2.
    sViewsWithIds.put(R.id.full_discount2, 16);
    sViewsWithIds.put(R.id.full_cut_label2, 17);
  }
  // views
  @NonNull
  public final RelativeLayout discount;
  @NonNull
  public final TextView discountInfo;
  @NonNull
  public final RelativeLayout fullCut;
  @NonNull
  public final TextView fullCutLabel;
  @NonNull
  public final TextView fullCutLabel2;
  @NonNull
  public final RelativeLayout fullDiscount;
  @NonNull
  public final RelativeLayout fullDiscount2;
  @NonNull
  public final TextView fullDiscountLabel;
  @NonNull
  public final RelativeLayout halfPrice;
  @NonNull
  public final TextView halfPriceInfo;
  @NonNull
  public final RelativeLayout manjian;
  @NonNull
  public final TextView manjianInfo;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RelativeLayout saleGive;
  @NonNull
  public final TextView saleGiveLabel;
  @NonNull
  public final RelativeLayout tejia;
  @NonNull
  public final TextView tejiaInfo;
  /**
   * Typed as plain View, so the cast of slot 1 holds whatever class the title_bar view has.
   */
  @Nullable
  public final View titleBar;

  public ActPromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count is the highest slot, 17, plus one; a new id in the table needs this number raised
    // too, or its index falls outside the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    // Each cast throws ClassCastException if the view at that slot changes class in the layout; a
    // slot whose id is absent from the tree stays null.
    this.discount = (RelativeLayout) bindings[6];
    this.discountInfo = (TextView) bindings[7];
    this.fullCut = (RelativeLayout) bindings[12];
    this.fullCutLabel = (TextView) bindings[13];
    this.fullCutLabel2 = (TextView) bindings[17];
    this.fullDiscount = (RelativeLayout) bindings[14];
    this.fullDiscount2 = (RelativeLayout) bindings[16];
    this.fullDiscountLabel = (TextView) bindings[15];
    this.halfPrice = (RelativeLayout) bindings[8];
    this.halfPriceInfo = (TextView) bindings[9];
    this.manjian = (RelativeLayout) bindings[2];
    this.manjianInfo = (TextView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout marker that bind checks, so a second bind on this root throws.
    this.mboundView0.setTag(null);
    this.saleGive = (RelativeLayout) bindings[10];
    this.saleGiveLabel = (TextView) bindings[11];
    this.tejia = (RelativeLayout) bindings[4];
    this.tejiaInfo = (TextView) bindings[5];
    this.titleBar = (View) bindings[1];
    // Stores this binding on the root view so DataBindingUtil can later return it for that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces every bit with flag 0, the only one defined, so the all-ones starting value
        // collapses to 0x1.
        mDirtyFlags = 0x1L;
    }
    // Schedules a pass for later instead of running it now; the flag stays set until
    // executeBindings runs.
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
    // No variables are declared, so any id is ignored and true is always returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and zeroes the flags in one locked step; no view depends on data, so nothing else
    // happens and hasPendingBindings turns false.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ActPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates act_promotion into root, attaching only when attachToRoot is true,
    // and builds the binding through its mapper; the cast expects that mapper to produce this
    // class for this layout.
    return (ActPromotionBinding)DataBindingUtil.<ActPromotionBinding>inflate(inflater, R.layout.act_promotion, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the view
    // then goes to bind for the tag check.
    return bind(inflater.inflate(R.layout.act_promotion, null, false), bindingComponent);
  }
  @NonNull
  public static ActPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActPromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root still carrying this layout's marker is accepted.
    if (!"layout/act_promotion_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActPromotionBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the item_discount_setting view tree to typed fields: an inner LinearLayout, a select
 * ImageView, three TextViews and the root LinearLayout. The inflate factories either go through
 * DataBindingUtil or inflate the layout and pass the root to bind. bind accepts only a root tagged
 * with this layout's marker and then runs the constructor. The constructor maps six slots from the
 * tree, casts each into its field, clears the root marker, attaches the binding to the root and
 * schedules a first rebind. With no data expressions, rebinding does nothing but reset mDirtyFlags
 * under the instance lock.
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
 * Holds the views of item_discount_setting. With no variables and no includes, flag 0 (0x1) is the only dirty bit.
 */
public class ItemDiscountSettingBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout declares no include tags.
    sIncludes = null;
    // Slot numbers must match the casts in the constructor: 6 slots, root at 0.
    sViewsWithIds = new SparseIntArray();
    // The inner item_category LinearLayout takes slot 1 and is exposed as itemCategory, separate
    // from the private root at slot 0.
    sViewsWithIds.put(R.id.item_category, 1);
    // select_icon is slot 2 and is cast to ImageView in the constructor; another view type at that
    // id would throw ClassCastException there.
    sViewsWithIds.put(R.id.select_icon, 2);
    sViewsWithIds.put(R.id.category_name, 3);
    sViewsWithIds.put(R.id.discount_label, 4);
    // et_discount, at slot 5, is the highest index, so the slot count must be 6.
    sViewsWithIds.put(R.id.et_discount, 5);
  }
  // views
  @NonNull
  public final TextView categoryName;
  @NonNull
  public final TextView discountLabel;
  @NonNull
  public final TextView etDiscount;
  @NonNull
  public final LinearLayout itemCategory;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final ImageView selectIcon;

  public ItemDiscountSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array comes back with index 0 as the root and 1 to 5 filled per sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.categoryName = (TextView) bindings[3];
    this.discountLabel = (TextView) bindings[4];
    // etDiscount is typed as TextView, so any subclass of TextView in the layout passes this cast.
    this.etDiscount = (TextView) bindings[5];
    this.itemCategory = (LinearLayout) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout marker that bind checks, so a second bind on this root throws.
    this.mboundView0.setTag(null);
    this.selectIcon = (ImageView) bindings[2];
    // Registers this binding on the root so the view can lead back to it.
    setRootTag(root);
    // The field initializer's all-ones value is replaced here by 0x1 before the first scheduled
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The pass this schedules ends in executeBindings, which only clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts, so both the initial all-ones value and 0x1 report pending
        // work.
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
    // There is no variable storage, so every id and value is accepted and discarded.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor got 0 observed fields, so this is never given a change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flag in one synchronized block means an invalidateAll racing with
    // this pass either happens before the reset or leaves a fresh bit for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ItemDiscountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemDiscountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil maps R.layout.item_discount_setting to its binding class; the cast assumes
    // that mapping points here.
    return (ItemDiscountSettingBinding)DataBindingUtil.<ItemDiscountSettingBinding>inflate(inflater, R.layout.item_discount_setting, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemDiscountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemDiscountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the root's layout params from XML are not applied to any container.
    return bind(inflater.inflate(R.layout.item_discount_setting, null, false), bindingComponent);
  }
  @NonNull
  public static ItemDiscountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemDiscountSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root still carrying this layout's marker is accepted.
    if (!"layout/item_discount_setting_0".equals(view.getTag())) {
      // A root from another layout, or one already bound and so left with a null tag, ends here.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemDiscountSettingBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

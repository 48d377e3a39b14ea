/*
 * Gives typed access to the views of the item_item_of_full_cut layout: a RelativeLayout root plus
 * eight children found by id, namely a LinearLayout, an ImageView and six TextViews. The static
 * inflate and bind methods produce or check a tagged root view and pass it to the constructor,
 * which looks each view up once and stores it in a final field. The dirty-flag methods only record
 * whether a rebind is pending. No view content is set here, so callers fill the exposed views
 * themselves.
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

public class ItemItemOfFullCutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child id to its slot in the array that mapBindings returns. Slot 0 is taken by the
   * root, so R.id.ll1 lands in slot 1 and is read into field ll11, while the field named ll1 holds
   * the root RelativeLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll1, 1);
    sViewsWithIds.put(R.id.pic1, 2);
    sViewsWithIds.put(R.id.sgiName, 3);
    sViewsWithIds.put(R.id.tv_price_label, 4);
    sViewsWithIds.put(R.id.tv_price, 5);
    sViewsWithIds.put(R.id.tv_full_cut_label, 6);
    sViewsWithIds.put(R.id.tv_full_cut_value, 7);
    sViewsWithIds.put(R.id.tv_no_top, 8);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout ll1;
  @NonNull
  public final android.widget.LinearLayout ll11;
  @NonNull
  public final android.widget.ImageView pic1;
  @NonNull
  public final android.widget.TextView sgiName;
  @NonNull
  public final android.widget.TextView tvFullCutLabel;
  @NonNull
  public final android.widget.TextView tvFullCutValue;
  @NonNull
  public final android.widget.TextView tvNoTop;
  @NonNull
  public final android.widget.TextView tvPrice;
  @NonNull
  public final android.widget.TextView tvPriceLabel;

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
   * After that, the shown code sets this field only to 0x1 or 0.
   */
  private long mDirtyFlags = -1;
  public ItemItemOfFullCutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 9 is the root plus the eight ids in sViewsWithIds. Each slot receives the view from
    // root's tree whose id maps to that index.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.ll1 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain tag, which held the layout marker that bind checks. A later bind on
    // this same view therefore fails that check, and setRootTag then attaches this binding to the
    // root.
    this.ll1.setTag(null);
    this.ll11 = (android.widget.LinearLayout) bindings[1];
    this.pic1 = (android.widget.ImageView) bindings[2];
    this.sgiName = (android.widget.TextView) bindings[3];
    this.tvFullCutLabel = (android.widget.TextView) bindings[6];
    this.tvFullCutValue = (android.widget.TextView) bindings[7];
    this.tvNoTop = (android.widget.TextView) bindings[8];
    this.tvPrice = (android.widget.TextView) bindings[5];
    this.tvPriceLabel = (android.widget.TextView) bindings[4];
    setRootTag(root);
    // Marks the binding dirty and schedules executeBindings, which here only clears the flag
    // again.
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
  public static ItemItemOfFullCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemItemOfFullCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemItemOfFullCutBinding>inflate(inflater, R.layout.item_item_of_full_cut, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemItemOfFullCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemItemOfFullCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent, so no container's layout params apply to the root. The result
    // then goes through bind, so the tag check still runs.
    return bind(inflater.inflate(R.layout.item_item_of_full_cut, null, false), bindingComponent);
  }
  @NonNull
  public static ItemItemOfFullCutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemItemOfFullCutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
   // Rejects any view that does not carry this layout's root marker tag, such as a view from
   // another layout or one whose tag a constructor already cleared. In the second case the message
   // ends in "null".
   if (!"layout/item_item_of_full_cut_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemItemOfFullCutBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the views of the activity_good_edit layout to public fields and binds no expressions. The
 * id table fixes an array slot for each view with an id. The constructor takes the array
 * mapBindings fills from the inflated tree and casts every slot into a typed field: EditText for
 * the editable entries, TextView for the read-only ones. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock, but executeBindings only resets it.
 * The inflate and bind factories all create the binding through the constructor.
 */
package com.prinorio.cooperate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;

public class ActivityGoodEditBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers run from 1 to 13, and slot 0 is left for the root RelativeLayout. For example,
    // R.id.price maps to 9, and the constructor casts bindings[9] to EditText.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.pic, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.sub_title, 5);
    sViewsWithIds.put(R.id.guige, 6);
    sViewsWithIds.put(R.id.fenlei, 7);
    sViewsWithIds.put(R.id.xiaoliang, 8);
    sViewsWithIds.put(R.id.price, 9);
    sViewsWithIds.put(R.id.pingjunchengben, 10);
    sViewsWithIds.put(R.id.kucunliang, 11);
    sViewsWithIds.put(R.id.foot, 12);
    sViewsWithIds.put(R.id.btn_goods_edit_submit, 13);
}
  // views
  @NonNull
  public final android.widget.TextView btnGoodsEditSubmit;
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final android.widget.TextView fenlei;
  @NonNull
  public final android.widget.RelativeLayout foot;
  @NonNull
  public final android.widget.EditText guige;
  @NonNull
  public final android.widget.EditText kucunliang;
  @NonNull
  public final android.widget.ImageView pic;
  @NonNull
  public final android.widget.EditText pingjunchengben;
  @NonNull
  public final android.widget.EditText price;
  @NonNull
  public final android.widget.EditText subTitle;
  @NonNull
  public final android.widget.TextView title;
  @Nullable
  public final android.view.View titleBar;
  @NonNull
  public final android.widget.TextView xiaoliang;

  public ActivityGoodEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 14 is the 13 table entries plus root slot 0. The count must cover the highest slot in
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    // The casts depend on the layout's view classes. If, for example, the price view became a
    // TextView, this constructor would throw ClassCastException.
    this.btnGoodsEditSubmit = (android.widget.TextView) bindings[13];
    this.container = (android.widget.LinearLayout) bindings[2];
    this.fenlei = (android.widget.TextView) bindings[7];
    this.foot = (android.widget.RelativeLayout) bindings[12];
    this.guige = (android.widget.EditText) bindings[6];
    this.kucunliang = (android.widget.EditText) bindings[11];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Drops the layout tag from the root once bind has accepted it. setRootTag then links this
    // binding to the root.
    this.mboundView0.setTag(null);
    this.pic = (android.widget.ImageView) bindings[3];
    this.pingjunchengben = (android.widget.EditText) bindings[10];
    this.price = (android.widget.EditText) bindings[9];
    this.subTitle = (android.widget.EditText) bindings[5];
    this.title = (android.widget.TextView) bindings[4];
    this.titleBar = (android.view.View) bindings[1];
    this.xiaoliang = (android.widget.TextView) bindings[8];
    setRootTag(root);
    // Leaves the binding marked dirty, so the first scheduled pass reaches executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single flag bit and then requests a rebind outside the lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a pending rebind. The lock matches the one taken by invalidateAll
        // and executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and ignores the value, always reporting success.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Has no observed fields to handle, since super was given a count of 0, so it never asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the flags and zeroes them under the lock. The copy is unused, so the pass updates
      // no view.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  public static ActivityGoodEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return ActivityGoodEditBinding.inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGoodEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityGoodEditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_good_edit, root, attachToParent, bindingComponent);
  }
  @NonNull
  public static ActivityGoodEditBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityGoodEditBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGoodEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and no attach, then hands the root to bind, so the tag check
    // still applies.
    return bind(inflater.inflate(R.layout.activity_good_edit, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityGoodEditBinding bind(@NonNull View view) {
    return ActivityGoodEditBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGoodEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any view without the exact activity_good_edit _0 tag, including one with a null tag, raises
    // a RuntimeException that reports the tag it found.
    if (!"layout/activity_good_edit_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityGoodEditBinding(bindingComponent, view);
  }
}

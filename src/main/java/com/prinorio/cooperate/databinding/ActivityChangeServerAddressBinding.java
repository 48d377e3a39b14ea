/*
 * Gives code typed access to the views of the activity_change_server_address layout, with no
 * expressions bound to them. The static id table and the constructor work as a pair: mapBindings
 * walks the inflated tree once and puts each listed view into the array slot the table names, and
 * the constructor casts each slot into its field. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under a lock on this binding. executeBindings only clears
 * those flags, so this class never writes to any view. The static inflate and bind factories are
 * the entry points, and all of them end in the constructor.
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

public class ActivityChangeServerAddressBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slots run from 1 to 15 because slot 0
    // holds the root view. For example, R.id.back is put at 3, so the constructor reads
    // bindings[3] as the back ImageView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_content, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.execute, 4);
    sViewsWithIds.put(R.id.title_divide, 5);
    sViewsWithIds.put(R.id.current_main, 6);
    sViewsWithIds.put(R.id.current_pay, 7);
    sViewsWithIds.put(R.id.current_supply, 8);
    sViewsWithIds.put(R.id.change_official, 9);
    sViewsWithIds.put(R.id.change_test, 10);
    sViewsWithIds.put(R.id.ren_xin_heng, 11);
    sViewsWithIds.put(R.id.change_sun, 12);
    sViewsWithIds.put(R.id.change_wang, 13);
    sViewsWithIds.put(R.id.shengcai_test, 14);
    sViewsWithIds.put(R.id.shengcai_test2, 15);
}
  // views
  @NonNull
  public final android.widget.ImageView back;
  @NonNull
  public final android.widget.Button changeOfficial;
  @NonNull
  public final android.widget.Button changeSun;
  @NonNull
  public final android.widget.Button changeTest;
  @NonNull
  public final android.widget.Button changeWang;
  @NonNull
  public final android.widget.TextView currentMain;
  @NonNull
  public final android.widget.TextView currentPay;
  @NonNull
  public final android.widget.TextView currentSupply;
  @NonNull
  public final android.widget.TextView execute;
  @NonNull
  public final android.widget.Button renXinHeng;
  @NonNull
  public final android.widget.Button shengcaiTest;
  @NonNull
  public final android.widget.Button shengcaiTest2;
  @NonNull
  public final android.widget.RelativeLayout titleContent;
  @NonNull
  public final android.view.View titleDivide;
  @NonNull
  public final android.widget.TextView titleText;

  public ActivityChangeServerAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Asks for 16 slots: the 15 mapped ids plus the root at slot 0. If an id is added to the table
    // with a higher slot, this count has to grow, or that slot falls outside the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    // Each cast must match the view class the layout uses for that id. A mismatch throws
    // ClassCastException while the binding is being built.
    this.back = (android.widget.ImageView) bindings[3];
    this.changeOfficial = (android.widget.Button) bindings[9];
    this.changeSun = (android.widget.Button) bindings[12];
    this.changeTest = (android.widget.Button) bindings[10];
    this.changeWang = (android.widget.Button) bindings[13];
    this.currentMain = (android.widget.TextView) bindings[6];
    this.currentPay = (android.widget.TextView) bindings[7];
    this.currentSupply = (android.widget.TextView) bindings[8];
    this.execute = (android.widget.TextView) bindings[4];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, which bind has already checked against the layout tag, before
    // setRootTag registers this binding on the root view.
    this.mboundView0.setTag(null);
    this.renXinHeng = (android.widget.Button) bindings[11];
    this.shengcaiTest = (android.widget.Button) bindings[14];
    this.shengcaiTest2 = (android.widget.Button) bindings[15];
    this.titleContent = (android.widget.RelativeLayout) bindings[1];
    this.titleDivide = (android.view.View) bindings[5];
    this.titleText = (android.widget.TextView) bindings[2];
    setRootTag(root);
    // Starts out dirty, so the first rebind pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit this binding sets. After releasing the lock, it asks the
        // framework to schedule a rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the writers take. Any nonzero value counts as pending,
    // including the initial -1.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId and drops the value. A caller therefore cannot tell an
    // unknown variable from an accepted one.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because the constructor passed 0 observable fields to super and there
    // is no field id to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the flags and resets them in one locked step. Nothing reads the copied value
    // afterwards, so a rebind only clears the pending state.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  public static ActivityChangeServerAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return ActivityChangeServerAddressBinding.inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityChangeServerAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChangeServerAddressBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_server_address, root, attachToParent, bindingComponent);
  }
  @NonNull
  public static ActivityChangeServerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityChangeServerAddressBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityChangeServerAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, bypassing DataBindingUtil, and goes straight to bind, which still
    // checks the root's tag.
    return bind(inflater.inflate(R.layout.activity_change_server_address, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityChangeServerAddressBinding bind(@NonNull View view) {
    return ActivityChangeServerAddressBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityChangeServerAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Calls equals on the constant, so a null tag fails the check instead of throwing
    // NullPointerException. Any root whose tag differs from this layout's _0 tag is rejected with
    // a RuntimeException.
    if (!"layout/activity_change_server_address_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChangeServerAddressBinding(bindingComponent, view);
  }
}

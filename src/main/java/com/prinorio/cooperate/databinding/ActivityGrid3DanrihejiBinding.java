/*
 * Binds the views of the activity_grid3_danriheji layout to public fields, among them a list, a
 * refresh container and daily summary text views. The constructor fills each field from the array
 * that mapBindings builds from the root, using the slots set in the static id table. No
 * expressions are bound. The only shared state is mDirtyFlags, set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, always under the object lock. Callers get an
 * instance from the inflate or bind factories, and all of them pass through the constructor.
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

public class ActivityGrid3DanrihejiBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Assigns slots 1 to 8, and slot 0 stays with the root RelativeLayout. The listview id gets
    // the highest slot, 8, which the constructor reads as a ListView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.top_order, 2);
    sViewsWithIds.put(R.id.dingdan, 3);
    sViewsWithIds.put(R.id.day_dingdan, 4);
    sViewsWithIds.put(R.id.day_shangpingshishou, 5);
    sViewsWithIds.put(R.id.day_jiangli, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
    sViewsWithIds.put(R.id.listview, 8);
}
  // views
  @NonNull
  public final android.widget.TextView dayDingdan;
  @NonNull
  public final android.widget.TextView dayJiangli;
  @NonNull
  public final android.widget.TextView dayShangpingshishou;
  @NonNull
  public final android.widget.LinearLayout dingdan;
  @NonNull
  public final android.widget.ListView listview;
  @NonNull
  public final com.prinorio.library.views.swipe.SwipeRefreshLayout refreshLayout;
  @Nullable
  public final android.view.View titleBar;
  @NonNull
  public final android.widget.LinearLayout topOrder;

  public ActivityGrid3DanrihejiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Requests 9 slots, the eight ids plus the root. Adding a view with slot 9 would need this
    // count raised to 10.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    // Each slot is cast to the class the layout uses for that id, so a changed view type surfaces
    // here as a ClassCastException.
    this.dayDingdan = (android.widget.TextView) bindings[4];
    this.dayJiangli = (android.widget.TextView) bindings[6];
    this.dayShangpingshishou = (android.widget.TextView) bindings[5];
    this.dingdan = (android.widget.LinearLayout) bindings[3];
    this.listview = (android.widget.ListView) bindings[8];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the layout tag that bind verified, and setRootTag later registers this binding on the
    // same root.
    this.mboundView0.setTag(null);
    // The layout must use com.prinorio.library.views.swipe.SwipeRefreshLayout. Any other class with the
    // same simple name fails this cast.
    this.refreshLayout = (com.prinorio.library.views.swipe.SwipeRefreshLayout) bindings[7];
    this.titleBar = (android.view.View) bindings[1];
    this.topOrder = (android.widget.LinearLayout) bindings[2];
    setRootTag(root);
    // Marks the binding dirty, so a first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one flag bit this binding uses, then requests the rebind outside the lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports a pending rebind for any nonzero flags, including the starting value -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without keeping the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, because no observable fields were registered with super.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Resets the flags atomically. The copied value goes unused, so no view changes.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, until the constructor narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  public static ActivityGrid3DanrihejiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return ActivityGrid3DanrihejiBinding.inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGrid3DanrihejiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityGrid3DanrihejiBinding)DataBindingUtil.inflate(inflater, R.layout.activity_grid3_danriheji, root, attachToParent, bindingComponent);
  }
  @NonNull
  public static ActivityGrid3DanrihejiBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityGrid3DanrihejiBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGrid3DanrihejiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and then runs bind, so the tag check still applies.
    return bind(inflater.inflate(R.layout.activity_grid3_danriheji, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityGrid3DanrihejiBinding bind(@NonNull View view) {
    return ActivityGrid3DanrihejiBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGrid3DanrihejiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Requires the exact activity_grid3_danriheji _0 tag. A null or different tag throws a
    // RuntimeException.
    if (!"layout/activity_grid3_danriheji_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityGrid3DanrihejiBinding(bindingComponent, view);
  }
}

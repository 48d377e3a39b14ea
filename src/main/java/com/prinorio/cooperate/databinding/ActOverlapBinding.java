/*
 * Gives typed access to the views of act_overlap. The inflate and bind entry points all reach the
 * constructor, which maps the tree into four slots and casts them into a TextView, a ListView, the
 * root RelativeLayout and a plain title-bar View. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag word under the instance lock. A rebind pass clears that
 * word and sets nothing on any view.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

/**
 * Holds the views of act_overlap. With no variables and no includes, flag 0 (0x1) is the only dirty bit.
 */
public class ActOverlapBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the casts in the constructor: 4 slots, root at 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.list, 2);
    sViewsWithIds.put(R.id.button, 3);
  }
  // views
  @NonNull
  public final TextView button;
  @NonNull
  public final ListView list;
  @NonNull
  private final RelativeLayout mboundView0;
  @Nullable
  public final View titleBar;

  public ActOverlapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    // Slot 3 comes from R.id.button in the map above, so bindings[3] is cast to TextView for it.
    this.button = (TextView) bindings[3];
    this.list = (ListView) bindings[2];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the root's marker tag means calling bind again on this view throws rather than
    // building a second binding.
    this.mboundView0.setTag(null);
    this.titleBar = (View) bindings[1];
    // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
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
        // Any nonzero word, whether the initial all-ones value or 0x1, counts as pending.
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
    // No observable is registered, so there is never a field change to act on.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // After the reset, hasPendingBindings returns false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ActOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActOverlapBinding)DataBindingUtil.<ActOverlapBinding>inflate(inflater, R.layout.act_overlap, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActOverlapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActOverlapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so no layout params are generated for the root; bind then checks the
    // marker tag.
    return bind(inflater.inflate(R.layout.act_overlap, null, false), bindingComponent);
  }
  @NonNull
  public static ActOverlapBinding bind(@NonNull View view) {
    // Uses whatever DataBindingUtil holds as the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActOverlapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root still carrying this layout's marker is accepted.
    if (!"layout/act_overlap_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActOverlapBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

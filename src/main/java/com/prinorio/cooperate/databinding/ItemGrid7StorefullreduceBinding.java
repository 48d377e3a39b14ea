/*
 * Gives typed access to the views of item_grid7_storefullreduce: the root RelativeLayout and two
 * TextViews, item and del. All inflate and bind paths reach the constructor, which maps the tree
 * into three slots and casts them. One dirty-flag word under the instance lock joins
 * invalidateAll, hasPendingBindings and executeBindings. With nothing to bind, a pass only resets
 * that word.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

/**
 * Holds the views of item_grid7_storefullreduce. With no variables and no includes, flag 0 (0x1) is the only dirty bit.
 */
public class ItemGrid7StorefullreduceBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view id to slot, with the root in slot 0: item goes to 1 and del to 2, so the
    // constructor reads del from bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item, 1);
    sViewsWithIds.put(R.id.del, 2);
  }
  // views
  @NonNull
  public final TextView del;
  @NonNull
  public final TextView item;
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemGrid7StorefullreduceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots: the root plus the two ids mapped above.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.del = (TextView) bindings[2];
    this.item = (TextView) bindings[1];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the root's marker means bind(view) cannot be used twice on the same view; it throws
    // the second time.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0 and requests the first pass after every field is assigned.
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
            // Nonzero from construction until executeBindings zeroes the word.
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
    // The super call registered no observed fields, so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The locked copy-and-reset cannot interleave with invalidateAll, so an invalidation is
        // either taken by this pass or kept for the next.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ItemGrid7StorefullreduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemGrid7StorefullreduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemGrid7StorefullreduceBinding)DataBindingUtil.<ItemGrid7StorefullreduceBinding>inflate(inflater, R.layout.item_grid7_storefullreduce, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemGrid7StorefullreduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemGrid7StorefullreduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attach, the root is inflated alone, then checked by bind.
    return bind(inflater.inflate(R.layout.item_grid7_storefullreduce, null, false), bindingComponent);
  }
  @NonNull
  public static ItemGrid7StorefullreduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemGrid7StorefullreduceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root still carrying this layout's marker is accepted.
    if (!"layout/item_grid7_storefullreduce_0".equals(view.getTag())) {
      // Also thrown for a null tag, which shows as null in the message.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemGrid7StorefullreduceBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Shows one SupplyUnit line inside a RelativeLayout root: a text with the unit name, a text with
 * its price, a LinearLayout of controls and a buyCount view. Each setter stores its variable, sets
 * its dirty bit and requests a rebind, and setVariable routes the same calls by variable id.
 * executeBindings takes the dirty bits under the lock, derives two texts from the unit and three
 * visibilities from the show type, and writes only to the views whose inputs changed.
 * invalidateAll sets a bit that both masks include, so it refreshes every view.
 */
package com.prinorio.cooperate.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.purchase.goods.ShowType;
import com.prinorio.cooperate.entry.purchase.goods.SupplyGoods;
import com.prinorio.cooperate.entry.purchase.goods.SupplyUnit;

/**
 * Binds one SupplyUnit line of a goods item into item_pur_goods_unit: the unit name, its price
 * when the ShowType shows money, and the -/count/+ controls when it shows them.
 */
public class ItemPurGoodsUnitBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // 8 slots: root 0, tagged views 1 to 3, views found by id 4 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left, 4);
    sViewsWithIds.put(R.id.reduce, 5);
    sViewsWithIds.put(R.id.buy_count, 6);
    sViewsWithIds.put(R.id.add, 7);
  }
  // views
  @NonNull
  public final ImageView add;
  @NonNull
  public final TextView buyCount;
  @NonNull
  public final LinearLayout left;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final LinearLayout mboundView3;
  @NonNull
  public final ImageView reduce;
  // variables
  @Nullable
  private SupplyGoods mGoods;
  @Nullable
  private ShowType mShowType;
  @Nullable
  private SupplyUnit mUnit;

  public ItemPurGoodsUnitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.add = (ImageView) bindings[7];
    this.buyCount = (TextView) bindings[6];
    this.left = (LinearLayout) bindings[4];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root keeps the layout marker until here; clearing it makes bind throw if called again on
    // this root.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    // Views 1 to 3 are found through their binding tags, not ids; each tag is set to null once the
    // view is held in a field.
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.reduce = (ImageView) bindings[5];
    setRootTag(root);
    // Schedules the first pass, which runs before any setter may have been called, so every view
    // starts from the null-variable state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies in both masks 0xc and 0xa, so this one bit makes the next pass redo texts and
        // visibilities alike; it replaces any pending bits, which is harmless since it already
        // covers both blocks.
        mDirtyFlags = 0x8L;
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
    // Starts true so each matched branch reports success; only the final else turns it false.
    boolean variableSet = true;
    // An id this layout does not declare returns false; a value of the wrong type for a matched id
    // throws ClassCastException at the cast.
    if (com.prinorio.cooperate.BR.goods == variableId) {
        setGoods((SupplyGoods) variable);
    }
    else if (com.prinorio.cooperate.BR.showType == variableId) {
        setShowType((ShowType) variable);
    }
    else if (com.prinorio.cooperate.BR.unit == variableId) {
        setUnit((SupplyUnit) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setGoods(@Nullable SupplyGoods Goods) {
    this.mGoods = Goods;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding of the change, then requestRebind schedules
    // executeBindings instead of running it now.
    notifyPropertyChanged(com.prinorio.cooperate.BR.goods);
    super.requestRebind();
  }
  @Nullable
  public SupplyGoods getGoods() {
    return mGoods;
  }

  public void setShowType(@Nullable ShowType ShowType) {
    this.mShowType = ShowType;
    synchronized(this) {
        // Bit 0x2 falls only in mask 0xa, so a new show type updates the three visibilities and
        // leaves the texts alone.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.prinorio.cooperate.BR.showType);
    super.requestRebind();
  }
  @Nullable
  public ShowType getShowType() {
    return mShowType;
  }

  public void setUnit(@Nullable SupplyUnit Unit) {
    this.mUnit = Unit;
    synchronized(this) {
        // Bit 0x4 falls only in mask 0xc, so a new unit redoes both texts and leaves visibilities
        // alone.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.prinorio.cooperate.BR.unit);
    super.requestRebind();
  }
  @Nullable
  public SupplyUnit getUnit() {
    return mUnit;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the bits in one locked step means a setter that runs after this sets
        // its bit again and gets a pass of its own.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Copies the variables into locals so one pass uses a single value of each, even if a setter
    // replaces a field meanwhile.
    ShowType showType = mShowType;
    SupplyUnit unit = mUnit;
    java.lang.String unitUnit = null;
    java.lang.CharSequence unitMoneyUnitPrice = null;
    // All three start GONE, so a null show type hides the price, the controls and the count.
    int showTypeShowMoneyViewVISIBLEViewGONE = View.GONE;
    int showTypeShowControlViewVISIBLEViewGONE = View.GONE;
    int showTypeShowNumberViewVISIBLEViewGONE = View.GONE;

    // Mask 0xc is unit 0x4 plus invalidate 0x8; for example setUnit alone leaves 0x4, and 0x4 &
    // 0xc is 0x4, so texts are recomputed, while 0x4 & 0xa is 0, so visibilities stay as they are.
    if ((dirtyFlags & 0xcL) != 0) {
        // A null unit leaves both texts null, which clears the name and price views below.
        if (unit != null) {
            unitUnit = unit.unit;
            unitMoneyUnitPrice = unit.getMoneyUnitPrice();
        }
    }
    // Mask 0xa is showType 0x2 plus invalidate 0x8.
    if ((dirtyFlags & 0xaL) != 0) {
        if (showType != null) {
            // Each flag maps on its own; for example showMoney true, showControl false and
            // showNumber true leave the price and count VISIBLE and the control row GONE.
            showTypeShowMoneyViewVISIBLEViewGONE = showType.getShowMoney() ? View.VISIBLE : View.GONE;
            showTypeShowControlViewVISIBLEViewGONE = showType.getShowControl() ? View.VISIBLE : View.GONE;
            showTypeShowNumberViewVISIBLEViewGONE = showType.getShowNumber() ? View.VISIBLE : View.GONE;
        }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {
        // The same mask guards the write, so texts are only touched on a pass where they were
        // recomputed.
        TextViewBindingAdapter.setText(this.mboundView1, unitUnit);
        TextViewBindingAdapter.setText(this.mboundView2, unitMoneyUnitPrice);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Price visibility is set on the same view that got the price text, so hiding it hides
        // that text.
        this.mboundView2.setVisibility(showTypeShowMoneyViewVISIBLEViewGONE);
        this.mboundView3.setVisibility(showTypeShowControlViewVISIBLEViewGONE);
        this.buyCount.setVisibility(showTypeShowNumberViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ItemPurGoodsUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPurGoodsUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemPurGoodsUnitBinding)DataBindingUtil.<ItemPurGoodsUnitBinding>inflate(inflater, R.layout.item_pur_goods_unit, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemPurGoodsUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPurGoodsUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent gives the root no container LayoutParams; the view still has to pass the tag
    // check in bind.
    return bind(inflater.inflate(R.layout.item_pur_goods_unit, null, false), bindingComponent);
  }
  @NonNull
  public static ItemPurGoodsUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPurGoodsUnitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from another layout, or this root after a binding already cleared its marker, throws
    // here.
    if (!"layout/item_pur_goods_unit_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemPurGoodsUnitBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): goods
      flag 1 (0x2L): showType
      flag 2 (0x4L): unit
      flag 3 (0x8L): null
    flag mapping end*/
}

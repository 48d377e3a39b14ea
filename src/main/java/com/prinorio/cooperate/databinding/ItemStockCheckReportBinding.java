/*
 * Binds one stock-check report row. It maps the inflated item_stock_check_report view tree to
 * fields and holds a CheckStock and a CanAmend value. On a rebind it copies the stock's name,
 * description, before, change and after values onto those views, plus a text, colour and
 * visibility set chosen by the stock's checkStatus. Setters record what changed in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those flags under the object lock, and
 * writes to the views only when bit 1 (stock set) or bit 4 (full invalidate) is present. Rows are
 * created through the static inflate and bind methods, and bind rejects any root whose tag does
 * not name this layout.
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
import com.prinorio.cooperate.entry.stock.CheckStock;

public class ItemStockCheckReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 9–12 for the four views that are found by id and never
     * written in executeBindings; it is filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView changeStock;
    public final ImageView icon;
    /**
     * Bit set of pending work. setStock sets bit 1 and invalidateAll sets bit 4. executeBindings
     * acts when either is present (mask 5) and ORs extra branch bits into its local copy. It
     * starts at -1, so every bit reads as pending until the constructor's invalidateAll narrows it
     * to 4.
     */
    private long mDirtyFlags;
    private Boolean mCanAmend;
    private CheckStock mStock;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView unnamedImage;
    public final TextView netStock;
    public final TextView netStockText;
    public final TextView real;
    public final TextView realStock;
    public final TextView realStockStatus;
    @NonNull
    public final View reference;
    public final TextView subTitle;
    public final TextView title;
    @NonNull
    public final RelativeLayout typeLay;

    /**
     * Resolves the 13 views from the inflated tree, clears the tag on each view found by index,
     * tags the root with this binding, then invalidates so the first pass fills every bound view.
     */
    public ItemStockCheckReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root and slots 9–12 are the ids listed in sViewsWithIds. Each cast below
        // relies on its slot holding that widget type and throws ClassCastException otherwise.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.changeStock = (TextView) bindings[4];
        this.changeStock.setTag(null);
        this.icon = (ImageView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unnamedImage = (ImageView) bindings[2];
        this.unnamedImage.setTag(null);
        this.netStock = (TextView) bindings[7];
        this.netStock.setTag(null);
        this.netStockText = (TextView) bindings[11];
        this.real = (TextView) bindings[12];
        this.realStock = (TextView) bindings[8];
        this.realStock.setTag(null);
        this.realStockStatus = (TextView) bindings[3];
        this.realStockStatus.setTag(null);
        this.reference = (View) bindings[10];
        this.subTitle = (TextView) bindings[6];
        this.subTitle.setTag(null);
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        this.typeLay = (RelativeLayout) bindings[1];
        this.typeLay.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the flags with 4 rather than ORing them in, so the next pass treats the stock as
     * changed even if setStock was never called. With a null stock the views then get the
     * null-stock values worked out in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Dispatches a variable id to its setter: 6 goes to setStock and 1 goes to setCanAmend. Each
     * uses a cast that throws ClassCastException on a wrong type, and any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setStock((CheckStock) variable);
        } else if (1 == variableId) {
            this.setCanAmend((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the stock, marks bit 1, notifies listeners of property 6 and schedules a rebind. The
     * views change only when executeBindings runs, not here.
     */
    public void setStock(@Nullable CheckStock Stock) {
        this.mStock = Stock;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public CheckStock getStock() {
        return this.mStock;
    }

    /**
     * Stores the value only. It sets no dirty bit and requests no rebind.
     */
    public void setCanAmend(@Nullable Boolean CanAmend) {
        this.mCanAmend = CanAmend;
    }

    @Nullable
    public Boolean getCanAmend() {
        return this.mCanAmend;
    }

    /**
     * Returns false for every field, since the super constructor was given zero observed local
     * fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in three stages. It snapshots the flags, derives every display value from one stock
     * read, then writes all views together, all behind the same stock-or-invalidate mask.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The read and reset happen under one lock, so a setStock that arrives after this
            // point keeps its bit for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CheckStock stock = this.mStock;
        int typeLayVisibility = 0;
        String statusText = null;
        int statusColor = 0;
        int statusVisibility = 0;
        String beforeStockText = null;
        int imageVisibility = 0;
        String stockChange = null;
        String stockDescribe = null;
        String stockName = null;
        boolean describeIsNull = false;
        boolean statusIsZero = false;
        // A null stock falls through with checkStatus 0, so the row takes the status-zero branch.
        if ((dirtyFlags & 5L) != 0L) {
            String beforeStock = null;
            int checkStatus = 0;
            if (stock != null) {
                beforeStock = stock.getBeforeStock();
                stockDescribe = stock.smgDescribe;
                stockName = stock.sgiName;
                stockChange = stock.getStockChange();
                checkStatus = stock.checkStatus;
            }

            // String.valueOf on a null String yields the text "null". That is what netStock shows
            // when the stock or its before value is null.
            beforeStockText = String.valueOf(beforeStock);
            describeIsNull = stockDescribe == null;
            boolean equal1 = checkStatus == 1;
            statusIsZero = checkStatus == 0;
            boolean equal2 = checkStatus == 2;
            if ((dirtyFlags & 5L) != 0L) {
                if (equal1) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x80L;
                }
            }

            // 0x2000 marks that the after-stock value is needed below
            if ((dirtyFlags & 5L) != 0L) {
                if (statusIsZero) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
                }
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (equal2) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x8000L;
                }
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (describeIsNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // 8 and 0 are View.GONE and View.VISIBLE. Example: with checkStatus 1, changeStock and
            // the status text are hidden and unnamedImage is shown; any other status does the
            // reverse.
            statusVisibility = equal1 ? 8 : 0;
            imageVisibility = equal1 ? 0 : 8;
            // typeLay is hidden only when checkStatus is 0, which includes the null-stock case.
            typeLayVisibility = statusIsZero ? 8 : 0;
            // Example: checkStatus 2 gives blue text from real_lack. Any other status, including 0
            // and 1, gives red text from real_exceed, although with status 1 that view is hidden.
            statusColor = getColorFromResource(this.realStockStatus, equal2 ? R.color.blue_0af : R.color.red);
            statusText = equal2 ? this.realStockStatus.getResources().getString(R.string.real_lack) : this.realStockStatus.getResources().getString(R.string.real_exceed);
        }

        String afterStock = null;
        // With status 0, bit 0x2000 is not set and afterStock stays null. Nothing is lost, because
        // realStockText then takes "?" instead.
        if ((dirtyFlags & 0x2000L) != 0L) {
            afterStock = String.valueOf(stock != null ? stock.getAfterStock() : null);
        }

        String describeText = null;
        String realStockText = null;
        if ((dirtyFlags & 5L) != 0L) {
            // A null description becomes an empty string for the subtitle.
            describeText = describeIsNull ? "" : stockDescribe;
            // Example: checkStatus 0 shows "?" in realStock, while checkStatus 2 shows
            // String.valueOf of getAfterStock().
            realStockText = statusIsZero ? "?" : afterStock;
        }

        // When neither bit 1 nor bit 4 was pending, this block is skipped and no view is touched.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.changeStock, stockChange);
            this.changeStock.setVisibility(statusVisibility);
            this.unnamedImage.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.netStock, beforeStockText);
            TextViewBindingAdapter.setText(this.realStock, realStockText);
            TextViewBindingAdapter.setText(this.realStockStatus, statusText);
            this.realStockStatus.setTextColor(statusColor);
            this.realStockStatus.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.subTitle, describeText);
            TextViewBindingAdapter.setText(this.title, stockName);
            this.typeLay.setVisibility(typeLayVisibility);
        }

    }

    @NonNull
    public static ItemStockCheckReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStockCheckReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then passes through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.item_stock_check_report, null, false), bindingComponent);
    }

    @NonNull
    public static ItemStockCheckReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStockCheckReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding itself. The cast fails if
        // that layout maps to a different binding class.
        return (ItemStockCheckReportBinding) DataBindingUtil.inflate(inflater, R.layout.item_stock_check_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStockCheckReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStockCheckReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this string exactly. Any other tag, including null, throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_stock_check_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemStockCheckReportBinding(bindingComponent, view);
        }
    }

    static {
        // The layout includes no sub-layouts. The four id-only views take fixed slots 9–12, after
        // the root in slot 0 and the tagged views in slots 1–8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.reference, 10);
        sViewsWithIds.put(R.id.net_stock_text, 11);
        sViewsWithIds.put(R.id.real, 12);
    }
}

/*
 * Exposes the item_list_of_shelves row as eight typed view fields: the root in slot 0 and seven
 * child views whose ids the static table pairs with slots. Callers create it through the inflate
 * or bind overloads, and all of them reach the constructor. The constructor fills the fields once
 * from the array that mapBindings returns, then schedules a single empty binding pass because the
 * layout has no variables.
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

public class ItemListOfShelvesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 match the bindings indexes read in the constructor. Slot 0 is the root,
        // hence 8 slots. left and right take their ids from com.prinorio.tencentim.R, so the layout
        // must use those ids.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.sgiName, 3);
        sViewsWithIds.put(R.id.smgDescribe, 4);
        sViewsWithIds.put(com.prinorio.tencentim.R.id.left, 5);
        sViewsWithIds.put(R.id.center, 6);
        sViewsWithIds.put(com.prinorio.tencentim.R.id.right, 7);
    }
    @NonNull
    public final TextView center;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView left;
    @NonNull
    public final ImageView leftIcon;
    /**
     * The root field is private, so callers reach the row container through the View they passed
     * in or through getRoot from the base class.
     */
    @NonNull
    private final LinearLayout rootLay;
    @NonNull
    public final TextView right;
    @NonNull
    public final TextView sgiName;
    @NonNull
    public final TextView smgDescribe;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with one bit.
     * executeBindings clears them to zero under the instance lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemListOfShelvesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 sizes the array, so a table slot of 8 or higher would not fit. Adding a view
        // needs both a new slot and a larger count here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.center = (TextView) bindings[6];
        this.icon = (ImageView) bindings[1];
        this.left = (TextView) bindings[5];
        this.leftIcon = (ImageView) bindings[2];
        this.rootLay = (LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on this same view fail the tag check.
        this.rootLay.setTag(null);
        this.right = (TextView) bindings[7];
        this.sgiName = (TextView) bindings[3];
        this.smgDescribe = (TextView) bindings[4];
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock that executeBindings also holds keeps a set and a clear
        // from overlapping.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemListOfShelvesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListOfShelvesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemListOfShelvesBinding>inflate(inflater, R.layout.item_list_of_shelves, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListOfShelvesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListOfShelvesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the row is returned detached, and its root layout attributes produce
        // no layout parameters.
        return bind(inflater.inflate(R.layout.item_list_of_shelves, null, false), bindingComponent);
    }
    @NonNull
    public static ItemListOfShelvesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListOfShelvesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view inflated from any other layout, naming the tag it
        // found.
        if (!"layout/item_list_of_shelves_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListOfShelvesBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

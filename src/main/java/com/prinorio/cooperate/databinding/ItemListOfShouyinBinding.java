/*
 * Holds typed references into the item_list_of_shouyin row: an editable right field, three images
 * and three labels under a LinearLayout root. The static table gives each child id its slot. The
 * constructor receives the filled eight-slot array from mapBindings, casts each slot into its
 * field, then requests one empty binding pass. Every inflate and bind overload ends in that
 * constructor once the root tag matches this layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class ItemListOfShouyinBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, which gives 8 slots. bottom_icon takes slot 3 here, so the ids after
        // it sit one slot later than in the shelves item. left and right use ids from
        // com.prinorio.tencentim.R.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.bottom_icon, 3);
        sViewsWithIds.put(R.id.sgiName, 4);
        sViewsWithIds.put(R.id.smgDescribe, 5);
        sViewsWithIds.put(com.prinorio.tencentim.R.id.left, 6);
        sViewsWithIds.put(com.prinorio.tencentim.R.id.right, 7);
    }
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView left;
    @NonNull
    public final ImageView leftIcon;
    /**
     * Private, so the row container is reached only through the root View or getRoot from the base
     * class.
     */
    @NonNull
    private final LinearLayout rootLay;
    /**
     * Cast to EditText, so in this layout the view with this id must be an EditText. The shelves
     * row reads the same id as a TextView, and each binding accepts only its own layout.
     */
    @NonNull
    public final EditText right;
    @NonNull
    public final TextView sgiName;
    @NonNull
    public final TextView smgDescribe;
    /**
     * All bits are set until invalidateAll in the constructor narrows them to one bit.
     * executeBindings then resets them to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemListOfShouyinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 sizes the array: the root plus the seven table slots. A new view needs slot
        // 8 and a count of 9.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomIcon = (ImageView) bindings[3];
        this.icon = (ImageView) bindings[1];
        this.left = (TextView) bindings[6];
        this.leftIcon = (ImageView) bindings[2];
        this.rootLay = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, so calling bind again on this view throws.
        this.rootLay.setTag(null);
        this.right = (EditText) bindings[7];
        this.sgiName = (TextView) bindings[4];
        this.smgDescribe = (TextView) bindings[5];
        setRootTag(root);
        // Starts with a pass pending, and hasPendingBindings stays true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The all-bits start value and the single bit both count as pending.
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
    public static ItemListOfShouyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListOfShouyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemListOfShouyinBinding>inflate(inflater, R.layout.item_list_of_shouyin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListOfShouyinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListOfShouyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached and its root layout attributes yield no
        // layout parameters.
        return bind(inflater.inflate(R.layout.item_list_of_shouyin, null, false), bindingComponent);
    }
    @NonNull
    public static ItemListOfShouyinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListOfShouyinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag comparison and raises RuntimeException
        // naming the tag it found.
        if (!"layout/item_list_of_shouyin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListOfShouyinBinding(bindingComponent, view);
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

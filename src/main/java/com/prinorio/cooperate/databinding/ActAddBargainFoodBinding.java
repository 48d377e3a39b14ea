/*
 * Binds the act_add_bargain_food layout, mapping three slots to the root, the title bar view and
 * the container. It has no includes, variables or observed fields, so its dirty flags only record
 * whether a rebind was requested, and executeBindings just clears them. Static inflate and bind
 * methods create it, and bind checks the root's layout tag first.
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

import com.prinorio.cooperate.R;

public class ActAddBargainFoodBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final View titleBar;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; title_bar goes to slot 1 and container to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public ActAddBargainFoodBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // There are 0 observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.titleBar = (View) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Value 1 marks the whole binding dirty before requestRebind schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * True only while mDirtyFlags is non-zero.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true for any variableId without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags under the lock; there are no views to update.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * The overloads without a component use the default component.
     */
    @NonNull
    public static ActAddBargainFoodBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddBargainFoodBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent component) {
        return (ActAddBargainFoodBinding) DataBindingUtil
                .<ActAddBargainFoodBinding>inflate(inflater, R.layout.act_add_bargain_food, root, attachToRoot, component);
    }

    @NonNull
    public static ActAddBargainFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddBargainFoodBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent component) {
        // Inflates with no parent, then bind checks the tag.
        return bind(inflater.inflate(R.layout.act_add_bargain_food,
                (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActAddBargainFoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAddBargainFoodBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent component) {
        // A root without the tag layout/act_add_bargain_food_0 throws RuntimeException, for
        // example a view inflated from act_add_bargain_activity.
        if (!"layout/act_add_bargain_food_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActAddBargainFoodBinding(component, view);
        }
    }
}

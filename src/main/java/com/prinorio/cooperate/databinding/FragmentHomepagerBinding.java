/*
 * Gives the fragment_homepager layout typed fields for its RelativeLayout root and thirteen views
 * tagged with ids, among them a GridView, an ImageView and a MySwitchButton. The bind overloads
 * check the root's marker tag before constructing, and the constructor fills every field from one
 * mapBindings traversal and requests a first rebind. After that the binding keeps a single
 * pending-rebind flag and binds no data, so text, image and switch state on these views come from
 * the layout or from whoever holds the fields.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.homepager.view.MySwitchButton;

public class FragmentHomepagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices start at 1 because mapBindings puts the root at 0; title_bar is slot 1 and
        // gridview slot 13, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.title_content, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.execute, 5);
        sViewsWithIds.put(R.id.title_divide, 6);
        sViewsWithIds.put(R.id.label_name, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.shop_name, 9);
        sViewsWithIds.put(R.id.times, 10);
        sViewsWithIds.put(R.id.state_switch, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.gridview, 13);
    }

    @NonNull
    public final TextView execute;
    @NonNull
    public final GridView gridview;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout labelName;
    @NonNull
    public final View line;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Guarded by this object's monitor in every method that reads or changes it after
     * construction.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final MySwitchButton stateSwitch;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView times;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final RelativeLayout titleContent;
    @NonNull
    public final View titleDivide;
    @NonNull
    public final TextView titleText;

    public FragmentHomepagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets all 64 bits; the invalidateAll call ending the constructor replaces it with 1.
        this.mDirtyFlags = -1L;

        // Fourteen entries, 0 for the root plus thirteen ids; views in the layout without a tabled
        // id are left out of the array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.execute = ((TextView) bindings[5]);
        this.gridview = ((GridView) bindings[13]);
        this.icon = ((ImageView) bindings[8]);
        this.labelName = ((RelativeLayout) bindings[7]);
        this.line = ((View) bindings[12]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        // Removes the marker string from the root's tag, so a repeat bind on the same view throws.
        this.mboundView0.setTag(null);
        this.shopName = ((TextView) bindings[9]);
        this.stateSwitch = ((MySwitchButton) bindings[11]);
        this.statusBar = ((View) bindings[2]);
        this.times = ((TextView) bindings[10]);
        this.titleBar = ((LinearLayout) bindings[1]);
        this.titleContent = ((RelativeLayout) bindings[3]);
        this.titleDivide = ((View) bindings[6]);
        this.titleText = ((TextView) bindings[4]);
        // Registers this binding on the root view; DataBindingUtil.getBinding on that view then
        // returns it.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered (the constructor passed 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Its only effect is clearing the flag, which flips hasPendingBindings to false until
            // the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentHomepagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomepagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects DataBindingUtil to return this class for fragment_homepager; with
        // attachToRoot true the views are added to root.
        return (FragmentHomepagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_homepager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomepagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomepagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_homepager, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomepagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomepagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag fails the check instead of
        // throwing NullPointerException; the exception message includes the tag found.
        if (!"layout/fragment_homepager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomepagerBinding(bindingComponent, view);
    }
}

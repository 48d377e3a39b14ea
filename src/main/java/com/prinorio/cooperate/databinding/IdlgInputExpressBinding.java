/*
 * Holds typed references to the nine views of idlg_input_express that have ids, all under a
 * FrameLayout root. They are the input_content LinearLayout, four TextViews (index,
 * select_company, cancel and confirm) and four EditTexts (code, company, phone and name).
 * Construction goes through inflate or bind, and the constructor maps the tree into ten slots and
 * casts each one. No variables, expressions or listeners are bound, so the dirty-flag cycle only
 * sets and clears a single bit.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

/**
 * Binding for idlg_input_express: the scan-in input dialog. input_content is a direct child of the
 * root FrameLayout, so its layout params are FrameLayout.LayoutParams.
 */
public class IdlgInputExpressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow the order of these puts, with the root at slot 0, which is why
        // mapBindings gets 10.
        sViewsWithIds.put(R.id.input_content, 1);
        sViewsWithIds.put(R.id.index, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.select_company, 4);
        sViewsWithIds.put(R.id.company, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.cancel, 8);
        sViewsWithIds.put(R.id.confirm, 9);
    }
    // views
    @NonNull
    public final TextView cancel;
    @NonNull
    public final EditText code;
    @NonNull
    public final EditText company;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView index;
    @NonNull
    public final LinearLayout inputContent;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView selectCompany;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IdlgInputExpressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view is found in one walk of the tree. The casts below must match the view types in
        // the layout or they throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[8];
        this.code = (EditText) bindings[3];
        // company is an EditText while select_company is a TextView. Each is read from its own
        // slot, 5 and 4.
        this.company = (EditText) bindings[5];
        this.confirm = (TextView) bindings[9];
        this.index = (TextView) bindings[2];
        this.inputContent = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, so a second bind on this root throws.
        this.mboundView0.setTag(null);
        this.name = (EditText) bindings[7];
        this.phone = (EditText) bindings[6];
        this.selectCompany = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 0, so exactly one flag marks the
                // pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings runs, and again after every
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Always true: the layout has no variables, so there is nothing to set or reject.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no field is observed, so the method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset together under the lock, so hasPendingBindings turns false right
            // after this block.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static IdlgInputExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IdlgInputExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IdlgInputExpressBinding) DataBindingUtil.inflate(inflater, com.prinorio.cooperate.R.layout.idlg_input_express, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IdlgInputExpressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IdlgInputExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent, so the root's layout_ attributes are ignored. bind then checks the
        // tag before building the binding.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.idlg_input_express, null, false), bindingComponent);
    }

    @NonNull
    public static IdlgInputExpressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IdlgInputExpressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here. The message includes its tag, for example "view
        // tag isn't correct on view:null".
        if (!"layout/idlg_input_express_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IdlgInputExpressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}

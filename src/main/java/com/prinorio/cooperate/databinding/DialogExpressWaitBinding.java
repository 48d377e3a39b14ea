/*
 * Wraps an inflated dialog_express_wait tree as typed fields, with a private LinearLayout root in
 * slot 0. Slots 1 to 4 hold four TextViews (express_company, express_number, express_people,
 * express_phone), slot 5 an EditText, and slots 6 and 7 the cancel and pick TextViews. The
 * constructor maps and casts these slots, then schedules a pass. With no variables or observables,
 * executeBindings only clears the single dirty flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

/**
 * Binding for dialog_express_wait: the pick-up dialog asking for the pick-up code.
 */
public class DialogExpressWaitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the array index the constructor reads for that id and must stay in step
        // with the casts; for example, express_take_number at 5 must remain an EditText.
        sViewsWithIds.put(R.id.express_company, 1);
        sViewsWithIds.put(R.id.express_number, 2);
        sViewsWithIds.put(R.id.express_people, 3);
        sViewsWithIds.put(R.id.express_phone, 4);
        sViewsWithIds.put(R.id.express_take_number, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.pick, 7);
    }
    // views
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView expressCompany;
    @NonNull
    public final TextView expressNumber;
    @NonNull
    public final TextView expressPeople;
    @NonNull
    public final TextView expressPhone;
    /**
     * The only editable view; its text is not tied to any variable, so the binding never reads or
     * writes it.
     */
    @NonNull
    public final EditText expressTakeNumber;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView pick;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogExpressWaitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the highest slot, 7, plus one; the root comes in at slot 0 through its layout tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[6];
        this.expressCompany = (TextView) bindings[1];
        this.expressNumber = (TextView) bindings[2];
        this.expressPeople = (TextView) bindings[3];
        this.expressPhone = (TextView) bindings[4];
        // Throws ClassCastException if express_take_number stops being an EditText in the layout.
        this.expressTakeNumber = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pick = (TextView) bindings[7];
        // Stores this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0, the only flag, replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Defers the pass; hasPendingBindings stays true until it runs.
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
        // Every id is reported as set, though no variable exists to hold the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no local field ids, so every call falls
        // through to false and no field change requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared in one locked step; nothing is bound, so this clearing is the
            // whole pass.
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
    public static DialogExpressWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogExpressWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // creates the binding through its mapper; the cast expects this class back.
        return (DialogExpressWaitBinding) DataBindingUtil.inflate(inflater, com.prinorio.cooperate.R.layout.dialog_express_wait, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogExpressWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogExpressWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment, so the new root keeps its layout tag for bind to check.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.dialog_express_wait, null, false), bindingComponent);
    }

    @NonNull
    public static DialogExpressWaitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogExpressWaitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root whose tag a previous binding already cleared, ends
        // here with the tag it found shown in the message.
        if (!"layout/dialog_express_wait_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogExpressWaitBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}

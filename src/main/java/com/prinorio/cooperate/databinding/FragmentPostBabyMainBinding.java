/*
 * Binds the fragment_post_baby_main layout: a LinearLayout root holding three FrameLayouts that
 * are exposed as fields. Every inflate and bind factory ends in the constructor. The constructor
 * fetches a four-slot array from mapBindings and casts slots 1 to 3 using the ids in
 * sViewsWithIds. No variables are bound, so mDirtyFlags only records whether the empty binding
 * pass has run yet.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prinorio.cooperate.R;

public class FragmentPostBabyMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 index the bindings array. Slot 0 is the root, which gives the size 4 used
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_list_container, 1);
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.fl_content_container, 3);
    }

    @NonNull
    public final FrameLayout flContentContainer;
    @NonNull
    public final FrameLayout flListContainer;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings returns it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout topContainer;


    public FragmentPostBabyMainBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContentContainer = (FrameLayout) bindings[3];
        this.flListContainer = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once the views have been looked up.
        this.rootLayout.setTag(null);
        this.topContainer = (FrameLayout) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, so hasPendingBindings is true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one in executeBindings, so this check and the reset there never
        // interleave.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Takes any id, ignores the value and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor registers zero local fields, so the method
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. There are no bound expressions, so
        // nothing else happens in the pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPostBabyMainBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostBabyMainBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the new view.
        return DataBindingUtil.<FragmentPostBabyMainBinding>inflate(inflater, com.prinorio.cooperate.R.layout.fragment_post_baby_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPostBabyMainBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostBabyMainBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent) {
        // Parentless inflation followed by bind, so the tag check below still runs.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.fragment_post_baby_main, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPostBabyMainBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostBabyMainBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of fragment_post_baby_main carries this tag; any other view throws a
        // RuntimeException.
        if (!"layout/fragment_post_baby_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPostBabyMainBinding(bindingComponent, view);
    }
}

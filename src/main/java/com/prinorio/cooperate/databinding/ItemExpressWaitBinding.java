/*
 * Binds the item_express_wait layout to public fields. The root is a LinearLayout, and its
 * children with IDs are TextViews, two RelativeLayout containers and one ImageView. The inflate
 * methods or bind produce the tree, and bind checks the root tag. The constructor maps IDs through
 * sViewsWithIds into a 16-slot array and casts each slot to its field's type. The layout has no
 * variables or observable fields, so only a pending-rebind flag is kept, and executeBindings does
 * not touch the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;

public class ItemExpressWaitBinding extends ViewDataBinding {

    /**
     * Null because no other layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so IDs are numbered from 1, and the last, time_over at 15, gives the
     * array size of 16.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.postion, 1);
        sViewsWithIds.put(R.id.reach_time, 2);
        sViewsWithIds.put(R.id.send_bad, 3);
        sViewsWithIds.put(R.id.send_again, 4);
        sViewsWithIds.put(R.id.express_number_l, 5);
        sViewsWithIds.put(R.id.express_number, 6);
        sViewsWithIds.put(R.id.express_company_l, 7);
        sViewsWithIds.put(R.id.express_company, 8);
        sViewsWithIds.put(R.id.express_phone_l, 9);
        sViewsWithIds.put(R.id.express_phone, 10);
        sViewsWithIds.put(R.id.express_name_l, 11);
        // This layout pairs the express_name_l label at slot 11 with receiver_name at slot 12.
        // These become expressNameL and receiverName.
        sViewsWithIds.put(R.id.receiver_name, 12);
        // id_pick and time_over are cast to RelativeLayout and pick_express to ImageView. The
        // layout must use those classes there.
        sViewsWithIds.put(R.id.id_pick, 13);
        sViewsWithIds.put(R.id.pick_express, 14);
        sViewsWithIds.put(R.id.time_over, 15);
    }
    // views

    @NonNull
    private final android.widget.LinearLayout rootLayout;


    // variables
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed to super means no observed fields. A view of the wrong class at any slot throws
     * ClassCastException during these casts.
     */
    public ItemExpressWaitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.expressCompany = (TextView) bindings[8];
        this.expressCompanyL = (TextView) bindings[7];
        this.expressNameL = (TextView) bindings[11];
        this.expressNumber = (TextView) bindings[6];
        this.expressNumberL = (TextView) bindings[5];
        this.expressPhone = (TextView) bindings[10];
        this.expressPhoneL = (TextView) bindings[9];
        this.idPick = (android.widget.RelativeLayout) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // With the tag gone, calling bind again on this root throws instead of building a second
        // binding.
        this.rootLayout.setTag(null);
        this.pickExpress = (ImageView) bindings[14];
        this.postion = (TextView) bindings[1];
        this.reachTime = (TextView) bindings[2];
        this.receiverName = (TextView) bindings[12];
        this.sendAgain = (TextView) bindings[4];
        this.sendBad = (TextView) bindings[3];
        this.timeOver = (android.widget.RelativeLayout) bindings[15];
        setRootTag(root);
        // Lowers mDirtyFlags from -1 to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices with no variables. Any nonzero value is reported as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings first clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is reported as set, but nothing is stored, since no variables drive the
        // views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock that invalidateAll uses, so an invalidation
        // arriving during the swap stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public final TextView expressCompany;
    @NonNull
    public final TextView expressCompanyL;
    @NonNull
    public final TextView expressNameL;
    @NonNull
    public final TextView expressNumber;
    @NonNull
    public final TextView expressNumberL;
    @NonNull
    public final TextView expressPhone;
    @NonNull
    public final TextView expressPhoneL;
    /**
     * A container rather than a text view. Only its children with IDs listed above are reachable
     * through this binding.
     */
    @NonNull
    public final RelativeLayout idPick;
    @NonNull
    public final ImageView pickExpress;
    @NonNull
    public final TextView postion;
    @NonNull
    public final TextView reachTime;
    @NonNull
    public final TextView receiverName;
    @NonNull
    public final TextView sendAgain;
    @NonNull
    public final TextView sendBad;
    @NonNull
    public final RelativeLayout timeOver;

    @NonNull
    public static ItemExpressWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExpressWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The item is attached to root only when attachToRoot is true. Otherwise root only
        // provides layout parameters.
        return (ItemExpressWaitBinding)DataBindingUtil.<ItemExpressWaitBinding>inflate(inflater, com.prinorio.cooperate.R.layout.item_express_wait, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemExpressWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExpressWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs bind so the tag check applies.
        return bind(inflater.inflate(com.prinorio.cooperate.R.layout.item_express_wait, null, false), bindingComponent);
    }

    @NonNull
    public static ItemExpressWaitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExpressWaitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly. A null tag, or one from another layout, throws with the
        // found tag in the message.
        if (!"layout/item_express_wait_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemExpressWaitBinding(bindingComponent, view);
        }
    }

}

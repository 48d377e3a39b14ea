/*
 * List adapter that inflates data-bound rows for the purchase list and recycles them through each
 * row view's tag.
 */
package com.prinorio.cooperate.main.activity.keyPurchase.purchaselist;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemPurchaselistBinding;
import com.prinorio.library.app.SBaseActivity;

public class PurchaseListApt extends CTBaseAdapter {
    /**
     * Reassigned on each getView call, so it holds the binding of whichever row was built or
     * reused last.
     */
    private ItemPurchaselistBinding mBinding;

    public PurchaseListApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_purchaselist, parent, false);
            convertView = mBinding.getRoot();
            // Storing the binding in the tag lets a recycled row get it back without inflating
            // again.
            convertView.setTag(mBinding);
        } else {
            mBinding = (ItemPurchaselistBinding) convertView.getTag();
        }


        return convertView;
    }
}

/*
 * Shows the purchase list screen from a data-bound layout; the binding is kept in mBinding and
 * initView leaves the views as inflated.
 */
package com.prinorio.cooperate.main.activity.keyPurchase.purchaselist;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.databinding.ActPurchaselistBinding;

public class PurchaseListAct extends BaseActivity {


    private ActPurchaselistBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag and the bound layout are set before super.onCreate so both are already in place
        // while the base class runs its own setup.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_purchaselist);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }
}

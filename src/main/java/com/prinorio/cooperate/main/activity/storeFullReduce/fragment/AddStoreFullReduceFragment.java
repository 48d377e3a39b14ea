/*
 * Form shown in add mode that collects a full-amount threshold and a reduction amount from two
 * text fields. On commit it checks that neither field is empty, then hands both values, parsed as
 * doubles, to the host activity's addData. If either field is empty it shows a toast saying the
 * price cannot be empty. The host must be StoreFullReduceAct, because the fragment casts
 * getActivity() to it.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.databinding.FragmentGrid7StorefullreduceTwoBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.storeFullReduce.StoreFullReduceAct;
import com.prinorio.cooperate.utils.EditTextUtil;

public class AddStoreFullReduceFragment extends BaseFragment {

    FragmentGrid7StorefullreduceTwoBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the base onCreateView so the base class uses the binding-inflated view.
        useBinding = true;

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_grid7_storefullreduce_two, container, false);

        super.onCreateView(inflater, container, savedInstanceState);

        return mBinding.getRoot();
    }

    @Override
    protected int setLayoutResourceID() {
        // Returns 0 because the layout comes from the binding in onCreateView.
        return 0;
    }

    @Override
    protected void initAction() {
        super.initAction();

        mBinding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fullStr = mBinding.full.getText().toString();
                String reduceStr = mBinding.reduce.getText().toString();

                // Values are passed full first, then reduce, matching addData's arg0 and arg1.
                if (validate(fullStr, reduceStr))
                    getActivityBean().addData(Double.valueOf(fullStr), Double.valueOf(reduceStr));
                else
                    AToast.Show("价格不能为空");
            }
        });

        // The same decimal control is applied to both amount fields.
        EditTextUtil.controlTwoDecimal(mBinding.full,mBinding.reduce);
    }

    private StoreFullReduceAct getActivityBean() {
        return (StoreFullReduceAct) getActivity();
    }


    /**
     * Checks only that each string is non-empty. Null or "" fails, while a lone space passes.
     */
    private boolean validate(String fullAmountStr, String reduceAmountStr) {
        return !TextUtils.isEmpty(fullAmountStr) && !TextUtils.isEmpty(reduceAmountStr);
    }
}

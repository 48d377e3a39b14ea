/*
 * Placeholder screen that inflates act_set_meal through data binding and adds no views or actions
 * of its own.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.setMeal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.databinding.ActSetMealBinding;

public class SetMealAct extends BaseActivity {

    ActSetMealBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_set_meal);
        // The binding flag and content view are set before the base onCreate runs, so the base
        // class already sees them.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }
}

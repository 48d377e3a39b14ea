/*
 * List-mode fragment that shows the offers in a list backed by GetStoreFullReduceAdapter. The
 * adapter is created in init and exposed as mAdapter, so the host activity can fill it after
 * fetching and trim it after deletes. Each onStart asks the host to fetch. The list therefore
 * reloads whenever the fragment becomes visible, including on return from the add screen.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.databinding.FragmentGrid7StorefullreduceOneBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.storeFullReduce.StoreFullReduceAct;
import com.prinorio.library.app.SBaseActivity;

public class GetStoreFullReduceFragment extends BaseFragment {

    FragmentGrid7StorefullreduceOneBinding mBinding;
    /**
     * Written by the host activity's response handlers, so it must be created before fetchData's
     * results arrive.
     */
    public GetStoreFullReduceAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        useBinding = true;

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_grid7_storefullreduce_one, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    protected int setLayoutResourceID() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();

        // Created before onStart, so it already exists when fetchData's response arrives.
        mAdapter = new GetStoreFullReduceAdapter((SBaseActivity) getActivity());

        mBinding.list.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((StoreFullReduceAct) getActivity()).fetchData();
    }
}

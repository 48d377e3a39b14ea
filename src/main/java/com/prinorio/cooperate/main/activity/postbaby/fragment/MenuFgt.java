/*
 * Hosts the menu screen, placing a left list, a top second-level selector and a right content pane
 * into three containers of one layout. newInstance builds all three and points each back to this
 * fragment, so the panes reach one another through these public fields. The panes are attached
 * when the view is created, and only if all three fields are set.
 */
package com.prinorio.cooperate.main.activity.postbaby.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.databinding.FragmentPostBabyMainBinding;

public class MenuFgt extends BaseFragment {

    public LeftFragment leftFragment;
    public IContentFgt rightFragment;
    public TopFragment topFragment;

    public FragmentPostBabyMainBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        useBinding = true;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_baby_main, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // This runs after the binding is inflated, because the containers it fills belong to that
        // layout.
        initFragment();
        return binding.getRoot();
    }

    private void initFragment() {
        if (leftFragment == null || rightFragment == null || topFragment == null) {
            // Recreated by the system: the fragment manager restores the child fragments itself.
            return;
        }
        // The activity's fragment manager is used, not the child one, so the three panes are
        // activity-level fragments placed into this fragment's containers.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_list_container, leftFragment);
        transaction.replace(R.id.fl_content_container, rightFragment);
        transaction.replace(R.id.top_container, topFragment);
        transaction.commit();
    }

    /**
     * The panes are kept in fields, not in the Bundle, so only instances built here have them. The
     * given content fragment also gets its menuFgt set to this instance.
     */
    public static MenuFgt newInstance(IContentFgt fragment) {
        Bundle args = new Bundle();
        MenuFgt menuFgt = new MenuFgt();
        menuFgt.setArguments(args);
        menuFgt.leftFragment = LeftFragment.newInstance(menuFgt);
        menuFgt.rightFragment = fragment;
        menuFgt.topFragment=TopFragment.newInstance(menuFgt);
        fragment.menuFgt = menuFgt;
        return menuFgt;
    }

}

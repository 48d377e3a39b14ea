/*
 * Shows the left column of the menu screen as a list of menu entries and reports taps to the
 * shared MenuFgt. A tap does four things in turn. It moves the highlight, resets the top pane's
 * popup to an empty list focused on index 0, sets the top label, and asks the right pane to
 * reload. The rows are supplied from outside through updateUI. setFooter can add or remove a
 * single footer button.
 */
package com.prinorio.cooperate.main.activity.postbaby.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.databinding.FragmentListTipsBinding;
import com.prinorio.library.app.SBaseActivity;
import com.github.carecluse.superutil.ConvertUtils;

import java.util.List;

/**
 * @ 类说明：菜单左视图
 */

public class LeftFragment extends BaseFragment {

    public LeftListAdapter adapter;
    public MenuFgt menuFgt;

    /**
     * menuFgt is kept in a plain field, not in the arguments Bundle, so only instances built by
     * this factory have it.
     */
    public static LeftFragment newInstance(MenuFgt menuFgt) {
        Bundle args = new Bundle();
        LeftFragment fragment = new LeftFragment();
        fragment.setArguments(args);
        fragment.menuFgt = menuFgt;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before super.onCreateView runs; init and setFooter both work on
        // mBinding.tipList.
        useBinding = true;
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_tips, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }


    @Override
    protected void init() {
        super.init();
        // The adapter is created here, so updateUI and TopFragment's button handler can only use
        // it after init has run.
        adapter = new LeftListAdapter(((SBaseActivity) getActivity()));
        mBinding.tipList.setAdapter(adapter);
        mBinding.tipList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The new focus is stored before the right pane reloads, and the list is redrawn
                // last so the highlight moves to the tapped row.
                adapter.focus = position;
                // Focus 0 points at the first entry of whatever second-level list the popup is
                // given next.
                menuFgt.topFragment.spinnerPopWindow.getAdapter().focus=0;
                // The sub-menus of the previous left item no longer apply, so "全部" sends none.
                menuFgt.topFragment.spinnerPopWindow.getAdapter().setData(null);
                menuFgt.topFragment.binding.name.setText("全部");
                menuFgt.rightFragment.sendRequest(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initAction() {
        super.initAction();
    }

    FragmentListTipsBinding mBinding;
    private TextView footerTextView;

    /**
     * Replaces the adapter's rows; LeftListAdapter labels GoodsMenu and SecondMenu items and sets
     * no text for other types.
     */
    public void updateUI(List<?> infos) {
        adapter.setList(infos);
    }

    /**
     * Keeps at most one footer. With set=true it adds one only when the list has none, and with
     * set=false it removes only a footer this fragment made. Example: setFooter(true, null, l)
     * called twice adds one footer with the default text and the first call's listener.
     */
    public void setFooter(boolean set, @Nullable String txt, @Nullable View.OnClickListener listener) {
        if (!set && mBinding.tipList.getFooterViewsCount() > 0 && footerTextView != null) {
            mBinding.tipList.removeFooterView(footerTextView);
        } else if (set && mBinding.tipList.getFooterViewsCount() < 1) {
            footerTextView = new TextView(getContext());
            footerTextView.setText(TextUtils.isEmpty(txt) ? "新增商品" : txt);
            // The height is 48dp, converted to pixels for the current screen density.
            AbsListView.LayoutParams la = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(48));
            footerTextView.setLayoutParams(la);
            footerTextView.setBackgroundColor(getActivity().getResources().getColor(R.color.c_f1ab3c));
            footerTextView.setGravity(Gravity.CENTER);
            footerTextView.setSingleLine(true);
            if (listener != null) footerTextView.setOnClickListener(listener);
            mBinding.tipList.addFooterView(footerTextView);
        }
    }
}

/*
 * Controls a bound picker panel with one or two PickerView wheels, a title, two labels and cancel
 * and confirm buttons. The constructor hides the panel, loads the lists and seeds the current
 * values from each wheel's initial selection. It then registers listeners that follow each wheel
 * as the user scrolls. show and hide toggle the root's visibility. Confirm or cancel fires both
 * listener callbacks, with true or false and the current values, and then hides the panel.
 */
package com.prinorio.cooperate.main.activity.shopset.component;

import android.text.TextUtils;
import android.view.View;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.DateSelectViewBinding;

import java.util.List;

/**
 * 列表选择的View
 */

public class DateSelectComp implements View.OnClickListener {
    public final static int START_YEAR = 1970;


    /**
     * Both methods are called on every close, so an implementer handles whichever form suits a
     * one- or two-wheel picker.
     */
    public interface OnDateSelectedListener {
        public void OnDateSelected(boolean value, String selectItem);

        public void OnDateSelected(boolean value, String firstItem, String secondItem);
    }

    private DateSelectViewBinding mBinding;
    private OnDateSelectedListener mListener;

    private String timeStr;
    /**
     * Starts as an empty string so the two-value callback has a non-null second item when no
     * second list was given.
     */
    private String secondStr = "";
    private String mTitleStr;

    public DateSelectComp(DateSelectViewBinding binding, String titleStr, String firstLabel,
                          List<String> list, String secondLabel, List<String> listTime,
                          OnDateSelectedListener listener) {
        // Stays hidden until show() is called.
        binding.getRoot().setVisibility(View.GONE);

        mBinding = binding;
        mListener = listener;

        mTitleStr = titleStr;

        if (list != null) {
            mBinding.timePv.setData(list);
            // Seeded from the wheel's current selection so confirming without scrolling still
            // reports a value. It stays null when no list is given.
            timeStr = mBinding.timePv.getmCurrentSelectedStr();
        }

        if (listTime != null) {
            mBinding.timePv2.setData(listTime);
            // The second wheel is made visible only when a list is supplied for it.
            mBinding.timePv2.setVisibility(View.VISIBLE);
            secondStr = mBinding.timePv2.getmCurrentSelectedStr();
        }

        if (!TextUtils.isEmpty(firstLabel)) {
            mBinding.first.setText(firstLabel);
        }
        if (!TextUtils.isEmpty(secondLabel)) {
            mBinding.second.setText(secondLabel);
        }

        initViewListener();
    }

    private void initViewListener() {
        mBinding.timePv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                timeStr = text;
            }
        });

        mBinding.timePv2.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                secondStr = text;
            }
        });

        mBinding.reCommonCancel.setOnClickListener(this);
        mBinding.reCommonSure.setOnClickListener(this);
        // The panel's id matches no case in onClick, so a click on it neither reports nor closes.
        mBinding.timePickerPannel.setOnClickListener(this);

        if (!TextUtils.isEmpty(mTitleStr)) {
            mBinding.timePickerViewTitle.setText(mTitleStr);
        }
    }

    /**
     * Takes the item's text, not an index. It moves the wheel and also sets timeStr, so the
     * reported value matches the preset before any scrolling.
     */
    public void setStartIndex(String str) {
        mBinding.timePv.setSelected(str);
        timeStr = str;
    }

    public void setSecondStartIndex(String str) {
        mBinding.timePv2.setSelected(str);
        secondStr = str;
    }

    public void show() {
        mBinding.getRoot().setVisibility(View.VISIBLE);
    }

    public void hide() {
        mBinding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm passes true and cancel passes false. Both report the wheels' current values,
            // so callers must check the flag.
            case R.id.re_common_sure:
                mListener.OnDateSelected(true, timeStr);
                mListener.OnDateSelected(true, timeStr, secondStr);
                hide();
                break;
            case R.id.re_common_cancel:
                mListener.OnDateSelected(false, timeStr);
                mListener.OnDateSelected(false, timeStr, secondStr);
                hide();
                break;
        }
    }
}

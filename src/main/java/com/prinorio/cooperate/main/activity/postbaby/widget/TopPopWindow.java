/*
 * Popup window showing a grid of second-level menu entries backed by a TopPopWindowAdapter. A tap
 * on a cell goes to the listener and then closes the popup, so a dismiss listener runs after the
 * item listener.
 */
package com.prinorio.cooperate.main.activity.postbaby.widget;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.ItemSencondMenuBinding;

/**
 * @ 类说明：子菜单pop
 */

public class TopPopWindow extends PopupWindow   {

    TopPopWindowAdapter adapter;
    ItemSencondMenuBinding binding;

    public TopPopWindow(Activity activity, final OnSpinnerItemClickListener listener) {
        init(activity,listener);
    }

    private void init(Activity activity, final OnSpinnerItemClickListener listener) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout
                .item_sencond_menu, null, false);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        adapter = new TopPopWindowAdapter(activity);
        binding.gridview.setAdapter(adapter);
        binding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before dismiss, so TopFragment's new focus is already stored
                // when its dismiss handler reads the name.
                listener.onSpinnerItemClickListener(view, position);
                dismiss();
            }
        });
        // Being focusable, with a background drawable set, lets a tap outside the popup or the
        // back key close it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(binding.getRoot());
    }

    public TopPopWindowAdapter getAdapter() {
        return adapter;
    }
}

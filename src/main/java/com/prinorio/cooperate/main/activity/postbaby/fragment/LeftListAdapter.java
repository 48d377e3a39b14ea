/*
 * Adapter for the left menu list that highlights the row at index focus and labels each row from a
 * GoodsMenu or SecondMenu item. getFoucsId turns the focused row into its menu id.
 */
package com.prinorio.cooperate.main.activity.postbaby.fragment;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemFragmentListTipsBinding;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.entry.marketmgr.SecondMenu;
import com.prinorio.library.app.SBaseActivity;

/**
 * @ 类说明：菜单左侧列表适配器
 */

public class LeftListAdapter extends CTBaseAdapter {

    ItemFragmentListTipsBinding binding;

    /**
     * Index of the highlighted row. LeftFragment sets it on a tap, and TopFragment reads it to
     * pick second-level menus.
     */
    public int focus=0;

    public LeftListAdapter(SBaseActivity activity) { super(activity); }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries its binding in the view tag, so only new rows are inflated.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_fragment_list_tips, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemFragmentListTipsBinding) convertView.getTag();
        }
        // Both branches set the background and the text colour, because a recycled row may still
        // carry the other state.
        if (position == focus) {
            convertView.setBackgroundResource(R.drawable.textview_bg_left_selected_selector);
            binding.listItem.setTextColor(getActivity().getResources().getColor(R.color.c_f1ab3c));
        } else {
            convertView.setBackgroundResource(R.drawable.textview_bg_not_selected);
            binding.listItem.setTextColor(getActivity().getResources().getColor(R.color.c_343434));
        }
        Object item = getItem(position);
        if(item instanceof GoodsMenu){
            binding.listItem.setText(((GoodsMenu) item).getSgmfName());
        }else if(item instanceof SecondMenu){
            binding.listItem.setText(((SecondMenu)item).getSgmsName());
        }
        return convertView;
    }

    /**
     * Returns null for an empty list or for an item of another type. A GoodsMenu gives its
     * first-level id and a SecondMenu its second-level id.
     */
    public String getFoucsId() {
        if(getList().isEmpty()) return null;
        Object item = getItem(focus);
        if(item instanceof GoodsMenu){
            return ((GoodsMenu)item).getSgmfid();
        }else if(item instanceof SecondMenu){
            return ((SecondMenu)item).getSgmsid();
        }
        return null;
    }

}

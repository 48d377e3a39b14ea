/*
 * Adapter for the popup grid. It keeps its own copy of the second-level menus and highlights the
 * entry at focus. setData swaps the contents, and the focus helpers return the name or id of the
 * highlighted entry.
 */
package com.prinorio.cooperate.main.activity.postbaby.widget;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.ItemOfItemSencondMenuBinding;
import com.prinorio.cooperate.entry.marketmgr.SecondMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 类说明：子菜单pop适配器
 */

public class TopPopWindowAdapter extends BaseAdapter {

    /**
     * Index of the highlighted cell; TopFragment sets it on a pick and LeftFragment resets it to
     * 0.
     */
    public int focus=0;
    ItemOfItemSencondMenuBinding binding;

    /**
     * setData copies into this list, so later changes to a caller's list do not show here.
     */
    List<SecondMenu>list=new ArrayList<>();

    private Activity activity;

    public TopPopWindowAdapter(Activity activity){
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_of_item_sencond_menu, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemOfItemSencondMenuBinding) convertView.getTag();
        }
        // Both branches set the background, because a recycled cell may carry the other state.
        if (position == focus) {
            binding.item.setBackgroundResource(R.drawable.textview_round_corner_focus);
        } else {
            binding.item.setBackgroundResource(R.drawable.textview_round_corner);
        }
        binding.item.setText(list.get(position).getSgmsName());
        return convertView;
    }

    /**
     * A null argument just empties the grid, which is how LeftFragment clears it.
     */
    public void setData(List<SecondMenu> list){
        this.list.clear();
        if(list!=null)this.list.addAll(list);
        notifyDataSetChanged();
    }

    public String getFocusName() {
        return list.get(focus).getSgmsName();
    }
    /**
     * Returns null for an empty list; otherwise it returns the id of the focused entry.
     */
    public String getFocusSid() {
        if(list.isEmpty())return null;
        return list.get(focus).getSgmsid();
    }

}

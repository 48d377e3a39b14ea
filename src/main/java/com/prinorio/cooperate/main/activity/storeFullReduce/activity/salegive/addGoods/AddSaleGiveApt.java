/*
 * Grid adapter that shows CheckStock goods with image, name and price and lets the user pick at
 * most one of them. Items whose sgiid appears in existList get a hint and take no clicks. Other
 * items toggle selectData on click and redraw the grid, and the selected item gets the highlighted
 * icon. The activity reads selectData when the user confirms.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.addGoods;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemFragmentGridContentAddFoodBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.List;

public class AddSaleGiveApt extends CTBaseAdapter<CheckStock> {
    /**
     * Holds the binding of the row drawn last; getView reads it again from convertView on each
     * call, so it is not per-row state.
     */
    ItemFragmentGridContentAddFoodBinding binding;




    public AddSaleGiveApt(SBaseActivity activity) {
        super(activity);
    }

    /**
     * The single selection, null when nothing is picked. The click handler compares it by
     * reference, and the highlight check compares it by sgiid.
     */
    public CheckStock selectData;
    public List<CheckStock> existList;
    /**
     * The fragment uses this constructor when it creates its adapter field. The activity is
     * supplied later through setActivity, which must happen before getView calls getActivity().
     */
    public AddSaleGiveApt() {
    }

    /**
     * A null argument is ignored, so any list set earlier stays in place.
     */
    public void setExistList(List<CheckStock> existList) {
        if (existList != null) {
            this.existList = existList;
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_fragment_grid_content_add_food, parent,
                    false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemFragmentGridContentAddFoodBinding) DataBindingUtil.getBinding(convertView);
        }
        final CheckStock model = getItem(position);
        ImageLoader.load(model.sgiIcon
                 , ImageLoader.Shrink.ORIGINAL, binding.image,getActivity(), R.drawable.empty, ScreenUtils.dpToPx(150), ScreenUtils.dpToPx(150));
        binding.sgiName.setText(model.sgiName);
        binding.price.setText("￥" + StringUtil.getNotNull(model.smgPrice));
        // Each row starts from the unselected icon, because a recycled view still carries the
        // state of the row it last showed.
        binding.xuanzhe.setVisibility(View.VISIBLE);
        binding.xuanzhe.setImageResource(R.drawable.grid5_moren2);
        boolean isExist = false;
        // Linear scan by sgiid. A match hides the selector, shows the hint and leaves the row with
        // no click listener.
        if (existList != null) {
            for (int i = 0; i < existList.size(); i++) {
                CheckStock temp = existList.get(i);
                if (model.sgiid.equals(temp.sgiid)) {
                    binding.xuanzhe.setVisibility(View.GONE);
                    binding.hint.setVisibility(View.VISIBLE);
                    isExist = true;
                    break;
                }
            }
        }
        if (!isExist) {
            binding.xuanzhe.setVisibility(View.VISIBLE);
            binding.hint.setVisibility(View.GONE);
            if (selectData != null && selectData.sgiid.equals(model.sgiid)) {
                binding.xuanzhe.setImageResource(R.drawable.grid5_xuanzhong);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the selected item again clears the selection, and clicking another
                    // item replaces it. notifyDataSetChanged redraws every row, so the old
                    // highlight goes away.
                    if (selectData == model) {
                        selectData = null;
                    } else {
                        selectData = model;
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            // The listener is cleared because a recycled view may still hold the click handler of
            // a selectable row.
            convertView.setOnClickListener(null);
        }
        return convertView;
    }
}

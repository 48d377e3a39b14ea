/*
 * A grid adapter that draws each goods item with a selection mark. Tapping an item toggles it in
 * saveDate, matching by sgiid. Goods listed in preData show a hint instead of the mark and ignore
 * taps. The activity reads saveDate directly when the user confirms the choice.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.store;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemFragmentGridContentAddFoodBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StoreFullCutDiscountApt extends CTBaseAdapter<CheckStock> {

    /**
     * This field is reassigned on every getView call, so it only refers to the row currently being
     * bound.
     */
    ItemFragmentGridContentAddFoodBinding binding;

    /**
     * Selected goods are matched by sgiid, not by object identity. Because a tap first removes any
     * match, each sgiid appears at most once. Replacing the adapter's list does not clear this.
     */
    public List<CheckStock> saveDate = new ArrayList<>();
    public List<CheckStock> preData;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean isModify = true;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.item_fragment_grid_content_add_food, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }

        final CheckStock model = getItem(position);

        ImageLoader.load(model.sgiIcon, ImageLoader.Shrink.ORIGINAL, binding.image, getActivity(),
                R.drawable.empty, ScreenUtils.dpToPx(150), ScreenUtils.dpToPx(150));
        binding.sgiName.setText(model.sgiName);
        binding.price.setText("￥" + StringUtil.getNotNull(model.smgPrice));

        // The mark, its visibility and the hint are reset on every bind, because recycled views
        // would otherwise keep the state of the row they showed before.
        binding.xuanzhe.setImageResource(R.drawable.grid5_moren2);
        binding.xuanzhe.setVisibility(View.VISIBLE);
        binding.hint.setVisibility(View.GONE);
        for (CheckStock reduce : saveDate) {
            String sgiid = reduce.sgiid;
            if (sgiid.equals(model.sgiid)) {
                binding.xuanzhe.setImageResource(R.drawable.grid5_xuanzhong);
                break;
            }
        }

        // goods already in the activity are shown with a hint and can't be picked
        if (preData != null) {
            for (int i = 0; i < preData.size(); i++) {

                CheckStock pre = preData.get(i);
                if (model.sgiid.equals(pre.sgiid)) {
                    binding.xuanzhe.setVisibility(View.GONE);
                    binding.hint.setVisibility(View.VISIBLE);
                    isModify = false;
                    break;
                }
            }
        }

        if (isModify) {
            initAction(convertView, model);
        } else {
            // The listener is cleared on recycled views, so a locked row can't keep a toggle
            // handler bound to the goods it showed before.
            convertView.setOnClickListener(null);
        }
        return convertView;
    }

    private void initAction(View view, final CheckStock model) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping toggles membership. For example, with saveDate [A, B], tapping B leaves
                // [A], and then tapping C gives [A, C]. notifyDataSetChanged then redraws every
                // mark.
                boolean isContains = false;
                Iterator<CheckStock> iterator = saveDate.iterator();
                while (iterator.hasNext()) {
                    String id = iterator.next().sgiid;
                    if (id.equals(model.sgiid)) {
                        iterator.remove();
                        isContains = true;
                        break;
                    }
                }
                if (!isContains) {
                    saveDate.add(model);
                }
                notifyDataSetChanged();
            }
        });
    }
}

/*
 * Grid adapter for goods rows that also keeps the user's selection in saveDate, which the hosting
 * activity reads. Each row shows the goods' image, name and price with a mark showing whether it
 * is selected, and a tap adds or removes that item by its sgiid.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.fragment;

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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddBargainFoodApt extends CTBaseAdapter<CheckStock> {

    /**
     * Public, so the host can read the selection. Entries are matched by sgiid, not by object, so
     * a row counts as selected even after the grid reloads with new objects. Toggling keeps at
     * most one entry per sgiid.
     */
    public List<CheckStock> saveDate = new ArrayList<>();

    public AddBargainFoodApt(SBaseActivity activity) {
        super(activity);
    }

    /**
     * Overwritten on every getView call, so it only refers to the row currently being bound.
     */
    ItemFragmentGridContentAddFoodBinding binding;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_fragment_grid_content_add_food, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }

        final CheckStock model = getItem(position);

        ImageLoader.load(model.sgiIcon, ImageLoader.Shrink.ORIGINAL, binding.image, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(150), ScreenUtils.dpToPx(150));
        binding.sgiName.setText(model.sgiName);
        binding.price.setText("￥" + StringUtil.getNotNull(model.smgPrice));
        boolean isFinded = false;
        // A linear scan of the selection for every row that is bound.
        for (CheckStock stock : saveDate) {
            if (stock.sgiid.equals(model.sgiid)) {
                isFinded = true;
                break;
            }
        }
        // Reset to unselected first, because a recycled convertView may still show the mark of an
        // item that was selected.
        binding.xuanzhe.setImageResource(R.drawable.grid5_moren2);
        if (isFinded) {
            binding.xuanzhe.setImageResource(R.drawable.grid5_xuanzhong);
        }
        // The listener is replaced on every bind so that it acts on this position's model, not on
        // the recycled view's old item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isFinded = false;
                Iterator<CheckStock> iterator = saveDate.iterator();
                while (iterator.hasNext()) {
                    CheckStock stock = iterator.next();
                    if (stock.sgiid.equals(model.sgiid)) {
                        isFinded = true;
                        iterator.remove();
                        break;
                    }
                }
                if (!isFinded) {
                    // Not found, so the tap selects the item. A match was already removed above,
                    // so a second tap deselects it.
                    saveDate.add(model);
                }
                // Redraws the rows so the selection marks follow the change.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

}

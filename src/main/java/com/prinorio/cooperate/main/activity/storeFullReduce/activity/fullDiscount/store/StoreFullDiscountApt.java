/*
 * Grid adapter for the goods list that tracks which goods the user has picked. Each cell shows an
 * image, a name and a price, and its check mark follows membership in saveDate, matched by sgiid.
 * Goods whose sgiid is in preData show the hint instead of a check mark and get no click action.
 * Other cells toggle their item in or out of saveDate and redraw the grid.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.store;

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

public class StoreFullDiscountApt extends CTBaseAdapter<CheckStock> {
    /**
     * Goods already taking part in an activity. Null means nothing is excluded.
     */
    public List<CheckStock> preData;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        boolean initAction=false;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_fragment_grid_content_add_food, parent, false);
            convertView=binding.getRoot();
            convertView.setTag(binding);
        } else {
            // The binding field is reassigned on every call, so it only describes the cell being
            // built now.
            binding = (ItemFragmentGridContentAddFoodBinding) DataBindingUtil.getBinding(convertView);
        }
        final CheckStock item = getItem(position);
        ImageLoader.load(item.sgiIcon, ImageLoader.Shrink.ORIGINAL, binding.image, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(150), ScreenUtils.dpToPx(150));
        binding.sgiName.setText(item.sgiName);
        binding.price.setText("￥"+ StringUtil.getNotNull(item.smgPrice));
        boolean selected = false;
        for(CheckStock tmp : saveDate){
            if(tmp.sgiid.equals(item.sgiid)){
                selected = true;
                break;
            }
        }
        // Resets to the default look first, because a recycled view may still show a selected or
        // excluded item.
        binding.xuanzhe.setImageResource(R.drawable.grid5_moren2);
        binding.xuanzhe.setVisibility(View.VISIBLE);
        binding.hint.setVisibility(View.GONE);
        if(selected){
            binding.xuanzhe.setImageResource(R.drawable.grid5_xuanzhong);
        }
        // 已参加活动的商品不可再选
        if(preData!=null){
            boolean repeated=false;
            for(int i=0;i<preData.size();i++){
                CheckStock tmp=preData.get(i);
                if(item.sgiid.equals(tmp.sgiid)){
                    repeated=true;
                    break;
                }else {
                    repeated=false;
                }
            }
            if(repeated){
                binding.xuanzhe.setVisibility(View.GONE);
                binding.hint.setVisibility(View.VISIBLE);
            }else {
                initAction=true;
            }
        }else {
            initAction=true;
        }
        if(initAction){
            initAction(convertView,item);
        } else {
            // Clears any listener left on a recycled view, so an excluded cell cannot be clicked.
            convertView.setOnClickListener(null);
        }
        return convertView;
    }

    private void initAction(View convertView,final CheckStock model) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles membership: clicking an item with sgiid 7 that is not in saveDate adds
                // it, and clicking again removes it. Removal goes through the iterator so the list
                // is not changed behind the loop.
                boolean exist = false;
                Iterator<CheckStock> iterator = saveDate.iterator();
                while (iterator.hasNext()){
                    CheckStock tmp = iterator.next();
                    if(tmp.sgiid.equals(model.sgiid)){
                        iterator.remove();
                        exist = true;
                        break;
                    }
                }
                if(!exist){
                    saveDate.add(model);
                }
                // Redraws every cell so each check mark matches the new saveDate.
                notifyDataSetChanged();
            }
        });
    }
    ItemFragmentGridContentAddFoodBinding binding;
    /**
     * Read directly by StoreFullDiscountAct as the chosen goods. Entries need a non-null sgiid,
     * since getView and the click handler call equals on it.
     */
    public List<CheckStock> saveDate = new ArrayList<>();

}

/*
 * Grid adapter for the goods in the store full-reduction picker: it draws each CheckStock's image,
 * name and price, and keeps the user's picks in saveDate. Goods matched by sgiid in preData are
 * shown with a hint and cannot be tapped. Other goods toggle in or out of saveDate on tap, and the
 * whole grid is then redrawn so the selection icons follow.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.store;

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

public class StoreFullCutApt extends CTBaseAdapter<CheckStock> {
    ItemFragmentGridContentAddFoodBinding binding;

    /**
     * Picks in tap order, matched by sgiid; the same goods is never held twice, since a second tap
     * removes the entry.
     */
    public  List<CheckStock> saveDate = new ArrayList<>();

    public List<CheckStock> preData;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_fragment_grid_content_add_food, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else{
            binding = (ItemFragmentGridContentAddFoodBinding) DataBindingUtil.getBinding(convertView);
        }

        final CheckStock model =getItem(position);

        ImageLoader.load(model.sgiIcon, ImageLoader.Shrink.ORIGINAL, binding.image, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(150), ScreenUtils.dpToPx(150));

        binding.sgiName.setText(model.sgiName);
        binding.price.setText("￥"+ StringUtil.getNotNull(model.smgPrice));

        //未设置过的商品可点击选择
        boolean isAdd = true;

        // Defaults are set on every call because a recycled row keeps the icon, visibility and
        // listener of the goods it showed before.
        binding.xuanzhe.setImageResource(R.drawable.grid5_moren2);
        binding.xuanzhe.setVisibility(View.VISIBLE);
        binding.hint.setVisibility(View.GONE);
        for(CheckStock stock:saveDate){
            if(stock.sgiid.equals(model.sgiid)){
                //标记为已选中
                binding.xuanzhe.setImageResource(R.drawable.grid5_xuanzhong);
                break;
            }
        }

        /*已经设置过的商品*/
        if (preData != null) {
            // Already-set goods win over a pick: the selector is hidden and the hint shown even if
            // the goods is also in saveDate.
            for (int i = 0; i < preData.size(); i++) {
                CheckStock stock = preData.get(i);
                if(model.sgiid.equals(stock.sgiid)){
                    binding.xuanzhe.setVisibility(View.GONE);
                    binding.hint.setVisibility(View.VISIBLE);
                    isAdd = false;
                    break;
                }
            }
        }

        if(isAdd) {
            initAction(convertView, model);
        } else {
            // Clearing the listener stops a recycled row from keeping the tap handler of an
            // earlier pickable goods.
            convertView.setOnClickListener(null);
        }

        return convertView;
    }

    private void initAction(View convertView, final CheckStock model) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    boolean isRepeat = false;
                    // A tap toggles: if the goods is already in saveDate it is removed, otherwise
                    // appended; tapping A, B, then A again leaves [B].
                    for (Iterator<CheckStock> iter = saveDate.iterator(); iter.hasNext(); ) {
                        CheckStock stock = iter.next();
                        if(stock.sgiid.equals(model.sgiid)){
                            //商品被选中，再次点击是删除操作
                            isRepeat = true;
                            //标记为未选中
                            iter.remove();
                            break;
                        }

                    }
                    if(!isRepeat){
                        saveDate.add(model);
                    }


                // Redraws all rows so getView re-checks saveDate and updates the icons.
                notifyDataSetChanged();
            }
        });
    }

}

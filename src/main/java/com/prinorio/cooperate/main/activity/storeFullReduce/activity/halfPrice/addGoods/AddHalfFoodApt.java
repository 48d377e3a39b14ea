/*
 * Grid adapter for choosing goods. Each cell shows an image, name, price and a selection mark, and
 * tapping a cell adds the item to saveDate or removes it. Membership is decided by sgiid, not
 * object identity, so items fetched again from the server still show as selected when an entry
 * with the same sgiid is in the list.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.addGoods;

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

public class AddHalfFoodApt extends CTBaseAdapter<CheckStock> {
    ItemFragmentGridContentAddFoodBinding binding;
    /**
     * The selection read back by the owning activity. setSaveDate keeps the caller's list object
     * rather than copying it, and a null argument keeps the current list.
     */
    public List<CheckStock> saveDate=new ArrayList<>();
    /**
     * Used when the fragment creates the adapter as a field; the activity is supplied later
     * through setActivity in the fragment's onStart.
     */
    public AddHalfFoodApt(){
    }
    public AddHalfFoodApt(SBaseActivity activity){
        super(activity);
    }
    public void setSaveDate(List<CheckStock> saveDate){
        if (saveDate!=null){
            this.saveDate=saveDate;
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView==null){
             binding= DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_fragment_grid_content_add_food, parent, false);
            view=binding.getRoot();
        }else {
            view=convertView;
            // Recycled cells recover their binding from the view through DataBindingUtil instead
            // of a tag.
            binding=DataBindingUtil.getBinding(view);
        }
        final CheckStock model=getItem(position);
        ImageLoader.load(model.sgiIcon, ImageLoader.Shrink.ORIGINAL, binding.image,getActivity(), R.drawable.empty, ScreenUtils.dpToPx(150), ScreenUtils.dpToPx(150));
        binding.sgiName.setText(model.sgiName);
        binding.price.setText("￥"+StringUtil.getNotNull(model.smgPrice));
        Iterator<CheckStock> iterator=saveDate.iterator();
        // The mark is reset to unselected first, because a recycled cell may still show the
        // previous item's selected mark.
        binding.xuanzhe.setImageResource(R.drawable.grid5_moren2);
        // A linear scan of the selection for each bound cell; the first sgiid match sets the
        // selected mark.
        while (iterator.hasNext()){
            if (iterator.next().sgiid.equals(model.sgiid)) {
                binding.xuanzhe.setImageResource(R.drawable.grid5_xuanzhong);
                break;
            }
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the item. With saveDate [A, B], tapping B gives [A] and tapping C gives
                // [A, C]. Only the first entry with that sgiid is removed, and
                // notifyDataSetChanged redraws the marks.
                boolean isHave=false;
                Iterator<CheckStock> iterator1 =saveDate.iterator();
                while (iterator1.hasNext()){
                    if (iterator1.next().sgiid.equals(model.sgiid)) {
                        iterator1.remove();
                        isHave=true;
                        break;
                    }
                }
                if (!isHave){
                    saveDate.add(model);
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }
}

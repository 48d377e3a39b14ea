/*
 * Renders one goods row inside a promotion. It loads the icon at 71dp and shows the name and the
 * price with a yuan sign. It also shows a text built from every full/reduce pair in the item's
 * input object, and a badge when that input's type is 1. The owning promotion and its status are
 * set from outside before the list is filled. They decide whether tapping the row opens
 * AddFullCutAct for that promotion.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemItemOfFullCutBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.add.AddFullCutAct;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.List;

public class FullCutAptApt extends CTBaseAdapter<CheckStock> {
    /**
     * Promotion these goods belong to; passed as "data" to the editor so tapping a goods row edits
     * the whole promotion.
     */
    public PromotionInfo preData;
    ItemItemOfFullCutBinding mBinding;
    /**
     * Same status code as FullCutApt: 0 disables clicks, any other value enables them.
     */
    public int status;

    public FullCutAptApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.item_item_of_full_cut,null,false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        }else{
            mBinding = (ItemItemOfFullCutBinding) convertView.getTag();
        }


        CheckStock item = getItem(position);
        ImageLoader.load(item.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic1, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(71), ScreenUtils.dpToPx(71));
        mBinding.sgiName.setText(item.sgiName);
        mBinding.tvPrice.setText("¥" + StringUtil.getNotNull(item.smgPrice));
        // The full-reduce rules and the badge type come from this input object rather than from
        // fields on the item itself.
        CheckStock.Input inputObject = item.getInputObject();

        List<CheckStock.Mode> fullReduce = inputObject.fullReduce;
        String txt = "";
        // Joins all rules into one line, each followed by a space; for example, pairs (2, 5) and
        // (3, 10) give "满2件减5元 满3件减10元 ", and an empty list gives an empty string.
        for (int i = 0; i < fullReduce.size() ; i++) {
            CheckStock.Mode mode = fullReduce.get(i);
            txt = txt + String.format("满%s件减%s元 ",mode.full,mode.reduce);
        }
        mBinding.tvFullCutValue.setText(txt);
        // The tvNoTop badge shows only when type is 1 and is hidden for any other value, so
        // recycled rows do not keep a stale badge.
        if(inputObject.type == 1){
            mBinding.tvNoTop.setVisibility(View.VISIBLE);
        }else{
            mBinding.tvNoTop.setVisibility(View.GONE);
        }

        //如果是已终止，不可以被点击
        if(status == 0){
            // The listener is cleared because a recycled row could otherwise keep the click action
            // of an active promotion.
            convertView.setOnClickListener(null);
        }else{
            //否则可以被点击
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AddFullCutAct.class);
                    intent.putExtra("location",1);
                    intent.putExtra("data",preData);
                    getActivity().startActivity(intent);
                }
            });
        }
        return convertView;
    }

}

/*
 * Binds the goods inside one promotion row. Each goods item shows an image, a name, a price and
 * every quantity-discount tier joined on one line. The parent row adapter sets status and preData
 * before supplying the list. When the item is not status 0, a tap opens AddFullCutDiscountAct in
 * edit mode for the whole parent promotion, not for the single item.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemItemOfFullCutBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.add.AddFullCutDiscountAct;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.List;

public class FullCutDiscountAptApt extends CTBaseAdapter<CheckStock>  {
    
    ItemItemOfFullCutBinding mBinding;

    /**
     * Parent promotion status, copied in by FullCutDiscountApt; 0 disables clicks on every goods
     * item.
     */
    public int status;
    /**
     * Parent promotion sent as the "data" extra when any item in this list is tapped.
     */
    public PromotionInfo preData;

    public FullCutDiscountAptApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // Uses the same holder pattern as the parent adapter: the binding is stored in the tag of
        // a new view and read back from a recycled one.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_item_of_full_cut, null, false);
            view = mBinding.getRoot();
            view.setTag(mBinding);
        } else {
            view = convertView;
            mBinding = (ItemItemOfFullCutBinding) view.getTag();
        }

        mBinding.tvFullCutLabel.setText("满量折阶梯");
        CheckStock mode = getItem(position);
        ImageLoader.load(mode.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic1, getActivity(),
                R.drawable.empty, ScreenUtils.dpToPx(71), ScreenUtils.dpToPx(71));
        mBinding.sgiName.setText(mode.sgiName);
        mBinding.tvPrice.setText("¥"+StringUtil.getNotNull(mode.smgPrice));
        List<CheckStock.Mode> modes = mode.getInputObject().fullReduce;
        String data="";
        // Each tier adds its full and reduce values followed by a space. For example, tiers (2, 9)
        // and (5, 8) yield "满2件9折 满5件8折 ", trailing space included. An empty tier list leaves the
        // text empty.
        for (int i = 0; i  <modes.size();i++) {
           data+=String.format("满%s件%s折 ",modes.get(i).full,modes.get(i).reduce);
        }
        mBinding.tvFullCutValue.setText(data);
        // This hidden view is hidden again on every bind, so a recycled view never shows it.
        mBinding.tvNoTop.setVisibility(View.GONE);
        if(status == 0) {//0为已结束  结束就无法点击
            // Clearing the listener also drops one left on a recycled view.
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AddFullCutDiscountAct.class);
                    // Location 1 marks the add screen as editing the existing promotion in
                    // preData.
                    intent.putExtra("location", 1);
                    intent.putExtra("data",preData);
                    getActivity().startActivity(intent);
                }
            });
        }
        return view;
    }
}

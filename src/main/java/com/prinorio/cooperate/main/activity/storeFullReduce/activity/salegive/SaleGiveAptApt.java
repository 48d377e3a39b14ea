/*
 * Binds one goods pair of a buy-and-give promotion: the bought goods with its icon, name and
 * quantity beside the given goods with theirs. It relies on the enclosing PromotionInfo, set
 * through setRequestData, to decide whether tapping the pair opens SaleGiveAddAct for that
 * promotion, following the same status rule as SaleGiveApt.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemItemSaleGiveBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.add.SaleGiveAddAct;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.app.SBaseActivity;

public class SaleGiveAptApt extends CTBaseAdapter<CheckStock>{
    ItemItemSaleGiveBinding mBinding;
    /**
     * Parent promotion shared by all rows; it must be set before the list is drawn, since getView
     * reads its status without a null check.
     */
    private PromotionInfo requestData;
    public SaleGiveAptApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_item_sale_give, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        }
        // Recycled views bring their binding in the tag; the shared field only ever points at the
        // row being bound.
        mBinding = (ItemItemSaleGiveBinding) convertView.getTag();
        CheckStock data = getItem(position);
        // Both icons are requested at 100dp by 100dp, converted to pixels for this screen.
        ImageLoader.load(data.sgiIcon,ImageLoader.Shrink.ORIGINAL,mBinding.icon1,getActivity(),R.drawable.empty, ViewUtils.dipToPx(getActivity(),100),ViewUtils.dipToPx(getActivity(),100));
        ImageLoader.load(data.sendSgiIcon,ImageLoader.Shrink.ORIGINAL,mBinding.icon2,getActivity(),R.drawable.empty,ViewUtils.dipToPx(getActivity(),100),ViewUtils.dipToPx(getActivity(),100));
        mBinding.sgiName1.setText(data.sgiName);
        mBinding.sgiName2.setText(data.sendSgiName);
        // Quantities are prefixed with "X", so a quantity of 2 shows as "X2".
        mBinding.count1.setText("X" + data.quantity);
        mBinding.count2.setText("X" + data.sendQuantity);
        // The handler goes on clickItem rather than the row root, and is cleared for status 0
        // because a recycled row may keep an older handler.
        if (requestData.status != 0){
            mBinding.clickItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SaleGiveAddAct.class);
                    intent.putExtra("data",requestData);
                    intent.putExtra("location",1);
                    getActivity().startActivityForResult(intent, BaseActivity.REQUEST_OK);
                }
            });
        }else mBinding.clickItem.setOnClickListener(null);
        return convertView;
    }

    /**
     * SaleGiveApt calls this before attaching the adapter, so the first bound row already has its
     * promotion.
     */
    public void setRequestData(PromotionInfo requestData) {
        this.requestData = requestData;
    }

}

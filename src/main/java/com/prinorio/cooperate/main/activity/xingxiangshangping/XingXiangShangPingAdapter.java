/*
 * Adapter that fills a list with goods entries: the caller hands in a list with setmList, and
 * getView binds one MerchantGoodsInfoModel per row into a recycled data-binding layout with an
 * icon, name, description, price and monthly sales.
 */
package com.prinorio.cooperate.main.activity.xingxiangshangping;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.ItemMarketBinding;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器
 */
public class XingXiangShangPingAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Starts empty so getCount returns 0 before setmList; setmList swaps the reference without
     * notifying, so the caller must call notifyDataSetChanged, and passing null would make
     * getCount throw.
     */
    private List<MerchantGoodsInfoModel> mList = new ArrayList<>();
    /**
     * Shared across rows and reassigned on every getView call, so it only refers to the row
     * currently being bound.
     */
    private ItemMarketBinding mBinding;

    public XingXiangShangPingAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setmList(List<MerchantGoodsInfoModel> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses the binding stored in the recycled view's tag instead of inflating again.
        if (view == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_market, parent, false);
            view = mBinding.getRoot();
            view.setTag(mBinding);
        } else {
            mBinding = (ItemMarketBinding) view.getTag();
        }

        final MerchantGoodsInfoModel entity = mList.get(position);
        //图片封装
        String url = entity.sgiIcon;
        // Icon is loaded at 70dp square, converted to pixels, with the empty drawable as
        // placeholder.
        ImageLoader.load(url, ImageLoader.Shrink.ORIGINAL, mBinding.image, activity, R.drawable.empty,
                ViewUtils.dipToPx(activity, 70), ViewUtils.dipToPx(activity, 70));


        mBinding.title.setText(entity.sgiName);
        mBinding.subTitle.setText(entity.smgDescribe);
        mBinding.price.setText("¥ " + entity.smgPrice);
        mBinding.sell.setText("月售: " + entity.smgSaleCount);

        // Divider and bottom area are hidden on every row, recycled or new.
        mBinding.line.setVisibility(View.GONE);
        mBinding.bottom.setVisibility(View.GONE);

        return view;
    }
}

/*
 * List adapter for sale records. Each row shows the goods icon, the name, a "×count" label, the
 * product of unit price and count, and the average price. Rows are reused by storing their binding
 * in the view tag.
 */
package com.prinorio.cooperate.main.activity.todayFinancial.saleReport;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemGrid3SalereportBinding;
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.GoodsInfoResponseModel;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.MathUtil;
import com.prinorio.library.utils.StringUtil;

/**
 * 今日概况-销售金额明细adapter
 */
public class SaleReportApt extends CTBaseAdapter<GoodsInfoResponseModel> {
    /**
     * Holds the binding of whichever row was bound last. It is reassigned on every getView call,
     * so it is not tied to one row.
     */
    ItemGrid3SalereportBinding mBinding;

    public SaleReportApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its binding is stored as the tag. A recycled row gets its
        // binding back from the tag, so each row view keeps one binding.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_grid3_salereport, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        } else {
            mBinding = (ItemGrid3SalereportBinding) convertView.getTag();
        }
        GoodsInfoResponseModel item = getItem(position);
        ImageLoader.load(item.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.icon, getActivity(), R.drawable.empty, ViewUtils.dipToPx(getActivity(), 60F), ViewUtils.dipToPx(getActivity(), 60F));
        mBinding.sgiName.setText(item.sgiName);
        // The count is shown through StringUtil.getNotNullZero, so a missing count still yields a
        // label after the "×".
        mBinding.count.setText("×" + StringUtil.getNotNullZero(item.smgSaleCount));
        // The middle column is the line total, MathUtil.mul(price, count). For example, a price of
        // 2.5 and a count of 4 multiply to 10.
        mBinding.center.setText(MathUtil.mul(item.smgPrice, item.smgSaleCount));
        // "均价" labels the unit price as the average price.
        mBinding.right.setText("均价 " + item.smgPrice);
        return convertView;
    }
}

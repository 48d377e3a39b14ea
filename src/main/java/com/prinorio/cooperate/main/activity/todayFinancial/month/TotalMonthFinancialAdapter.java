/*
 * Binds sold-goods rows for a list: icon, name, sale count, total amount and per-unit price. Each
 * row view keeps its binding in its tag, so a recycled convertView is rebound instead of inflated
 * again.
 */
package com.prinorio.cooperate.main.activity.todayFinancial.month;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemGrid3MonthListBinding;
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.GoodsInfoResponseModel;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.TextViewUtil;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.MathUtil;
import com.prinorio.library.utils.StringUtil;

public class TotalMonthFinancialAdapter extends CTBaseAdapter<GoodsInfoResponseModel> {
    /**
     * Holds the binding of whichever row getView handled most recently, not one binding per row.
     */
    private ItemGrid3MonthListBinding mBinding;

    public TotalMonthFinancialAdapter(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_grid3_month_list, parent, false);
            convertView = mBinding.getRoot();
            // The tag lets a recycled row skip inflation, and the else branch depends on it.
            convertView.setTag(mBinding);
        } else {
            mBinding = (ItemGrid3MonthListBinding) convertView.getTag();
        }
        GoodsInfoResponseModel data = getItem(position);
        ImageLoader.load(data.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.icon, getActivity(),
                R.drawable.empty, ViewUtils.dipToPx(getActivity(), 60), ViewUtils.dipToPx(getActivity(), 60));
        mBinding.sgiName.setText(data.sgiName);
        mBinding.left.setText("×" + StringUtil.getNotNullZero(data.smgSaleCount));
        mBinding.left.setBackgroundResource(R.drawable.textview_round_corner);
        // The total is MathUtil.mul of count and price, passed without the
        // StringUtil.getNotNullZero step the count label uses.
        TextViewUtil.setPriceTextView(mBinding.center, "总金额:", MathUtil.mul(data.smgSaleCount,data.smgPrice));
        TextViewUtil.setPriceTextView(mBinding.right, "均价:", data.smgPrice);
        return convertView;
    }


}

/*
 * Binds each PromotionInfo to a list row showing its validity period, name and coloured status,
 * and nests a SaleGiveAptApt that lists the promotion's goods pairs. Rows whose status is not 0
 * open SaleGiveAddAct with the promotion and location 1; status-0 rows get no click handler.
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
import com.prinorio.cooperate.databinding.ItemSaleGiveBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.add.SaleGiveAddAct;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.StringUtil;

public class SaleGiveApt extends CTBaseAdapter<PromotionInfo> {
    /**
     * Both arrays are indexed by PromotionInfo.status, so status must be 0, 1 or 2; index 0 is the
     * stopped state.
     */
    public static final String[] statusStr = new String[]{"已停止","进行中","即将开始"};
    public static final int[] resIds = new int[]{R.color.divide,R.color.order_blue,R.color.ehu_yellow};
    /**
     * Shared by all getView calls and reloaded from the row's tag each time, so it refers only to
     * the row currently being bound.
     */
    ItemSaleGiveBinding mBinding;

    public SaleGiveApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_sale_give, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        }
        // A recycled view brings its binding in the tag, so inflation happens only for new rows.
        mBinding = (ItemSaleGiveBinding) convertView.getTag();
        final PromotionInfo mode = getItem(position);
        // Start and end times both go through StringUtil.getNotNull before being joined with " ~
        // ".
        mBinding.time.setText("特价有效期:" + StringUtil.getNotNull(mode.startTime) + " ~ " + StringUtil.getNotNull(mode.endTime));
        mBinding.activityName.setText(mode.activityName);
        mBinding.status.setTextColor(getActivity().getResources().getColor(resIds[mode.status]));
        mBinding.status.setText(statusStr[mode.status]);
        if (mode.status != 0) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SaleGiveAddAct.class);
                    intent.putExtra("data",mode);
                    intent.putExtra("location",1);
                    getActivity().startActivityForResult(intent, BaseActivity.REQUEST_OK);
                }
            });
        }else {
            // Clearing matters because a recycled view may still carry the click handler of an
            // earlier clickable promotion.
            convertView.setOnClickListener(null);
        }
        // A new inner adapter is built on every bind, and the promotion is set before the list so
        // its rows can check the status and open the same editor.
        SaleGiveAptApt adapter = new SaleGiveAptApt(getActivity());
        adapter.setRequestData(mode);
        mBinding.list.setAdapter(adapter);
        adapter.setList(mode.storePromotionGoodsResponses);
        return convertView;
    }

}

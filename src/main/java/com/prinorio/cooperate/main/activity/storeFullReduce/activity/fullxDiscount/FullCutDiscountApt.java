/*
 * Binds each promotion row with its name, validity period and a colored status label. Each row
 * also gets a nested FullCutDiscountAptApt that lists the promotion's goods. The promotion's
 * status is the index into two parallel arrays, one for the label and one for its color. Rows that
 * are not status 0 open AddFullCutDiscountAct in edit mode with the promotion attached.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemOfFullCutBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.add.AddFullCutDiscountAct;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.StringUtil;

public class FullCutDiscountApt extends CTBaseAdapter<PromotionInfo> {
    ItemOfFullCutBinding mBinding;
    public FullCutDiscountApt(SBaseActivity activity) {
        super(activity);
    }

    /**
     * statusStr and resIds are parallel: index 0, 1 or 2 picks both the label and its color.
     * Because mode.status indexes both arrays directly, it must be in that range.
     */
    public static final String[] statusStr = {"已停止","进行中","即将开始"};
    public static final int[] resIds = {R.color.divide,R.color.order_blue,R.color.ehu_yellow};
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // A new binding is created only for a fresh view and stored as the view's tag, so a
        // recycled view reuses its binding instead of inflating again.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_of_full_cut, null, false);
            view = mBinding.getRoot();
            view.setTag(mBinding);
        } else {
            view = convertView;
            mBinding = (ItemOfFullCutBinding) view.getTag();
        }

        PromotionInfo mode = getItem(position);
        mBinding.activityName.setText(mode.activityName);
        // Null start or end times go through StringUtil.getNotNull before being joined with " ~ ".
        mBinding.time.setText("特价有效期:"+ StringUtil.getNotNull(mode.startTime)+" ~ "+StringUtil.getNotNull(mode.endTime));
        mBinding.status.setTextColor(getActivity().getResources().getColor(resIds[mode.status]));
        mBinding.status.setText(statusStr[mode.status]);
        // A status 0 row gets its click listener cleared, which matters because a recycled view
        // may still carry the listener of an earlier row.
        if (mode.status == 0) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AddFullCutDiscountAct.class);
                    intent.putExtra("data", mode);
                    // Location 1 with the promotion under "data" opens the add screen for editing.
                    // This call uses startActivity, not startActivityForResult, so the list
                    // reloads through the activity's onStart.
                    intent.putExtra("location", 1);
                    getActivity().startActivity(intent);
                }
            });
        }
        // The nested adapter receives the row's status and promotion before its list is set,
        // because its own click handling reads both.
        FullCutDiscountAptApt adapter = new FullCutDiscountAptApt(getActivity());
        adapter.status = mode.status;
        adapter.preData = mode;
        mBinding.list.setAdapter(adapter);
        adapter.setList(mode.storePromotionGoodsResponses);
        return view;
    }
}

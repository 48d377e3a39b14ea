/*
 * Turns each PromotionInfo into a list row showing its name, validity period and a colored status
 * label. Each row also hosts a nested FullCutAptApt that lists the promotion's goods. That nested
 * adapter receives the promotion and its status before its list is set. Stopped promotions (status
 * 0) have no click action. Any other row opens AddFullCutAct with the promotion and location 1.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemOfFullCutBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.add.AddFullCutAct;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.StringUtil;

public class FullCutApt extends CTBaseAdapter<PromotionInfo> {

    /**
     * Binding of the row currently being filled; rows reuse their binding through the view tag, so
     * this only holds the last one handled.
     */
    ItemOfFullCutBinding mBinding;
    /**
     * Indexed by status: 0 stopped, 1 in progress, 2 about to start. resIds uses the same index
     * for the label color, so status must be 0, 1 or 2.
     */
    public static final String[] statusStr = new String[]{"已停止","进行中","即将开始"};
    public static final int[] resIds = new int[]{R.color.divide,R.color.order_blue,R.color.ehu_yellow};


    public FullCutApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            // A new row stores its binding in the tag; the else branch reads it back so recycled
            // views skip inflation.
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.item_of_full_cut,null,false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        }else{
            mBinding = (ItemOfFullCutBinding) convertView.getTag();
        }


        final PromotionInfo mode = getItem(position);

        mBinding.activityName.setText(mode.activityName);
        // Prefixes the range with a validity-period label, e.g. startTime and endTime shown as
        // "start ~ end".
        mBinding.time.setText("特价有效期:" + StringUtil.getNotNull(mode.startTime) + " ~ " + StringUtil.getNotNull(mode.endTime));

        //0=已停止,1=进行中,2=即将开始
        mBinding.status.setTextColor(getActivity().getResources().getColor(resIds[mode.status]));
        mBinding.status.setText(statusStr[mode.status]);

        if(mode.status == 0){
            // The listener is cleared explicitly because a recycled view may still carry the click
            // action of an editable promotion.
            convertView.setOnClickListener(null);
        }else{
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AddFullCutAct.class);
                    intent.putExtra("data",mode);
                    intent.putExtra("location",1);
                    getActivity().startActivity(intent);
                }
            });
        }

        // A new nested adapter is created on every getView call; status and preData are set before
        // setList so its rows already have them when drawn.
        FullCutAptApt adapter = new FullCutAptApt(getActivity());
        adapter.status = mode.status;
        adapter.preData = mode;
        mBinding.list.setAdapter(adapter);
        adapter.setList(mode.storePromotionGoodsResponses);
        return convertView;
    }


}

/*
 * Binds picked-up parcel records to list rows. Each row shows the id prefixed with #, the arrival
 * and pick-up times, tracking number, company and recipient. A pickType of 1 shows a label, and
 * tapping it opens CardExpressAct in detail mode for that expressId.
 */
package com.prinorio.cooperate.main.activity.express.done;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.databinding.ItemExpressDoneBinding;
import com.prinorio.cooperate.main.activity.express.problem.CardExpressAct;
import com.prinorio.cooperate.request.protocol.express.expresses.get.ExpressesGetResult;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.StringUtil;

/**
 * 已领快件的adapter
 */

public class ExpressDoneApt extends CTBaseAdapter<ExpressesGetResult.DataBean> {


    /**
     * Holds the binding of the row bound most recently; each getView takes it back from the row's
     * tag.
     */
    private ItemExpressDoneBinding mBinding;

    public ExpressDoneApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // The row is inflated without a parent because the list view attaches it itself.
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_express_done,null,false);
            convertView = mBinding.getRoot();
            // Storing the binding as the tag lets a recycled row skip findViewById.
            convertView.setTag(mBinding);
        }
        mBinding = (ItemExpressDoneBinding) convertView.getTag();
        final ExpressesGetResult.DataBean mode = getItem(position);
        mBinding.postion.setText("#"+mode.expressId);
        mBinding.reachTime.setText("到站:"+mode.arrivedTime);
        // getNotNull covers records that carry no pick-up time.
        mBinding.takeTime.setText("领取:"+ StringUtil.getNotNull(mode.pickTime));
        mBinding.expressNumber.setText(mode.expressNum);
        mBinding.expressCompany.setText(mode.expressCompany);
        mBinding.expressPhone.setText(mode.receiverPhone);
        mBinding.expressName.setText(mode.receiverName);


        // Any pickType other than 1, for example 0, hides the label.
        if(mode.pickType == 1){
            mBinding.pickType.setVisibility(View.VISIBLE);
            mBinding.pickType.setText("证件领取");
        }else{
            // INVISIBLE keeps the label's space so rows stay aligned, and an invisible view
            // receives no touches.
            mBinding.pickType.setVisibility(View.INVISIBLE);
        }
        // The listener is set on every bind so a recycled row opens its current item rather than
        // the one it showed before.
        mBinding.pickType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CardExpressAct.class);
                intent.putExtra("expressId",mode.expressId);
                // isDetail true makes CardExpressAct show the stored documents read-only instead
                // of collecting new ones.
                intent.putExtra("isDetail",true);
                getActivity().startActivity(intent);
            }
        });

        return convertView;
    }
}

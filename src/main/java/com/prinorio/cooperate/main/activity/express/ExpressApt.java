/*
 * Backs the express home grid with seven fixed cells. Each cell's identity is its drawable id in
 * resIcons, so the array order sets the grid order. init and goActivity both switch on that id:
 * one picks the label and count to show, the other picks the screen to open. Three counts come
 * from the server's DataBean and the scan-in count comes from the local InputExpressCache. The
 * last three cells show no count.
 */
package com.prinorio.cooperate.main.activity.express;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.cache.InputExpressCache;
import com.prinorio.cooperate.databinding.ItemHomeGridviewBinding;
import com.prinorio.cooperate.main.activity.express.done.ExpressDoneAct;
import com.prinorio.cooperate.main.activity.express.problem.ExpressProblemAct;
import com.prinorio.cooperate.main.activity.express.wait.ExpressWaitAct;
import com.prinorio.cooperate.main.express.CallPickUpActivity;
import com.prinorio.cooperate.main.express.ExpressInActivity;
import com.prinorio.cooperate.main.express.SendRecordActivity;
import com.prinorio.cooperate.request.protocol.express.count.CountGetResult;
import com.prinorio.library.utils.StringUtil;

public class ExpressApt extends BaseAdapter {

    /**
     * One binding field is shared by all cells. getView assigns it and then calls init straight
     * away for the same position, so init always writes into the cell being bound.
     */
    private ItemHomeGridviewBinding mBinding;
    private int[] resIcons = {
            R.drawable.express_smrk,
            R.drawable.express_dlqkt,
            R.drawable.express_wtj,
            R.drawable.express_ylkdjl,
            R.drawable.express_yzdfj,
            R.drawable.express_yzfjjl,
            R.drawable.express_rkjl
    };
    private Activity activity;
    /**
     * The field starts as an empty DataBean, not null, so init can read its count fields before
     * the first setDataBean call.
     */
    private CountGetResult.DataBean dataBean = new CountGetResult.DataBean();

    public ExpressApt(Activity activity) {
        this.activity = activity;
    }
    public void setDataBean(CountGetResult.DataBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The cell count is fixed by the icon array, whatever data has arrived.
        return resIcons.length;
    }

    @Override
    public Object getItem(int position) {
        // Cells are told apart only by position, so no item object or id is provided.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view carries its binding in its tag, so inflation happens only for new views.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_home_gridview, parent, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        } else {
            mBinding = (ItemHomeGridviewBinding) convertView.getTag();
        }
        // The listener is replaced on every bind so a recycled view opens the screen for its
        // current position, not its old one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(position);
            }
        });
        init(position);
        return convertView;
    }

    private void init(int position) {
        int icon = resIcons[position];
        String label = "";
        // Colour and text are reset first because a recycled view still holds the previous cell's
        // values. The cells without a count keep this empty text.
        mBinding.data.setTextColor(mBinding.data.getResources().getColor(R.color.ehu_yellow));
        mBinding.data.setText("");
        switch (icon) {
            case R.drawable.express_smrk:
                label = "扫码入库";
                // The scan-in cell counts entries in the local cache rather than a server value,
                // so it shows parcels scanned but not yet saved.
                mBinding.data.setText(String.valueOf(InputExpressCache.getInstance().getList().size()));
                break;
            case R.drawable.express_dlqkt:
                label = "待领取快递";
                // Example: position 1 maps to express_dlqkt and shows dataBean.unpickedCount
                // through getNotNullZero.
                mBinding.data.setText(StringUtil.getNotNullZero(dataBean.unpickedCount));
                break;
            case R.drawable.express_wtj:
                label = "问题件";
                mBinding.data.setText(StringUtil.getNotNullZero(dataBean.problemCount));
                break;
            case R.drawable.express_ylkdjl:
                label = "已领快递记录";
                mBinding.data.setText(StringUtil.getNotNullZero(dataBean.pickedCount));
                break;
            case R.drawable.express_yzdfj:
                label = "驿站待发件";
                break;
            case R.drawable.express_yzfjjl:
                label = "驿站发件记录";
                break;
            case R.drawable.express_rkjl:
                label = "入库记录";
                break;
            default:
                // With the current array every id has a case, so this early return skips setting
                // the image and label only for an unlisted id.
                return;
        }
        mBinding.image.setBackgroundResource(icon);
        mBinding.label.setText(label);
    }

    private void goActivity(int position) {
        // The cases are matched by drawable id, not position, so their order here need not follow
        // resIcons.
        switch (resIcons[position]) {
            case R.drawable.express_dlqkt:
                activity.startActivity(new Intent(activity, ExpressWaitAct.class));
                break;
            case R.drawable.express_smrk:
                activity.startActivity(new Intent(activity, ScanInputExpressAct.class));
                break;
            case R.drawable.express_wtj:
                activity.startActivity(new Intent(activity, ExpressProblemAct.class));
                break;
            case R.drawable.express_ylkdjl:
                activity.startActivity(new Intent(activity, ExpressDoneAct.class));
                break;
            case R.drawable.express_yzdfj:
                activity.startActivity(new Intent(activity, CallPickUpActivity.class));
                break;
            case R.drawable.express_yzfjjl:
                activity.startActivity(new Intent(activity, SendRecordActivity.class));
                break;
            case R.drawable.express_rkjl:
                activity.startActivity(new Intent(activity, ExpressInActivity.class));
                break;
            default:
                break;
        }
    }
}

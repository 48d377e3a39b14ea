/*
 * List adapter for the store's full-reduction offers. Each row shows its fullAmount and
 * reduceAmount through the grid_7_arg0 format string. Each row's delete button opens a confirm
 * dialog, and confirming asks the host StoreFullReduceAct to delete on the server. After the
 * server succeeds, the activity calls back into delData here to drop the row locally. Rows are
 * matched by fullAmount alone.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.fragment;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemGrid7StorefullreduceBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.storeFullReduce.StoreFullReduceAct;
import com.prinorio.cooperate.request.protocol.grid7.StoreFullReduce.getStoreFullReduce.StoreFullReducesModel;
import com.prinorio.library.app.SBaseActivity;

import java.util.List;

public class GetStoreFullReduceAdapter extends CTBaseAdapter<StoreFullReducesModel> {

    /**
     * Holds whichever row binding getView handled last, so it is valid only inside that call.
     */
    ItemGrid7StorefullreduceBinding mBinding;

    public GetStoreFullReduceAdapter(SBaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses recycled rows: the binding is stored as the view's tag on first inflate and read
        // back afterwards.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_grid7_storefullreduce, parent, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        } else {
            mBinding = (ItemGrid7StorefullreduceBinding) convertView.getTag();
        }

        final StoreFullReducesModel model = getItem(position);

        mBinding.item.setText(String.format(mBinding.item.getResources().getString(R.string.grid_7_arg0), model.fullAmount, model.reduceAmount));
        // Visibility is set on every bind, so a recycled row always shows the delete button.
        mBinding.del.setVisibility(View.VISIBLE);
        mBinding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button -1 confirms and runs the delete; button -2 cancels and has no listener.
                AppDialog.createAppDialog(getActivity()).addMessage("确定删除吗?").addButton(-2, R.string.common_cancel, null).addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(AppDialog dialog) {
                        ((StoreFullReduceAct) getActivity()).delData(model.fullAmount);
                    }
                }).show();
            }
        });

        return convertView;
    }

    /**
     * Removes only the first model whose fullAmount equals the argument. For example, two offers
     * with full 100 lose just the first.
     */
    public void delData(double fullAmount) {
        List<StoreFullReducesModel> delList = getList();
        for (StoreFullReducesModel model : delList) {
            if (model.fullAmount == fullAmount) {
                delList.remove(model);
                notifyDataSetChanged();
                // Stopping right after the removal is required, because continuing the for-each
                // over the modified list would throw ConcurrentModificationException.
                break;
            }
        }
    }
}

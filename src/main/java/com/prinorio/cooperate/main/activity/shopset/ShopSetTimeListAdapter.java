/*
 * Binds StoreShopHourModel rows as start~end ranges and passes deletions to the hosting screen.
 * getView reuses the row binding kept in the view tag and ties each delete button to del with its
 * row position. After confirmation, del passes that position with startTime and endTime to
 * ShopSetAct.fetchDel. getData returns the same list object the adapter draws from.
 */
package com.prinorio.cooperate.main.activity.shopset;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemGrid8ListBinding;
import com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo.StoreShopHourModel;

import java.util.ArrayList;
import java.util.List;

public class ShopSetTimeListAdapter extends BaseAdapter {

    private Activity activity;
    ItemGrid8ListBinding mBinding;
    public List<StoreShopHourModel> models = new ArrayList<>();

    public static final int MAX_LENGTH = 3;

    public ShopSetTimeListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return models.size();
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
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null){
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_grid8_list,parent, false);
            view = mBinding.getRoot();
            view.setTag(mBinding);
        }else {
            mBinding = (ItemGrid8ListBinding) view.getTag();
        }

        StoreShopHourModel model = models.get(position);
        StringBuffer item = new StringBuffer();
        // For startTime 09:00 and endTime 18:00 the row reads 09:00~18:00.
        item.append(model.startTime).append("~").append(model.endTime);
        mBinding.item.setText(item.toString());
        mBinding.del.setVisibility(View.VISIBLE);
        mBinding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                del(position);
            }
        });

        return view;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * appear after the next notifyDataSetChanged; a null list keeps the current rows.
     */
    public void setData(List<StoreShopHourModel> model){
        if (model != null)
            this.models = model;

        notifyDataSetChanged();
    }

    public List<StoreShopHourModel> getData(){
        return models;
    }

    /**
     * The cancel button has no listener; only confirming calls fetchDel, and the cast fails unless
     * the activity is a ShopSetAct.
     */
    private void del(final int pos){
        AppDialog.createAppDialog(activity)
                .addMessage("确定删除吗?")
                .addButton(-2, R.string.common_cancel, null)
                .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(AppDialog dialog) {
                        // The model is read when confirm is tapped, using the position captured
                        // when the row was drawn.
                        StoreShopHourModel model = models.get(pos);
                        ((ShopSetAct) activity).fetchDel(pos, model.startTime, model.endTime);
                    }
                })
                .show();
    }
}

/*
 * Binds CellInfoModel rows and passes deletions to the hosting screen. getView reuses each row's
 * binding through the view tag and ties that row's delete button to del with its position. After
 * confirmation, del passes the position and the model's ciid to ShopSetAct.fetchDelCell, so
 * removing the row is left to that screen.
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
import com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo.CellInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of cells: each row shows a cell name and a delete button that asks for confirmation first.
 * Rows are read from the public models list, because getItem returns null.
 */
public class ShopSetCellListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and build the dialog; the cast in del requires it to be a ShopSetAct.
     */
    private Activity activity;
    /**
     * Holds the binding of whichever row getView handled last and is reassigned on every call, so
     * it is only meaningful inside one getView.
     */
    ItemGrid8ListBinding mBinding;
    public List<CellInfoModel> models = new ArrayList<>();

    public ShopSetCellListAdapter(Activity activity) {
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
        // A new row is inflated and its binding stored as the tag; a recycled row gets its binding
        // back from the tag without inflating again.
        if (view == null){
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_grid8_list,parent, false);
            view = mBinding.getRoot();
            view.setTag(mBinding);
        }else {
            mBinding = (ItemGrid8ListBinding) view.getTag();
        }

        CellInfoModel model = models.get(position);
        mBinding.item.setText(model.cellName);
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
     * Appends to the current rows instead of replacing them, so 2 rows followed by setData with 3
     * gives 5; a null list only triggers a redraw.
     */
    public void setData(List<CellInfoModel> model){
        if (model != null)
            models.addAll(model);

        notifyDataSetChanged();
    }

    /**
     * Does not notify the list, so the old rows stay on screen until setData or
     * notifyDataSetChanged runs.
     */
    public void clear(){
        models.clear();
    }

    private void del(final int position){
        AppDialog.createAppDialog(activity)
                 .addMessage("确定删除吗?")
                 .addButton(-2, R.string.common_cancel, null)
                 .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                     @Override
                     public void onDialogClick(AppDialog dialog) {
                         CellInfoModel model = models.get(position);
                         ((ShopSetAct) activity).fetchDelCell(position, model.ciid);
                     }
                 })
                 .show();
    }
}

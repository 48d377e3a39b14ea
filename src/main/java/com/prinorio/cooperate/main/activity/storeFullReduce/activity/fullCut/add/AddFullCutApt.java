/*
 * Shows each goods item of the full-cut activity as a row: its position number, picture, name,
 * price, and its full-reduce steps joined into one line. Each row has a delete button and an edit
 * button. Delete asks for confirmation, then either drops the item from the local list when
 * location is 0, or asks the server to take it out of the activity and makes the host
 * AddFullCutAct reload page one. Edit records the row in currentIndex and starts EditFullCutAct
 * through the host activity; the host passes a -4 result back into updateLocal for that row.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.add;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemAddOfFullCutBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.edit.EditFullCutAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.put.UpdatePromotionGoodsRequest;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddFullCutApt extends CTBaseAdapter<CheckStock> {

    /**
     * Rebound on every getView call from the row view's tag, so it only refers to the row
     * currently being filled.
     */
    ItemAddOfFullCutBinding mBinding;
    /**
     * Copied from the host activity: 0 deletes rows locally, and any other value sends the
     * deletion to the server.
     */
    public int location;
    public String activityId;
    /**
     * The row whose edit button was pressed last. updateLocal writes into this index, so the list
     * must not change between the edit launch and its result.
     */
    private int currentIndex = 0;

    public AddFullCutApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(final int pos, View v, ViewGroup parent) {

        // New rows inflate the binding and keep it in the view's tag; recycled rows take it back
        // from the tag.
        if (v == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_add_of_full_cut, null,false);
            v = mBinding.getRoot();
            v.setTag(mBinding);
        }else
            mBinding= (ItemAddOfFullCutBinding) v.getTag();

        final CheckStock data = getItem(pos);

        // Rows are numbered from 1 for display.
        mBinding.number.setText(""+(pos+1));

        // 图片
        ImageLoader.load
                (data.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic1, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(71), ScreenUtils.dpToPx(71));

        mBinding.sgiName.setText(data.sgiName);
        mBinding.tvPrice.setText("¥" + StringUtil.getNotNull(data.smgPrice));

        CheckStock.Input inputObject = data.getInputObject();
        List<CheckStock.Mode> modeList = inputObject.fullReduce;

        String text = "";
        // Each step adds "满{full}件减{reduce}元 " with a trailing space, so steps (2,10) and (3,25)
        // give "满2件减10元 满3件减25元 ". An empty list leaves the text blank.
        for(int i = 0;i<modeList.size();i++){
            CheckStock.Mode mode = modeList.get(i);

            text = text + String.format("满%s件减%s元 ",mode.full,mode.reduce);
        }

        mBinding.tvFullCutValue.setText(text);

        // tvNoTop is shown only when inputObject.type is 1.
        if(1==inputObject.type){
            mBinding.tvNoTop.setVisibility(View.VISIBLE);
        }else{
            mBinding.tvNoTop.setVisibility(View.GONE);
        }

        /**删除*/
        mBinding.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppDialog.createAppDialog(getActivity())
                        .addMessage("确定退出活动吗?")
                        .addButton(Dialog.BUTTON_NEGATIVE, R.string.common_cancel, null)
                        .addButton(Dialog.BUTTON_POSITIVE, R.string.common_sure, new AppDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(AppDialog appDialog) {

                                // Rows at location 0 exist only in this list; any other location
                                // removes the item on the server first.
                                if(0==location){
                                    /**本地*/
                                    removeLoacalGoods(data);
                                }else{
                                    sendDel(data);
                                }
                            }
                        })
                        .show();
            }
        });

        /**编辑*/
        mBinding.imgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = pos;

                Intent intent = new Intent(getActivity(), EditFullCutAct.class);
                intent.putExtra("location",location);
                // Only the edited item is sent, wrapped in a one-element list. The result reaches
                // the host's onActivityResult because the host activity starts the screen.
                intent.putExtra("type", 1);

                /**本地暂存数据*/
                List<CheckStock> copyData = new ArrayList<>();
                copyData.add(data);
                intent.putExtra("data", (Serializable) copyData);

                intent.putExtra("id",activityId);

                getActivity().startActivityForResult(intent,BaseActivity.REQUEST_OK);
            }
        });

        return v;
    }

    /**
     * Takes the first item of the returned list and copies its input and inputObject into the row
     * at currentIndex, leaving the row's other fields unchanged.
     */
    public void updateLocal(List<CheckStock> list){
        /**更新本地记录*/
        CheckStock changeData = list.get(0);

        CheckStock oriData = getList().get(currentIndex);
        oriData.input = changeData.input;
        oriData.inputObject = changeData.inputObject;
        notifyDataSetChanged();
    }

    private void sendDel(CheckStock data) {

        getActivity().progressDialog.show();

        // Sending status "0" with this agid and activityId takes the goods out of the activity;
        // the rows are then reloaded from page one rather than removed locally.
        UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods request = new UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods();
        request.agid = data.agid;
        request.activityId = activityId;
        request.status = "0";
        request.type = "8";

        getActivity().asyncHttp.addRequest(ProtocolUtil.createUpdatePromotionGoodsRequest(request,new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {

                getActivity().progressDialog.dismiss();

                // The cast requires the host to be AddFullCutAct; the reload clears its cursor and
                // replaces all rows.
                AToast.Show("退出活动成功");
                ((AddFullCutAct)getActivity()).sendRequest(false);
            }
        }, new CodeErrorListener(getActivity()){
            @Override
            public void onErrorResponse(VolleyError error) {
                getActivity().progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    /**
     * Removes only the first row whose sgiid equals the item's sgiid, then stops iterating; with
     * no match the list is unchanged.
     */
    private void removeLoacalGoods(CheckStock data){
        Iterator<CheckStock> iterator = getList().iterator();
        while (iterator.hasNext()){
            CheckStock one = iterator.next();
            if(one.sgiid.equals(data.sgiid)){
                iterator.remove();
                notifyDataSetChanged();
                break;
            }
        }
    }
}

/*
 * List adapter for the goods rows of the Nth-item discount screen. Each row shows a running
 * number, picture, name, price and a label built from its input object's number and discount.
 * Delete removes the row locally when creating. When editing, delete sends a status-0 goods update
 * and then asks AddFullDiscountAct to reload. Edit opens EditFullDiscountAct for the one row and
 * records its position, so the host's later updateLocal call patches that row.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.add;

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
import com.prinorio.cooperate.databinding.ItemAddOfFullDiscountBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.edit.EditFullDiscountAct;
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

public class AddFullDiscountApt extends CTBaseAdapter<CheckStock> {

    /**
     * Shared by all rows: getView rebinds it each call to the current row's binding taken from the
     * view tag.
     */
    ItemAddOfFullDiscountBinding mBinding;
    /**
     * 0-新增1-编辑
     *
     */
    public int location;
    public String activityId;
    /**
     * Position of the row whose edit button was pressed last; updateLocal writes into this row.
     */
    private int currentIndex = 0;

    public AddFullDiscountApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view stores its binding in its tag so a recycled view can reuse it.
        if(convertView == null){
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.item_add_of_full_discount, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        }
        mBinding = (ItemAddOfFullDiscountBinding) convertView.getTag();
        final CheckStock model = getItem(position);

        // The shown numbering starts at 1, so position 0 displays "1".
        mBinding.number.setText(position+1+"");
        ImageLoader.load(model.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic1, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(71), ScreenUtils.dpToPx(71));

        mBinding.sgiName.setText(model.sgiName);
        mBinding.tvPrice.setText("¥"+ StringUtil.getNotNull(model.smgPrice));
        CheckStock.Input inputObject = model.getInputObject();
        String fullCutText = String.format("第%s件打%s折 ", inputObject.number, inputObject.discount);
        mBinding.tvFullCutValue.setText(fullCutText);
        mBinding.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog.createAppDialog(getActivity())
                        .addMessage("确定退出活动吗?")
                        .addButton(Dialog.BUTTON_NEGATIVE, R.string.common_cancel, null)
                        .addButton(Dialog.BUTTON_POSITIVE, R.string.common_sure,
                                new AppDialog.OnClickListener() {
                                    @Override
                                    public void onDialogClick(AppDialog appDialog) {
                                        // In create mode the row exists only in this list. In edit
                                        // mode the server is told first.
                                        if(location == 0){
                                            removeLoacalGoods(model);
                                        }else {
                                            sendDel(model);
                                        }
                                    }
                                }).show();

            }
        });
        mBinding.imgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the edit screen starts. Its result reaches the host's
                // onActivityResult, which calls updateLocal with it.
                currentIndex = position;
                Intent intent = new Intent(getActivity(), EditFullDiscountAct.class);
                intent.putExtra("location", location);
                intent.putExtra("type", 1);

                // The edit screen gets a one-item list, the same shape the goods picker uses for
                // data.
                List<CheckStock> data = new ArrayList<>();
                data.add(model);
                intent.putExtra("data", (Serializable) data);

                intent.putExtra("id", activityId);
                // Started through the host activity, so the reply goes to the host's
                // onActivityResult.
                getActivity().startActivityForResult(intent, BaseActivity.REQUEST_OK);
            }
        });
        return convertView;
    }

    /**
     * Only input and inputObject are taken from the first element of result; the row keeps all its
     * other fields. currentIndex is a position, so the list must not have changed since the edit
     * started.
     */
    public void updateLocal(List<CheckStock> result) {
        CheckStock modify = result.get(0);
        CheckStock data = getList().get(currentIndex);
        data.input = modify.input;
        data.inputObject = modify.inputObject;
        notifyDataSetChanged();
    }

    /**
     * Withdraws one goods row from this activity by sending status "0" with type "7" and the row's
     * agid.
     */
    private void sendDel(final CheckStock model) {
        getActivity().progressDialog.show();
        UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods rp = new UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods();
        rp.agid = model.agid;
        rp.activityId = activityId;
        rp.status = "0";
        rp.type = "7";
        getActivity().asyncHttp.addRequest(ProtocolUtil.createUpdatePromotionGoodsRequest(rp, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result result) {
                // On success the host reloads from the first page, so the row disappears only once
                // the new list is fetched. The cast needs the host to be AddFullDiscountAct.
                getActivity().progressDialog.dismiss();
                AToast.Show("退出活动成功");
                ((AddFullDiscountAct)getActivity()).sendRequest(false);

            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                getActivity().progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    /**
     * Only the first row with the same sgiid is removed, then the loop stops, so the iterator is
     * not used after the list changes.
     */
    private void removeLoacalGoods(CheckStock model) {
        List<CheckStock> list = getList();
        Iterator<CheckStock> iterator = list.iterator();
        while (iterator.hasNext()){
            CheckStock next = iterator.next();
            if(next.sgiid.equals(model.sgiid)){
                iterator.remove();
                notifyDataSetChanged();
                break;
            }
        }
    }
}

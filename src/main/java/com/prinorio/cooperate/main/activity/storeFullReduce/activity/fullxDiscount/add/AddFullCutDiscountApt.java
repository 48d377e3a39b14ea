/*
 * List adapter for the goods of the promotion; each row shows its 1-based position, image, name,
 * price and tier text. Deleting a row removes it only from the local list in create mode (location
 * 0), or first sends a status "0" goods update when editing. Editing a row stores its index in
 * currentIndex and opens EditFullCutDiscountAct from the owning activity; that activity later
 * calls updateLocal with the result. The owning activity sets location and activityId before the
 * list uses them.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.add;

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
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.edit.EditFullCutDiscountAct;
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

/**
 * 添加满x件y折的适配器
 */
public class AddFullCutDiscountApt extends CTBaseAdapter<CheckStock> {

    /**
     * Shared field, pointed at the current row's binding on each getView call.
     */
    ItemAddOfFullCutBinding mBinding;

    public String activityId;
    /**
     * 0:新建,1:编辑(指已存在的活动)
     */
    public int location;

    public AddFullCutDiscountApt(SBaseActivity context) {
        super(context);
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        // The binding is stored as the view's tag, so a recycled row reuses its binding without
        // inflating again.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_add_of_full_cut, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        }
        mBinding = (ItemAddOfFullCutBinding) convertView.getTag();

        final CheckStock model = getItem(pos);
        // Positions are shown starting from 1.
        mBinding.number.setText((pos + 1) + "");

        ImageLoader.load(model.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic1,
                getActivity(), R.drawable.empty, ScreenUtils.dpToPx(71), ScreenUtils.dpToPx(71));

        mBinding.sgiName.setText(model.sgiName);
        mBinding.tvPrice.setText("¥" + StringUtil.getNotNull(model.smgPrice));

        CheckStock.Input input = model.getInputObject();
        // Joins every tier as "满%s件打%s折  "; tiers of full 3 and reduce 8 give "满3件打8折  ". An empty
        // tier list leaves the text empty.
        List<CheckStock.Mode> list = input.fullReduce;
        String resultStr = "";
        for (int i = 0; i < list.size(); i++) {
            CheckStock.Mode m = list.get(i);
            resultStr += String.format("满%s件打%s折  ", m.full, m.reduce);
        }

        mBinding.tvFullCutValue.setText(resultStr);

        // tvNoTop is shown only when the input type is 1.
        if (input.type == 1) {
            mBinding.tvNoTop.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvNoTop.setVisibility(View.GONE);
        }

        mBinding.imgDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AppDialog.createAppDialog(getActivity())
                        .addMessage("确定退出活动吗?")
                        .addButton(-2, R.string.common_cancel, null)
                        .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(AppDialog dialog) {
                                // In create mode nothing is stored on the server yet, so the row
                                // is only dropped locally.
                                if (location == 0) {//新建
                                    removeLoacalGoods(model);
                                } else {
                                    sendDel(model);
                                }
                            }
                        }).show();
            }
        });

        mBinding.imgUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records which row is being edited, because updateLocal writes back to getList()
                // at this index.
                currentIndex = pos;
                Intent intent = new Intent(getActivity(), EditFullCutDiscountAct.class);
                intent.putExtra("location", location);
                intent.putExtra("type", 1);
                // The edit screen receives a one-element list holding this good.
                List<CheckStock> list = new ArrayList<CheckStock>();
                list.add(model);
                intent.putExtra("data", (Serializable) list);
                intent.putExtra("id", activityId);
                // Started from the activity, so the result reaches
                // AddFullCutDiscountAct.onActivityResult.
                getActivity().startActivityForResult(intent, BaseActivity.REQUEST_OK);
            }
        });

        return convertView;

    }

    private int currentIndex = 0;

    /**
     * 编辑商品界面返回后，更新当前商品
     */
    public void updateLocal(List<CheckStock> list) {
        // Copies only input and inputObject from the first returned good into the row at
        // currentIndex; every other field of that row is kept. The list order must be unchanged
        // since the edit screen was opened, or a different row is updated.
        CheckStock model = list.get(0);
        CheckStock model2 = getList().get(currentIndex);
        model2.input = model.input;
        model2.inputObject = model.inputObject;
        notifyDataSetChanged();
    }


    /**
     * Withdraws one good from the existing activity by sending its agid with status "0" and type
     * "9".
     */
    private void sendDel(final CheckStock model) {
        getActivity().progressDialog.show();
        UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods goods = new UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods();
        goods.agid = model.agid;
        goods.activityId = activityId;
        goods.status = "0";
        goods.type = "9";
        getActivity().asyncHttp.addRequest(ProtocolUtil.createUpdatePromotionGoodsRequest(goods, new Response.Listener<Result>() {

            @Override
            public void onResponse(Result response) {
                getActivity().progressDialog.dismiss();
                AToast.Show("退出活动成功");
                ((AddFullCutDiscountAct) getActivity()).sendRequest(false);
                // On success the activity reloads the first page (this needs the owning activity
                // to be AddFullCutDiscountAct), and the row is also removed locally.
                removeLoacalGoods(model);//退出活动成功了后移除本地数据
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
     * 在本地数据中移除当前商品
     */
    private void removeLoacalGoods(CheckStock model) {
        // Matches on sgiid and removes only the first matching good before refreshing the view;
        // when nothing matches, the list and the view are left as they were.
        Iterator<CheckStock> iterator = getList().iterator();
        while (iterator.hasNext()) {
            CheckStock selectList = iterator.next();
            if (selectList.sgiid.equals(model.sgiid)) {
                iterator.remove();
                notifyDataSetChanged();
                return;
            }
        }
    }
}

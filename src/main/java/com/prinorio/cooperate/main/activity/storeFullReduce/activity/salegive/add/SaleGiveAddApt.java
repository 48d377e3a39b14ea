/*
 * List adapter for the buy-and-give pairs on SaleGiveAddAct. Each row shows a sale item and a give
 * item, with a delete button and an edit button. In create mode (location 0), deletes only change
 * the local list. In edit mode, deletes go to the server and the host activity reloads page one.
 * The edit button records the row in currentIndex before opening AddGoodsAct, and updateUI later
 * writes the returned values into that same row.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.add;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ViewScrollLinearlayoutBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.addGoods.AddGoodsAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.put.UpdatePromotionGoodsRequest;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.ScreenUtils;

public class SaleGiveAddApt extends CTBaseAdapter<CheckStock> {
    /**
     * Points at the binding of the row being bound right now; getView reassigns it before calling
     * updateItem, which reads it, so the two must stay in that order.
     */
    ViewScrollLinearlayoutBinding mBinding;
    public int location;
    /**
     * Row that the last edit click was for; updateUI writes into this index, so it must still
     * match the list when the result returns.
     */
    private int currentIndex = 0;
    /**
     * The activity id passed to AddGoodsAct and to delete requests; null while creating.
     */
    public String activityId;

    public SaleGiveAddApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        // A new row's binding is stored as the view's tag, so a recycled row gets its binding back
        // from the tag instead of inflating again.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.view_scroll_linearlayout, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        }
        mBinding = (ViewScrollLinearlayoutBinding) convertView.getTag();
        final CheckStock data = getItem(pos);
        updateItem(data);//更新
        // Rows are numbered from 1, so position 0 shows "1".
        mBinding.number.setText((pos + 1) + "");
        mBinding.delItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delDialog(pos, data);
            }
        });
        mBinding.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = pos;
                Intent intent = new Intent(getActivity(), AddGoodsAct.class);
                intent.putExtra("location", location);
                intent.putExtra("type", 1);
                intent.putExtra("data", data);
                intent.putExtra("id", activityId);
                // Started from the hosting activity, so the result goes to
                // SaleGiveAddAct.onActivityResult, which calls updateUI.
                getActivity().startActivityForResult(intent, BaseActivity.REQUEST_OK);
            }
        });
        return convertView;
    }

    //更新item
    private void updateItem(CheckStock data) {
        // Index 0 is the sale side and index 1 the give side. On each side exactly one view is
        // visible: the goods view when its id is set, or the add placeholder when it is null. All
        // four arrow buttons are hidden every time, since a recycled row may arrive in any state.
        RelativeLayout[] rls = {
                mBinding.addSaleIconRl, mBinding.addGiveIconRl
        };
        RelativeLayout[] mls = {
                mBinding.item1, mBinding.item2
        };
        mBinding.leftButton1.setVisibility(View.INVISIBLE);
        mBinding.rightButton1.setVisibility(View.INVISIBLE);
        mBinding.leftButton2.setVisibility(View.INVISIBLE);
        mBinding.rightButton2.setVisibility(View.INVISIBLE);
        if (data.sgiid != null) {
            rls[0].setVisibility(View.GONE);
            mls[0].setVisibility(View.VISIBLE);
            ImageLoader.load(data.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.sgiIcon1, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(100), ScreenUtils.dpToPx(100));
            mBinding.count1.setText(data.quantity + "");
            mBinding.text1.setText(data.sgiName);
        } else {
            rls[0].setVisibility(View.VISIBLE);
            mls[0].setVisibility(View.GONE);
        }
        if (data.sendSgiid != null) {
            rls[1].setVisibility(View.GONE);
            mls[1].setVisibility(View.VISIBLE);
            ImageLoader.load(data.sendSgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.sgiIcon2, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(100), ScreenUtils.dpToPx(100));
            mBinding.count2.setText(data.sendQuantity + "");
            mBinding.text2.setText(data.sendSgiName);
        } else {
            rls[1].setVisibility(View.VISIBLE);
            mls[1].setVisibility(View.GONE);
        }
    }

    //是否删除
    private void delDialog(final int pos, final CheckStock checkStock) {
        AppDialog.createAppDialog(getActivity())
                .addMessage("确定删除吗?")
                .addButton(-2, R.string.common_cancel, null)
                .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(AppDialog dialog) {
                        // In create mode nothing exists on the server yet, so the row is only
                        // removed from the list. In edit mode the server is asked first, and the
                        // list changes only through the reload after it succeeds.
                        if (location == 0) {
                            getList().remove(pos);
                            notifyDataSetChanged();
                        } else {
                            sendDel(checkStock, pos);
                        }
                    }
                })
                .show();
    }

    //更新ui
    public void updateUI(CheckStock model) {
        // Values are copied into the row's existing object, not swapped in, so fields not listed
        // here, such as agid, keep their values.
        if (model == null)
            return;
        CheckStock data = (CheckStock) getList().get(currentIndex);
        data.sgiid = model.sgiid;
        data.quantity = model.quantity;
        data.sgiIcon = model.sgiIcon;
        data.sgiName = model.sgiName;
        data.sendSgiName = model.sendSgiName;
        data.sendQuantity = model.sendQuantity;
        data.sendSgiIcon = model.sendSgiIcon;
        data.sendSgiid = model.sendSgiid;
        notifyDataSetChanged();
    }

    //删除商品
    private void sendDel(CheckStock checkStock, final int pos) {
        getActivity().progressDialog.show();
        UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods request = new UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods();
        request.agid = checkStock.agid;
        request.activityId = activityId;
        // status "0" takes this one goods pair out of the activity. On success the host is cast to
        // SaleGiveAddAct and reloads page one, so this path needs that host.
        request.status = "0";
        request.type = "4";
        getActivity().asyncHttp.addRequest(ProtocolUtil.createUpdatePromotionGoodsRequest(request, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                getActivity().progressDialog.dismiss();
                AToast.Show("退出活动成功");
                ((SaleGiveAddAct) getActivity()).sendRequestUpdateUI(false);
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                getActivity().progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }
}

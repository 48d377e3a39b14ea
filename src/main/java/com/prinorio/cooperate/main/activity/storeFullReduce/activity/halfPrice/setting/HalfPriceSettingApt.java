/*
 * Renders each goods row of a second-half-price promotion and lets the user withdraw a single item
 * from it. getView reuses row bindings through the view tag, shows the picture, name, description,
 * original price and halved price, and wires the quit button to a confirmation dialog. sendDel
 * posts the withdrawal with activityid, which the hosting HalfPriceSettingAct sets on every goods
 * response, and on success asks that activity to reload from the first page.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.setting;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemHalfPriceSettingBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.put.UpdatePromotionGoodsRequest;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.MathUtil;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HalfPriceSettingApt extends CTBaseAdapter<CheckStock>{
    /**
     * Holds the binding of the row being built; getView reassigns it on every call, so it only
     * means something within one call.
     */
    private ItemHalfPriceSettingBinding mBinding;
    /**
     * Reused by sendDel, which clears it and puts in just the item being withdrawn.
     */
    List<CheckStock> list = new ArrayList<>();
    /**
     * Promotion id sent with each withdrawal; the host sets it before any row is shown.
     */
    public String activityid;
    public HalfPriceSettingApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows inflate the item layout and keep the binding in the view tag; recycled rows
        // read it back instead of inflating again.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_half_price_setting, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        } else {
            mBinding = (ItemHalfPriceSettingBinding) convertView.getTag();
        }
        final CheckStock mode = getItem(position);
        //商品图片
        ImageLoader.load(mode.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(71), ScreenUtils.dpToPx(71));
        mBinding.name.setText(mode.sgiName);
        mBinding.smgDescribe.setText(mode.smgDescribe);
        mBinding.price.setText("原销售价:" + StringUtil.getNotNull(mode.smgPrice));
        // The second-item price is smgPrice divided by "2" with MathUtil.div and then formatted
        // with one decimal, so a price of "25" gives 12.5.
        mBinding.halfPrice.setText("第二件价格 ¥" + MathUtil.stringToDoubleByDecimal(MathUtil.div(mode.smgPrice, "2"), 1));
        mBinding.quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog.createAppDialog(getActivity()).addMessage("确定退出活动吗").addButton(-2, R.string.common_cancel, null).addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(AppDialog dialog) {
                        // mode is the final item captured for this row, so the confirmation acts on
                        // the tapped goods even if the view is later recycled.
                        sendDel(mode);
                    }
                }).show();
            }
        });
        return convertView;
    }
    //商品退出活动
    private void sendDel(CheckStock mode) {
        // The progress dialog shown here is dismissed in both the success and the error callback.
        getActivity().progressDialog.show();
        list.clear();
        // Copies dataId into id on the row object itself, so the change is visible to the
        // adapter's data.
        mode.id = mode.dataId;
        list.add(mode);
        UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods item = new UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods();
        // The request names the row by agid and the promotion by activityid, with status "0" and
        // type "3".
        item.agid = mode.agid;
        item.activityId = activityid;
        item.status = "0";
        item.type = "3";
        getActivity().asyncHttp.addRequest(ProtocolUtil.createUpdatePromotionGoodsRequest(item, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                getActivity().progressDialog.dismiss();
                // The adapter assumes its host is HalfPriceSettingAct and reloads it from the
                // first page so the withdrawn item disappears.
                AToast.Show("退出活动成功");
                ((HalfPriceSettingAct)getActivity()).sendRequest(false);
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is dismissed, the list stays unchanged, and
                // CodeErrorListener handles the error.
                getActivity().progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

}

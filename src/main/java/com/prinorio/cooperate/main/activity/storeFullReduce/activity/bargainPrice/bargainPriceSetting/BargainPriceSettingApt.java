/*
 * Renders each CheckStock good of the promotion as a row with picture, name, description,
 * crossed-out original price, special price and per-customer limit, plus edit and remove buttons.
 * Editing opens BargainFoodEditAct with request code 200, which BargainPriceSettingAct answers by
 * reloading. Removing posts status "0" for that good and then calls the host activity's
 * sendRequest(false). activityid must be set by the host before either button is used.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.bargainPriceSetting;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemBargainPriceSettingBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.editBargainFood.BargainFoodEditAct;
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
import java.util.List;

public class BargainPriceSettingApt extends CTBaseAdapter<CheckStock>{

	public BargainPriceSettingApt(SBaseActivity activity) {
		super(activity);
	}

	/**
	 * Binding of the row currently being bound; every getView call reassigns it.
	 */
	ItemBargainPriceSettingBinding mBinding;
	/**
	 * Promotion id sent with the edit and remove requests; BargainPriceSettingAct sets it whenever
	 * a page arrives.
	 */
	public String activityid;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep their binding in the view tag, so inflation happens only for new
		// rows.
		if (convertView == null) {
			mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_bargain_price_setting,null, false);
			convertView = mBinding.getRoot();
			convertView.setTag(mBinding);
		}else{
			mBinding = (ItemBargainPriceSettingBinding) convertView.getTag();
		}
		final CheckStock mode = getItem(position);
		// Special price and purchase limit come from the good's input object, not from its own
		// fields.
		CheckStock.Input put = mode.getInputObject();
		ImageLoader.load(mode.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic, getActivity(), R.drawable.empty, ScreenUtils.dpToPx(71), ScreenUtils.dpToPx(71));
		mBinding.name.setText(mode.sgiName);
		mBinding.smgDescribe.setText(mode.smgDescribe);
		// OR-ing the flag keeps the other paint flags, and repeating it on a recycled row changes
		// nothing.
		mBinding.price.getPaint().setFlags(mBinding.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		mBinding.price.setText("原销售价:"+StringUtil.getNotNull(mode.smgPrice));
		mBinding.newPrice.setText("有效期内特价 "+StringUtil.getNotNull(put.specialPrice));
		mBinding.count.setText("每位顾客限购 "+StringUtil.getNotNull(put.restrictCount));
		mBinding.update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(),BargainFoodEditAct.class);
				i.putExtra("Type", 1);
				// The edit screen takes a list under its Tag, so the single good is wrapped in a
				// one-element list; request code 200 triggers the reload in
				// BargainPriceSettingAct.onActivityResult.
				List<CheckStock> list = new ArrayList<>();
				list.add(mode);
				i.putExtra(BargainFoodEditAct.Tag, (Serializable) list);
				i.putExtra("activityid", activityid);
				getActivity().startActivityForResult(i,200);;
			}
		});
		mBinding.quit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removal needs confirmation; cancelling sends nothing.
				AppDialog.createAppDialog(getActivity()).addMessage("确定退出活动吗").addButton(DialogInterface.BUTTON_NEGATIVE, R.string.common_cancel, null).addButton(DialogInterface.BUTTON_POSITIVE, R.string.common_sure, new AppDialog.OnClickListener() {
					@Override
					public void onDialogClick(AppDialog dialog) {
						sendDel(mode);
					}
				}).show();
			}
		});
		return convertView;
	}

	/**
	 * Removes one good from the promotion by its agid with status "0" and type "1", using the host
	 * activity's progress dialog and request queue.
	 */
	private void sendDel(CheckStock checkStock){
		getActivity().progressDialog.show();
		UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods goods = new UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods();
		goods.agid = checkStock.agid;
		goods.activityId = activityid;
		goods.status = "0";
		goods.type = "1";
		getActivity().asyncHttp.addRequest(ProtocolUtil.createUpdatePromotionGoodsRequest(goods, new Response.Listener<Result>() {
			@Override
			public void onResponse(Result response) {
				getActivity().progressDialog.dismiss();
				// The cast requires the adapter to be hosted by BargainPriceSettingAct; reloading
				// from the first page drops the removed good from the list.
				AToast.Show("退出活动成功");
				((BargainPriceSettingAct)getActivity()).sendRequest(false);
			}
		}, new CodeErrorListener(getActivity()){
			@Override
			public void onErrorResponse(VolleyError error) {
				// The error path also dismisses the progress dialog before the default error
				// handling.
				getActivity().progressDialog.dismiss();
				super.onErrorResponse(error);
			}
		}));
	}
}

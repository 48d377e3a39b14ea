/*
 * Adapter for the goods rows of the special-price screen: each row shows the image, name,
 * description, the struck-through original price, the special price and the per-customer limit
 * from the item's input object. The edit button opens BargainFoodEditAct for that one item with
 * REQUEST_OK on the hosting activity, whose onActivityResult merges the returned values back by
 * sgiid. The quit button asks for confirmation and then removes the item from the list.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ItemBargainPriceSettingBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.editBargainFood.BargainFoodEditAct;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddBargainActivityApt extends CTBaseAdapter<CheckStock> {
	/**
	 * Reassigned to the row being bound on every getView call; the click listeners use the
	 * captured item, not this field.
	 */
	ItemBargainPriceSettingBinding mBinding;

	public AddBargainActivityApt(SBaseActivity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// New rows inflate the layout and store the binding as the view's tag; recycled rows reuse
		// that binding.
		if (convertView == null) {
			mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
					R.layout.item_bargain_price_setting, null, false);
			convertView = mBinding.getRoot();
			convertView.setTag(mBinding);
		} else {
			mBinding = (ItemBargainPriceSettingBinding) convertView.getTag();
		}
		
		final CheckStock mode = getItem(position);
		CheckStock.Input inputObject = mode.getInputObject();
		
		ImageLoader.load(mode.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.pic, getActivity(),
				R.drawable.empty, ScreenUtils.dpToPx(71), ScreenUtils.dpToPx(71));
		mBinding.name.setText(mode.sgiName);
		mBinding.smgDescribe.setText(mode.smgDescribe);
		// Strike-through is added to the paint's existing flags, which are kept.
		mBinding.price.getPaint().setFlags(mBinding.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		mBinding.price.setText("原销售价:" + StringUtil.getNotNull(mode.smgPrice));
		// Null price or limit values go through StringUtil.getNotNull before being placed in the
		// text.
		mBinding.newPrice.setText("有效期内特价 " + StringUtil.getNotNull(inputObject.specialPrice) + " 元");
		mBinding.count.setText("每位顾客限购 " + StringUtil.getNotNull(inputObject.restrictCount) + " 件");

		mBinding.update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), BargainFoodEditAct.class);
				// The single item is wrapped in a list under BargainFoodEditAct.Tag, together with
				// Type 2.
				intent.putExtra("Type", 2);
				List<CheckStock> list = new ArrayList<CheckStock>();
				list.add(mode);
				intent.putExtra(BargainFoodEditAct.Tag, (Serializable) list);
				getActivity().startActivityForResult(intent, BaseActivity.REQUEST_OK);
			}
		});
		
		mBinding.quit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				AppDialog.createAppDialog(getActivity()).addMessage("确定退出活动吗?")
						.addButton(-2, R.string.common_cancel, null)
						.addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
							@Override
							public void onDialogClick(AppDialog dialog) {
								// Removes only the first row with the same sgiid, refreshes the
								// list, and breaks out of the loop right after.
								for (Iterator<CheckStock> iterator = getList().iterator(); iterator.hasNext();) {
									CheckStock CheckStock2 = iterator.next();
									if (CheckStock2.sgiid.equals(mode.sgiid)) {
										iterator.remove();
										notifyDataSetChanged();
										break;
									}
								}
							}
						}).show();

			}
		});

		return convertView;
	}
}

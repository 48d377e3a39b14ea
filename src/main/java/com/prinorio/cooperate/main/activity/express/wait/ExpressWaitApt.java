/*
 * Binds each pending parcel to a list row and wires three actions on it. The pickup button opens a
 * pick-code dialog; on a successful update the parcel is removed from the list. The resend button
 * lets the phone number be edited before a notification is re-sent. The ID button opens
 * CardExpressAct. A row shows sendBad when notifyStatus is 1, and a timeout hint when the parcel
 * has waited three or more days. The wait is measured against the server time that the fragment
 * passes in after each load.
 */
package com.prinorio.cooperate.main.activity.express.wait;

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
import com.prinorio.cooperate.databinding.EdittextTextDialogBinding;
import com.prinorio.cooperate.databinding.ItemExpressWaitBinding;
import com.prinorio.cooperate.main.activity.express.dialog.ExpressPickDialog;
import com.prinorio.cooperate.main.activity.express.problem.CardExpressAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.express.expresses.get.ExpressesGetResult;
import com.prinorio.cooperate.request.protocol.express.expresses.put.ExpressesPutResult;
import com.prinorio.cooperate.request.protocol.express.resend.ResendPostResult;
import com.prinorio.cooperate.utils.DateUtil;
import com.prinorio.library.app.SBaseActivity;

import java.util.Iterator;

/**
 * 待取快递的适配器
 */
public class ExpressWaitApt extends CTBaseAdapter<ExpressesGetResult.DataBean> {

	/**
	 * Shared across getView calls and re-read from each row's tag. It only refers to the row being
	 * bound at the moment.
	 */
	private ItemExpressWaitBinding mBinding;

	public void setSystemTime(String systemTime) {
		// Until this is called, stayDays returns -1, so no row shows the timeout hint.
		this.systemTime = systemTime;
	}
	/*
	*	字段说明：
    *	systemTime（系统当前时间）：用于和到站时间做比较，看快递已经放了多少天
	* */
	private String systemTime;

	public ExpressWaitApt(SBaseActivity act) {
		super(act);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// New rows store their binding as the view tag. Recycled rows get it back from the tag
		// below. Listeners are set again on every bind, so each closure captures the current
		// position's item.
		if (convertView == null) {
			mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
					R.layout.item_express_wait, null, false);
			convertView = mBinding.getRoot();
			convertView.setTag(mBinding);
		}
		mBinding = (ItemExpressWaitBinding) convertView.getTag();
		final ExpressesGetResult.DataBean mode = getItem(position);
		mBinding.postion.setText("#" + mode.expressId);
		mBinding.reachTime.setText("到站:" + mode.arrivedTime);
		mBinding.expressNumber.setText(mode.expressNum);
		mBinding.expressCompany.setText(mode.expressCompany);
		mBinding.expressPhone.setText(mode.receiverPhone);
		mBinding.pickExpress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog hands back whether the user confirmed, plus the entered code. Only a
				// confirmed pick sends the update.
				ExpressPickDialog pickDialog=ExpressPickDialog.createInstance(mode);
				pickDialog.setListener(new ExpressPickDialog.OnClickListener() {
					@Override
					public void onDialogClick(boolean Sure,String pickCode) {
						if(Sure){
							sendTakeExpress(mode,pickCode);
						}
					}
				});
				pickDialog.show(getActivity().getFragmentManager(),"");
			}
		});
		mBinding.receiverName.setText(mode.receiverName);
		// A fresh dialog and edit view are built for every bind. The resend listener below
		// captures these copies.
		final AppDialog dialog = AppDialog.createAppDialog(getActivity());
		final EdittextTextDialogBinding dialogView = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.edittext_text_dialog,null,false);
		dialog.setCustomContentView(dialogView.getRoot());
		mBinding.sendAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The phone field is filled in again each time the dialog opens. Earlier edits
				// that were not confirmed are discarded.
				dialogView.phone.setText(mode.receiverPhone);
				dialog.addButton(-2,R.string.common_cancel,null)
						.addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
							@Override
							public void onDialogClick(AppDialog dialog) {
								// 进行一次重新发送
								mode.receiverPhone = dialogView.phone.getText().toString();
								sendAgain(mode);
							}
						}).show();
			}
		});
		// INVISIBLE keeps the sendBad view's space in the row. timeOver below uses GONE, which
		// collapses its space.
		if (mode.notifyStatus == 1) {
			mBinding.sendBad.setVisibility(View.VISIBLE);
		} else {
			mBinding.sendBad.setVisibility(View.INVISIBLE);
		}
		mBinding.idPick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), CardExpressAct.class);
				intent.putExtra("expressId", mode.expressId);
				// The result goes to the host activity, which reloads the list when it gets
				// RESULT_REFRESH.
				getActivity().startActivityForResult(intent,BaseActivity.REQUEST_OK);
			}
		});

		/**
		 * 根据服务器的系统时间和到站时间比较，算出快递暂存的天数
		 */
		if (stayDays(mode.arrivedTime) >= 3) {
			// 暂存三天及以上显示超时提示
			mBinding.timeOver.setVisibility(View.VISIBLE);
		} else {
			mBinding.timeOver.setVisibility(View.GONE);
		}

		return convertView;

	}

	/* 提交取件信息
	* */
	private void sendTakeExpress(final ExpressesGetResult.DataBean mode,String pickCode){
		// The progress dialog is dismissed on both the success and the error callback.
		getActivity().progressDialog.show();
		getActivity().asyncHttp.addRequest(ProtocolUtil.createExpressesPutRequest(mode.expressId, pickCode
				, new Response.Listener<ExpressesPutResult>() {
					@Override
					public void onResponse(ExpressesPutResult result) {
						getActivity().progressDialog.dismiss();
						AToast.Show("取件成功");
						// Removal goes through the iterator, so the list can be changed while it
						// is walked. Every item with a matching expressId is dropped.
						Iterator<ExpressesGetResult.DataBean> iterator = getList().iterator();
						while (iterator.hasNext()) {
							ExpressesGetResult.DataBean b = iterator.next();
							if (b.expressId.equals(mode.expressId)) {
								iterator.remove();
							}
							notifyDataSetChanged();
						}
					}
				}, new CodeErrorListener(getActivity()) {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The dialog is dismissed before the base error handling runs, then the
						// failure toast is shown.
						getActivity().progressDialog.dismiss();
						super.onErrorResponse(error);
						AToast.Show("取件失败");
					}
				}));
	}

	private void sendAgain(ExpressesGetResult.DataBean bean) {
		getActivity().progressDialog.show();
		// Sends the expressId and the phone number that was just copied into the bean from the
		// dialog.
		getActivity().asyncHttp.addRequest(ProtocolUtil.ExpressesPostRequest(
				bean.expressId, bean.receiverPhone
				, new Response.Listener<ResendPostResult>() {
					@Override
					public void onResponse(ResendPostResult result) {
						getActivity().progressDialog.dismiss();
						AToast.Show("发送信息成功");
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
	 * Returns whole days between arrival and server time, cut down by integer division. Example:
	 * arrival on the 1st at 10:00 and server time on the 4th at 09:00 gives 2 days 23 hours, so 2
	 * and no hint. At 10:00 on the 4th it gives 3, and the hint shows.
	 */
	private long stayDays(String arrivedTime) {
		if(systemTime == null){
			return -1;
		}
		// Both times are parsed with the same format, so their difference is in milliseconds.
		long l1 = DateUtil.string2long(arrivedTime,DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat());
		long l2 = DateUtil.string2long(systemTime,DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat());
		return ((l2 - l1) / (24 * 60 * 60 * 1000));
	}

}

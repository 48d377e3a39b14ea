/*
 * Shows the user's withdrawable balance and the account the balance would go to, and submits a
 * withdrawal of the whole balance. The two account strings are read from shared preferences once
 * in initData, while the balance is fetched again on every onStart. updateUI renders balance and
 * account together, choosing its branch from the DEFAULT_WITHDRAW preference, and
 * showWithdrawDialog reads the same preference to pick the method code and account it sends.
 * Tapping the account row opens ChooseWithdrawDialog and re-runs updateUI when that dialog is
 * dismissed, so the label follows whatever preference is then stored.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.entry.mine.Balance;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.RequestCode;
import com.prinorio.cooperate.request.mine.GetBalanceRequest;
import com.prinorio.cooperate.request.mine.WithdrawRequest;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.request.Result;
import com.github.carecluse.superutil.SPUtils;
import com.github.carecluse.superutil.ToastUtils;

import java.util.Locale;

/**
 * 提现——余额提现
 */
public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Preference key for the default method; a missing value is read as "alipay" in both updateUI
	 * and showWithdrawDialog.
	 */
	public static final String DEFAULT_WITHDRAW = "DEFAULT_WITHDRAW";

	protected LinearLayout llWithdrawAccount;
	protected TextView tvAccountLabel;
	protected TextView tvAccountValue;
	protected EditText etWithdrawInfoAvailable;
	protected Button btnWithdrawInfo;
	protected ImageView ivEmpty;

	//余额信息
	private float availWithdraw;
	/**
	 * alipayAccount and wechatAccount are loaded once in initData and not re-read afterwards;
	 * availWithdraw above is overwritten by each successful balance fetch.
	 */
	private String alipayAccount;
	private String wechatAccount;

	@Override
	protected int setLayoutResourceID() {
		return R.layout.activity_withdraw;
	}

	@Override
	protected void initView() {
		initToolbar();

		llWithdrawAccount = (LinearLayout) findViewById(R.id.ll_withdraw_account);
		tvAccountLabel = (TextView) findViewById(R.id.tv_withdraw_account_label);
		tvAccountValue = (TextView) findViewById(R.id.tv_withdraw_account_value);
		etWithdrawInfoAvailable = (EditText) findViewById(R.id.et_withdraw_info_available);
		btnWithdrawInfo = (Button) findViewById(R.id.btn_withdraw_info);
		ivEmpty = (ImageView) findViewById(R.id.withdraw_empty);
	}

	@Override
	protected void initAction() {
		btnWithdrawInfo.setOnClickListener(this);
		llWithdrawAccount.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		alipayAccount = SPUtils.getString("SP_ALIPAY_ACCOUNT");
		wechatAccount = SPUtils.getString("SP_WECHAT_ACCOUNT");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Fetching in onStart rather than initData refreshes the balance and UI each time the
		// activity becomes visible again, e.g. after the record list is closed.
		fetchWithdraw();
	}

	private void initToolbar() {
		ImageView leftImage = new ImageView(this);
		leftImage.setBackgroundResource(R.drawable.market_back);
		leftImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16),ViewUtils.dipToPx(this, 16)));
		//标题
		ToolbarHelper.build(this, findViewById(R.id.toolbar))
				.setTitle(getString(R.string.mine_withdraw))
				.setLeftCustomeView(leftImage,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				})
				.setTextBtn(2, "提现记录", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(WithdrawActivity.this, WithdrawListActivity.class);
						startActivity(intent);
					}
				});
	}

	/**
	 * 更新ui
	 */
	private void updateUI() {
		ivEmpty.setVisibility(View.GONE);
		btnWithdrawInfo.setVisibility(View.VISIBLE);

		// Any nonzero balance enables the button: 0.0 disables it, 12.5 enables it.
		boolean hasAvailWithdraw = Float.compare(availWithdraw, 0) != 0;
		btnWithdrawInfo.setEnabled(hasAvailWithdraw);

		// Two decimals in the default locale, so 12.5 is shown as 12.50.
		String avail = String.format(Locale.getDefault(), "%.2f", availWithdraw);
		etWithdrawInfoAvailable.setText(avail);

		//默认提现方式为支付宝时显示支付宝账号，否则显示银行卡
		if("alipay".equalsIgnoreCase(SPUtils.getString(DEFAULT_WITHDRAW, "alipay"))){
			// The match ignores case, so ALIPAY also picks this branch; any other stored value
			// shows wechatAccount under the second label.
			tvAccountLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grid9_mine_icon_zfb, 0, 0, 0);
			tvAccountLabel.setText(getText("我的提现%s账号:", "支付宝", R.color.c_0093ff));
			tvAccountValue.setText(alipayAccount);
		}else {
			tvAccountLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yinlian, 0, 0, 0);
			tvAccountLabel.setText(getText("我的提现%s账号:", "银行卡", R.color.cyan));
			tvAccountValue.setText(wechatAccount);
		}
	}

	//设置文字，%s 处替换的文字着色
	private SpannableString getText(String text, String msg, int id) {
		// The span starts at the index of '%' in the template, because format leaves the text
		// before it unchanged, and covers msg.length() chars; for "我的提现%s账号:" with a three-char
		// msg that is indices 4 to 7, exactly the inserted word. Only the first placeholder is
		// colored.
		String formatted = String.format(text, msg);
		SpannableString spannableString = new SpannableString(formatted);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(id)), text.indexOf('%'), text.indexOf('%') + msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	//请求提现
	private void requestWithdraw(int i, String account) {
		progressDialog.show();
		// The amount sent is the whole cached balance converted with String.valueOf, e.g. 12.5f
		// becomes "12.5", not the text in the input field; i and account come from
		// showWithdrawDialog.
		asyncHttp.addRequest(new WithdrawRequest(i, account, String.valueOf(availWithdraw), new Response.Listener<Result>() {
			@Override
			public void onResponse(Result response) {
				progressDialog.dismiss();
				ToastUtils.showShortToast("提现申请已提交");
				// Finishing returns to the previous screen; the balance is not fetched again here.
				finish();
			}
		}, new CodeErrorListener(this) {
			@Override
			public void onErrorResponse(VolleyError error) {
				super.onErrorResponse(error);
				progressDialog.dismiss();
			}
		}));
	}

	//获取余额信息
	private void fetchWithdraw() {
		// The request is queued under the REFRESH_MINE_INFO code.
		progressDialog.show();
		asyncHttp.addRequest(RequestCode.REFRESH_MINE_INFO, new GetBalanceRequest(new Response.Listener<Balance>() {
			@Override
			public void onResponse(Balance response) {
				progressDialog.dismiss();
				// A null response or null data dismisses the spinner but leaves the UI as it was.
				if (response == null || response.data == null) return;
				availWithdraw = response.data.getBalance();
				updateUI();
			}
		}, new CodeErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				super.onErrorResponse(error);
				// On failure the empty image replaces the withdraw button; updateUI after a later
				// successful fetch switches them back.
				ivEmpty.setVisibility(View.VISIBLE);
				btnWithdrawInfo.setVisibility(View.GONE);
				progressDialog.dismiss();
			}
		}));
	}

	//提现对话框
	private void showWithdrawDialog() {

		// Method code 0 means alipay and 1 the other account, matching the branch updateUI shows,
		// so the dialog submits the account the user sees.
		final int i = "alipay".equalsIgnoreCase(SPUtils.getString(DEFAULT_WITHDRAW, "alipay")) ? 0 : 1;
		final String account = i == 1 ? wechatAccount : alipayAccount;

		// The message formats availWithdraw into the withdraw_dialog string and parses the result
		// as HTML; cancel has no listener, and confirm starts requestWithdraw.
		AppDialog.createAppDialog(this)
				.addMessage(Html.fromHtml(getString(R.string.withdraw_dialog, availWithdraw)))
				.addButton(DialogInterface.BUTTON_NEGATIVE, R.string.common_cancel, null)
				.addButton(DialogInterface.BUTTON_POSITIVE, R.string.common_sure, new AppDialog.OnClickListener() {
					@Override
					public void onDialogClick(AppDialog dialog) {
						requestWithdraw(i, account);
					}
				})
				.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_withdraw_info:
				showWithdrawDialog();
				break;
			case R.id.ll_withdraw_account:
				//选择提现 支付宝/银行卡
				final ChooseWithdrawDialog dialog = ChooseWithdrawDialog.newInstance(alipayAccount, wechatAccount);
				FragmentManager manager = getSupportFragmentManager();
				dialog.show(manager, "choose_withdraw");
				// Running the pending transaction at once creates the dialog, so getDialog() is
				// non-null when the dismiss listener is attached. The listener replaces the
				// fragment's own, so it hands the dismiss on to the fragment, which removes itself.
				manager.executePendingTransactions();
				dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialogInterface) {
						dialog.onDismiss(dialogInterface);
						// updateUI re-reads DEFAULT_WITHDRAW, so a choice made in the dialog shows
						// as soon as the dialog closes; the account strings still come from the
						// fields loaded in initData.
						updateUI();
					}
				});
				break;

		}
	}
}

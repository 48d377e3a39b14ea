/*
 * Password-change screen protected by a verification code. onCreate reads the bound phone number
 * from saved state or intent extras under the key Tag, and initAction shows it masked and wires
 * the two buttons. getCode asks the server for a code and, once the server accepts, starts a
 * 60-second countdown. The countdown runs a Runnable that re-posts itself on a Handler every
 * second. The isCountDown flag, shared by the Runnable and onClick, blocks further code requests
 * while the countdown runs. confirm checks the new password and the code, then sends
 * SetPasswordRequest.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.mine.GetCodeRequest;
import com.prinorio.cooperate.request.mine.SetPasswordRequest;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.request.CodeError;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.utils.ViewsUtils;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Bundle key for the phone number, used in intent extras, in onSaveInstanceState and when
	 * restoring in onCreate.
	 */
	public final static String Tag = "ChangePasswordActivity";

	private TextView phoneText;
	private EditText code;
	private TextView getCode;
	private EditText password;
	private TextView confirm;

	/**
	 * Null when the starting bundle has no entry under Tag; initAction then leaves the phone label
	 * as it is.
	 */
	private String mPhoneNumStr;

	@Override
	protected int setLayoutResourceID() {
		return R.layout.activity_set_password;
	}

	/**
	 * Saved state is preferred over the intent so a recreated activity keeps its number. With
	 * neither bundle present, super.onCreate is still called, because Android requires it, and
	 * then the activity finishes at once.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle;
		if (savedInstanceState != null) {
			bundle = savedInstanceState;
		} else {
			bundle = getIntent().getExtras();
		}
		if (bundle == null) {
			super.onCreate(savedInstanceState);
			finish();
			return;
		}
		mPhoneNumStr = bundle.getString(Tag);
		super.onCreate(savedInstanceState);
	}

	private void assignViews() {
		phoneText = (TextView) findViewById(R.id.phone_text);
		code = (EditText) findViewById(R.id.code);
		getCode = (TextView) findViewById(R.id.getCode);
		password = (EditText) findViewById(R.id.password);
		confirm = (TextView) findViewById(R.id.confirm);
	}

	@Override
	protected void initView() {
		initToolbar();
		assignViews();
	}
	
	private void initToolbar() {
		ImageView back = new ImageView(this);
		back.setBackgroundResource(R.drawable.market_back);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewUtils.dipToPx(this, 16f), ViewUtils.dipToPx(this, 16f));
		back.setLayoutParams(lp);
		
		ToolbarHelper
			.build(this, findViewById(R.id.title_bar))
			.setTitle(R.string.change_password)
			.setLeftCustomeView(back, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
	}

	@Override
	protected void initAction() {
		// Only numbers of at least 11 characters are masked with hidePhoneMiddle and shown after
		// the binding_mobile_phone_number prefix.
		if (mPhoneNumStr != null && mPhoneNumStr.length() >= 11) {
			StringBuilder builder = new StringBuilder();
			builder.append(getResources().getText(R.string.binding_mobile_phone_number));
			builder.append(StringUtil.hidePhoneMiddle(mPhoneNumStr));
			phoneText.setText(builder.toString());
		}
		getCode.setOnClickListener(this);
		confirm.setOnClickListener(this);

		// Created here, so handler may still be null if the activity finished before initAction
		// ran; onDestroy checks for that.
		handler = new Handler();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.getCode:
				// Taps during the 60-second countdown are ignored, so no second code request goes
				// out until it ends.
				if(isCountDown){
					return;
				}
				requestCode();
				break;
			case R.id.confirm:
				confirm();
				break;
		}
	}

	/**
	 * Checks run in order: password empty, password shorter than 6, code empty, code shorter than
	 * 4. For example, password "abcdef" with code "12" fails only the last check and marks the
	 * code field.
	 */
	private void confirm(){
		if (password.getText().length() == 0) {
			ViewsUtils.editSetError(password, R.string.remind_null_newpassword);
			return;
		} else if (password.getText().length() < 6) {
			ViewsUtils.editSetError(password, R.string.remind_unnsable_newpassword);
			return;
		} else if (code.getText().length() == 0) {
			ViewsUtils.editSetError(code, R.string.remind_null_code);
			return;
		} else if (code.getText().length() < 4) {
			ViewsUtils.editSetError(code, R.string.remind_unusable_code);
			return;
		} else {
			requestConfirm();
		}
	}
	private void requestConfirm() {
		progressDialog.show();
		asyncHttp.addRequest(new SetPasswordRequest(code.getText().toString(),
						password.getText().toString(),
						new Response.Listener<Result>() {
							@Override
							public void onResponse(Result response) {
								Toast.makeText(ChangePasswordActivity.this, R.string.change_password_success,Toast.LENGTH_SHORT).show();
								finish();
							}
						},
						new CodeErrorListener(this) {
							@Override
							public void onErrorResponse(VolleyError error) {
								super.onErrorResponse(error);
								progressDialog.dismiss();
							}

							@Override
							public boolean onCodeError(CodeError error) {
								int code = error.getResultCode();
								switch (code) {
									case 1003:
										ViewsUtils.editSetCodeError(password,error);
										return true;
									case 1022:
										// The qualified name is needed because the local int named
										// code hides the EditText field.
										ViewsUtils.editSetCodeError(ChangePasswordActivity.this.code,error);
										return true;
									default:
										return super.onCodeError(error);
								}
							}
						}
				)
		);
	}

	private void requestCode() {
		progressDialog.show();
		asyncHttp.addRequest(new GetCodeRequest(
						new Response.Listener<Result>() {
							@Override
							public void onResponse(Result response) {
								// The countdown starts only after the server accepts the request.
								// A failed request leaves getCode available straight away.
								codeCountDown();
								progressDialog.dismiss();
							}
						}, new CodeErrorListener(this) {
					@Override
					public void onErrorResponse(VolleyError error) {
						super.onErrorResponse(error);
						progressDialog.dismiss();
					}
				}));
	}

	private Handler handler;
	private int countDownTime;
	private boolean isCountDown = false;

	/**
	 * Each run while countDownTime > 0 shows the number, decrements it and schedules itself 1000
	 * ms later. Starting from 60, the labels 60 down to 1 appear, and the 61st run restores the
	 * label and clears isCountDown.
	 */
	Runnable countDown = new Runnable() {

		@Override
		public void run() {
			if (countDownTime > 0) {
				getCode.setText(String.valueOf(countDownTime) + getResources().getText(
						R.string.code_wait_text));
				countDownTime = countDownTime - 1;
				handler.postDelayed(countDown, 1000);
			} else {
				isCountDown = false;
				getCode.setSelected(false);
				getCode.setText(R.string.get_code);
			}
		}
	};

	private void codeCountDown() {
		countDownTime = 60;
		isCountDown = true;
		getCode.setSelected(true);
		// post instead of postDelayed, so "60" appears right away rather than after a one-second
		// gap.
		handler.post(countDown);
	}

	@Override
	protected void onDestroy() {
		if (handler != null) {
			// Removes the pending tick so the Runnable cannot update views after the activity is
			// destroyed.
			handler.removeCallbacks(countDown);
		}
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Restored by onCreate from savedInstanceState under the same key.
		outState.putString(Tag, mPhoneNumStr);
		super.onSaveInstanceState(outState);
	}

}

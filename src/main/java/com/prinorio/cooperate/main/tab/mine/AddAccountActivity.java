/*
 * Screen for creating a sub-account from a phone number and password. initView builds the toolbar,
 * whose confirm button calls addAccount, and then looks up the two input fields. addAccount checks
 * the input in a fixed order and stops at the first failure. When every check passes, requestAdd
 * sends an "ADD" SubAccountRequest carrying the MD5 hash of the password. Success closes the
 * screen with result code 2; failure only hides the progress dialog.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.login.SubAccountRequest;
import com.prinorio.cooperate.request.login.SubAccountResult;
import com.prinorio.cooperate.utils.Encryption;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.utils.ViewsUtils;

import java.util.regex.Pattern;

public class AddAccountActivity extends BaseActivity {

	/**
	 * Phone number of the new sub-account; it must match the check_phone_number pattern before
	 * anything is sent.
	 */
	private EditText account;
	/**
	 * Read only when confirm is tapped, so its value is taken as it stands at that moment.
	 */
	private EditText password;
	
	@Override
	protected int setLayoutResourceID() {
		return R.layout.activity_add_account;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void assignViews() {
		account = (EditText) findViewById(R.id.account);
		password = (EditText) findViewById(R.id.password);
		password.addTextChangedListener(passwordTextWatcher);
	}

	@Override
	protected void initView() {
		initToolbar();
		assignViews();
	}

	@Override
	protected void initAction() {
		
	}
	
	/**
	 * The back icon is built in code at 16x16 dp and passed to ToolbarHelper as the left view,
	 * next to a text confirm button.
	 */
	private void initToolbar() {
		ImageView back = new ImageView(this);
		back.setBackgroundResource(R.drawable.market_back);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewUtils.dipToPx(this, 16f), ViewUtils.dipToPx(this, 16f));
		back.setLayoutParams(lp);
		
		ToolbarHelper
			.build(this, findViewById(R.id.title_bar))
			.setTitle(R.string.add_account)
			.setLeftCustomeView(back, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			})
			.setTextBtn(4, "确认新增", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addAccount();
				}
			});
	}
	
	/**
	 * Checks run in order and only the first failure is marked on its field. For example, "abc"
	 * fails the phone pattern with remind_unusable_username, and a valid phone with password
	 * "12345" (length 5) stops at remind_unnsable_password. Only input that passes all four checks
	 * reaches requestAdd.
	 */
	private void addAccount() {
		if (account.length() == 0) {
			ViewsUtils.editSetError(account,R.string.remind_null_username);
		} else if (!Pattern.compile(getResources().getString(R.string.check_phone_number)).matcher(account.getText().toString()).matches()) {
			ViewsUtils.editSetError(account,R.string.remind_unusable_username);
		} else if (password.length() == 0) {
			ViewsUtils.editSetError(password,R.string.remind_null_password);
		} else if (password.length() < 6) {
			ViewsUtils.editSetError(password,R.string.remind_unnsable_password);
		} else {
			// Account type and uid are both -1 for an add. The request gets the MD5 hash of the
			// typed password, not the text itself.
			requestAdd(-1, "ADD", -1, account.getText().toString(), Encryption.getMd5Value(password.getText().toString()));
		}
	}
	
	/**
	 * Shows the inherited progressDialog before queuing the request. The success and error paths
	 * each dismiss it, so it never stays up after a response.
	 */
	private void requestAdd(int accountType, String oper, int uid, String phone, String password) {
		progressDialog.show();
		asyncHttp.addRequest(
			new SubAccountRequest(accountType, oper, uid, phone, password,
				new Response.Listener<SubAccountResult>() {
					@Override
					public void onResponse(SubAccountResult response) {
						progressDialog.dismiss();
						Toast.makeText(AddAccountActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
						// Result code 2 lets the caller tell a completed add apart from leaving
						// through the back icon, which finishes without setting a result.
						setResult(2);
						finish();
					}
				},
				new CodeErrorListener(this) {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The base listener's handling runs first; after that the progress dialog
						// is removed so the screen accepts input again.
						super.onErrorResponse(error);
						progressDialog.dismiss();
					}
				}
			)
		);
	}

	private TextWatcher passwordTextWatcher = new TextWatcher(){

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {}
	};
}

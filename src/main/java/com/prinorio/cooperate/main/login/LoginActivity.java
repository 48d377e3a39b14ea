/*
 * Shows a login form that checks both fields are non-empty, then sends the username and password
 * through asyncHttp behind a progress dialog. On success it leaves the screen, opening
 * MainActivity unless the launching intent set isFirst. Server result codes 1007 and 1008 appear
 * as errors on the username and password fields, and other errors go to CodeErrorListener. The
 * phone icon opens a dialog built on first use that starts the dialer, the logo opens
 * ChangeServerAddressAct, and the phone icon is hidden while the soft keyboard shows.
 */
package com.prinorio.cooperate.main.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.app.ChatHelper;
import com.prinorio.cooperate.main.MainActivity;
import com.prinorio.cooperate.main.activity.utils.ChangeServerAddressAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.login.LoginRequest;
import com.prinorio.cooperate.request.login.LoginResult;
import com.prinorio.library.request.CodeError;
import com.prinorio.library.utils.AndroidBug5497Workaround;
import com.prinorio.library.utils.TitleUtil;
import com.prinorio.library.utils.ViewsUtils;
import com.prinorio.library.views.CommonDialog;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private CommonDialog ehuHelpDialog;//拨打客服电话提示对话框

    private EditText user;
    private EditText password;
    private TextView login;
    private ImageView phone;
    private ResizeRelativeLayout mainLay;
    private ImageView logo;

    /**
     * Read from the "isFirst" extra, default false; when true a successful login only finishes
     * this screen.
     */
    private boolean isOpenFirst = false;


    @Override
    protected void init() {
        isOpenFirst = getIntent().getBooleanExtra("isFirst", false);
    }

    @Override
    protected void initView() {
        TitleUtil.processingStatus(this, true);

        AndroidBug5497Workaround.assistActivity(this);
        user = (EditText) mFindViewById(R.id.user);
        password = (EditText) mFindViewById(R.id.password);
        login = (TextView) mFindViewById(R.id.login);
        phone = (ImageView) mFindViewById(R.id.phone);
        mainLay = (ResizeRelativeLayout) mFindViewById(R.id.main_lay);
        logo = (ImageView) mFindViewById(R.id.logo);
        login.setOnClickListener(this);
        phone.setOnClickListener(this);

        // ResizeRelativeLayout reports keyboard changes from its own size changes; the icon is
        // hidden while the keyboard is up and the layout is measured again for the new visibility.
        mainLay.setSoftListener(new ResizeRelativeLayout.OnSoftInputChange() {
            @Override
            public void softInputChange(boolean isShow) {
                phone.setVisibility(isShow ? View.GONE : View.VISIBLE);
                mainLay.requestLayout();
            }
        });
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ChangeServerAddressAct.class));
            }
        });

    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                checkLogin();
                break;
            case R.id.phone:
                showPhoneDialog();
                break;
        }
    }

    /**
     * 判断用户名和密码
     */
    private void checkLogin() {
        // The first empty field gets the error and ends the check, so a form with both fields
        // empty marks only the username.
        if (user.getText().length() == 0) {
            ViewsUtils.editSetError(user, R.string.error_null_username);
            return;
        }
        if (password.getText().length() == 0) {
            ViewsUtils.editSetError(password, R.string.error_null_password);
            return;
        }
        requestLogin();
    }

    /**
     * 请求登录
     */
    private void requestLogin() {
        // Both the success and the error callbacks dismiss this dialog.
        progressDialog.show();
        asyncHttp.addRequest(new LoginRequest(user.getText().toString(), password.getText().toString(), new Response.Listener<LoginResult>() {

            @Override
            public void onResponse(LoginResult result) {
                progressDialog.dismiss();
                ChatHelper.getInstance().chatUser(null, null);
                // When isOpenFirst is true nothing new is started, and finish() returns to
                // whatever screen is below.
                if (!isOpenFirst) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                }
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                // Dismisses the dialog first, then lets the base listener handle the error.
                super.onErrorResponse(volleyError);
            }

            @Override
            public boolean onCodeError(CodeError codeError) {
                switch (codeError.getResultCode()) {
                    // These two codes are shown on their field and return true; any other code
                    // goes to the base handler.
                    case 1007: //用户名错误
                        ViewsUtils.editSetCodeError(user, codeError);
                        return true;
                    case 1008: //密码错误
                        ViewsUtils.editSetCodeError(password, codeError);
                        return true;
                    default:
                        return super.onCodeError(codeError);
                }

            }
        }));
    }


    /**
     * 展示拨打电话的对话框
     */
    private void showPhoneDialog() {
        // The dialog is built on the first tap and reused after that.
        if (ehuHelpDialog == null) {
            initEhuHelpDialog();
        }
        ehuHelpDialog.show();
    }


    private void initEhuHelpDialog() {
        ehuHelpDialog = new CommonDialog(this, getString(R.string.dialog_hint_ehu_phone)) {
            @Override
            public void confirm() {
                super.confirm();
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000-000-000"));
                startActivity(intent);
                dismiss();
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Skips the default back handling and calls BaseApplication.finishAll instead.
        BaseApplication.getInstance().finishAll();
    }

}

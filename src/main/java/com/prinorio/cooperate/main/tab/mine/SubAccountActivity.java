/*
 * Lists sub-accounts through ItemSubAccountAdapter and lets the user add one through
 * AddAccountActivity. initAction loads the list with requestQuery, and the list is reloaded when
 * the add screen returns result code 2 for request code 1. requestQuery shows the progress dialog,
 * then passes the server's merchant-user list to the adapter, and dismisses the dialog on both
 * success and error.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.login.SubAccountRequest;
import com.prinorio.cooperate.request.login.SubAccountResult;
import com.prinorio.cooperate.utils.ViewUtils;

public class SubAccountActivity extends BaseActivity {

    private ListView listView;
    private ItemSubAccountAdapter madapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void assignViews() {
        listView = (ListView) findViewById(R.id.sub_account_list_view);
    }

    @Override
    protected void initView() {
        initToolbar();
        assignViews();
    }

    private void initToolbar() {
        ImageView leftView = new ImageView(this);
        leftView.setBackgroundResource(R.drawable.market_back);
        leftView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)
        ));
        ToolbarHelper.build(this, findViewById(R.id.title_bar))
                .setTitle(R.string.sub_account_settings)
                .setLeftCustomeView(leftView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTextBtn(4, "新增", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SubAccountActivity.this, AddAccountActivity.class);
                        // Request code 1 is the value onActivityResult checks before it decides to
                        // reload.
                        startActivityForResult(intent, 1);
                    }
                });
    }

    @Override
    protected void initAction() {
        // The adapter must exist before requestQuery runs, because the response handler writes
        // into madapter.
        madapter = new ItemSubAccountAdapter(this,this);
        listView.setAdapter(madapter);
        // The first load sends -1 for role and smi id, "QUERY" as the type, and no phone or name;
        // the reload in onActivityResult repeats exactly these arguments.
        requestQuery(-1, "QUERY", -1, null, null);
    }

    public void requestQuery(final int roleId, final String queryType, final int smiId,
                             String userPhone, String userName) {
        // The dialog is dismissed in both handlers, so it does not stay open after a failed
        // request.
        progressDialog.show();
        asyncHttp.addRequest(new SubAccountRequest(roleId, queryType, smiId, userPhone, userName, new Response.Listener<SubAccountResult>() {
            @Override
            public void onResponse(SubAccountResult response) {
                progressDialog.dismiss();
                madapter.setDatas(response.getMerchantUserResponses());
            }
        }, new CodeErrorListener(SubAccountActivity.this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Only result code 2 reloads; a cancel or any other result leaves the current list as
            // it is.
            if (resultCode == 2) {
                requestQuery(-1, "QUERY", -1, null, null);
            }
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_sub_account;
    }
}

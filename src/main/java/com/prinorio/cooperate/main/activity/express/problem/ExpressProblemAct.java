/*
 * Screen for problem parcels: it hosts one ExpressProblemFgt list, a two-tab title toggle, a
 * resend-all SMS button and a search button. The toggle writes isProblem and dayBeforeToday
 * straight into the fragment and asks it to reload from page one, and the fragment reads those
 * fields when it builds its request. The fragment is created in initFragment. initToolbar,
 * onStart, the search button and onActivityResult all dereference it, so it has to exist before
 * any of them run. A search that comes back with RESULT_REFRESH reloads the list the same way a
 * tab tap does.
 */
package com.prinorio.cooperate.main.activity.express.problem;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActExpressWaitBinding;
import com.prinorio.cooperate.databinding.ExpressTitleItemBinding;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.express.resend.all.ResendAllPostResult;
import com.prinorio.cooperate.utils.ViewUtils;

/**
 * 问题快递
 */
public class ExpressProblemAct extends BaseActivity{
    private ActExpressWaitBinding mBinding;

    /**
     * The one list fragment every handler here talks to. It also carries the current filter, so
     * the tabs write to its fields and the search button reads them.
     */
    private ExpressProblemFgt fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag and the binding are set before super.onCreate, so they are already in place for
        // the base class setup.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_express_wait);
        super.onCreate(savedInstanceState);
        // initToolbar writes to fragment, which is only assigned in initFragment (called from
        // initView), so initView has to have run by this point.
        initToolbar();
    }

    @Override
    protected void onStart() {
        // Reloads page one with the current filter each time the screen becomes visible, so coming
        // back from another screen shows fresh data.
        fragment.sendRequest(false);
        super.onStart();
    }

    private void initToolbar(){
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        // The back icon is a 16dp square, converted to pixels for this device.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this,16),ViewUtils.dipToPx(this,16));
        imageView.setLayoutParams(params);
        ToolbarHelper helper = ToolbarHelper.build(this, mBinding.titleBar).setLeftCustomeView(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The center region is passed as parent only for layout params and the view is not
        // attached (false). It is added at the end by setCenterCustomView.
        final ExpressTitleItemBinding searchBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.express_title_item, helper.getCenterRegion(), false);
        // Initial state: the send-error tab is selected with white text, and the filter is
        // isProblem "1", dayBeforeToday "0". These values must match the sendError click handler,
        // so the first load and a tap on that tab ask for the same data.
        searchBinding.sendError.setSelected(true);
        searchBinding.threeDay.setSelected(false);
        searchBinding.sendError.setTextColor(getResources().getColor(R.color.white));
        searchBinding.threeDay.setTextColor(getResources().getColor(R.color.c_343434));
        fragment.isProblem = "1";
        fragment.dayBeforeToday = "0";

        searchBinding.sendError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two tab handlers mirror each other: the tapped tab becomes selected with
                // white text, the other becomes unselected with c_343434, and then the filter is
                // set and page one is reloaded.
                searchBinding.sendError.setSelected(true);
                searchBinding.sendError.setTextColor(getResources().getColor(R.color.white));
                searchBinding.threeDay.setSelected(false);
                searchBinding.threeDay.setTextColor(getResources().getColor(R.color.c_343434));
                fragment.isProblem = "1";
                fragment.dayBeforeToday = "0";
                fragment.sendRequest(false);
            }
        });
        searchBinding.threeDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBinding.sendError.setSelected(false);
                searchBinding.sendError.setTextColor(getResources().getColor(R.color.c_343434));
                searchBinding.threeDay.setSelected(true);
                searchBinding.threeDay.setTextColor(getResources().getColor(R.color.white));
                // The three-day tab turns the problem filter off and looks three days back. The
                // search button later tests dayBeforeToday for "3" to tell which tab is active.
                fragment.isProblem = "0";
                fragment.dayBeforeToday = "3";
                fragment.sendRequest(false);
            }
        });
        // Attached only after the initial state and both listeners are in place.
        helper.setCenterCustomView(searchBinding.getRoot());

    }

    @Override
    protected void initView() {
        mBinding.bottom.setVisibility(View.VISIBLE);
        // Creating the fragment here is what makes fragment non-null for initToolbar and the
        // lifecycle callbacks.
        initFragment();
    }

    @Override
    protected void initAction() {
        mBinding.sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first. Only the positive button has a listener, and only
                // that button triggers sendAll.
                AppDialog.createAppDialog(mySelf).addMessage("确定全部重发短信吗?")
                        .addButton(DialogInterface.BUTTON_NEGATIVE, R.string.common_cancel, null)
                        .addButton(DialogInterface.BUTTON_POSITIVE, R.string.common_sure, new AppDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(AppDialog appDialog) {
                                sendAll();
                            }
                        }).show();
            }
        });
        mBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search mode comes from the active tab. dayBeforeToday "3" (three-day tab)
                // passes 11, and any other value, including the default "0", passes 10. Both paths
                // wait for a result under REQUEST_OK.
                if (fragment.dayBeforeToday.equals("3")) {
                    Intent intent = new Intent(mySelf, SearchAct.class);
                    intent.putExtra("SearchAct", 11);
                    startActivityForResult(intent, REQUEST_OK);
                } else {
                    Intent intent = new Intent(mySelf, SearchAct.class);
                    intent.putExtra("SearchAct", 10);
                    startActivityForResult(intent, REQUEST_OK);
                }
            }
        });
    }

    private void sendAll(){
        // The progress dialog is shown before the request and dismissed in both the success and
        // the error callbacks, so it never stays up after a reply.
        progressDialog.show();
        asyncHttp.addRequest(ProtocolUtil.createResendAllPostRequest(new Response.Listener<ResendAllPostResult>() {
            @Override
            public void onResponse(ResendAllPostResult response) {
                progressDialog.dismiss();
                AToast.Show("发送全部信息成功");
            }
        },new CodeErrorListener(this){
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // The dialog is dismissed first, then the error goes to CodeErrorListener's own
                // handling.
                super.onErrorResponse(error);
            }
        }));
    }

    private void initFragment() {
        fragment = new ExpressProblemFgt();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever is in the container. commit only schedules the transaction,
        // so the fragment's views are created later, not by the time this method returns.
        transaction.replace(R.id.container,fragment);
        transaction.commit();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for REQUEST_OK that carry RESULT_REFRESH reload the list. Any other result
        // leaves it as is.
        if (requestCode == REQUEST_OK) {
            if (resultCode == RESULT_REFRESH) {
                fragment.sendRequest(false);
            }
        }
    }

}

/*
 * Hosts ExpressDoneFgt, the list of parcels already picked up, under a title bar with a back
 * button and a search box. The fragment reloads its first page each time this screen starts, and
 * again when the search screen returns RESULT_REFRESH. The binding and the useBinding flag are set
 * before super.onCreate. onStart depends on initView having created the fragment before it runs.
 */
package com.prinorio.cooperate.main.activity.express.done;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActExpressWaitBinding;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.utils.ViewUtils;

public class ExpressDoneAct extends BaseActivity {
    private ExpressDoneFgt fragment;
    private ActExpressWaitBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag and the bound layout are set before super.onCreate so that the base class finds
        // them already in place.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_express_wait);
        mBinding.searchButton.setHint("输入手机号搜索已领快递");
        super.onCreate(savedInstanceState);
        initToolbar();
    }
    @Override
    protected void onStart() {
        // Requesting page one on every start refreshes the list after any screen opened from here
        // closes.
        fragment.sendRequest(false);
        super.onStart();
    }

    private void initToolbar(){
        ImageView back = new ImageView(this);
        back.setBackgroundResource(R.drawable.market_back);
        back.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this,16),ViewUtils.dipToPx(this,16)));
        ToolbarHelper.build(this,mBinding.titleBar)
                .setTitle("已领快递记录")
                .setLeftCustomeView(back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        initFragment();
    }

    private void initFragment(){
        // A new fragment is created on each call, and the field keeps the one that later reloads
        // and result handling talk to.
        fragment = new ExpressDoneFgt();
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        // replace rather than add leaves only this one fragment in the container.
        fTransaction.replace(R.id.container, fragment);
        fTransaction.commit();
    }

    @Override
    protected void initAction() {
        super.initAction();
        mBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mySelf,SearchAct.class);
                // Passes the fixed value 9 under the key SearchAct, and the request code lets
                // onActivityResult recognise the return.
                intent.putExtra("SearchAct",9);
                startActivityForResult(intent,REQUEST_OK);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the search request that comes back with RESULT_REFRESH reloads the list; other
        // results are ignored.
        if(requestCode == REQUEST_OK && resultCode == RESULT_REFRESH){
            fragment.sendRequest(false);
        }
    }
}

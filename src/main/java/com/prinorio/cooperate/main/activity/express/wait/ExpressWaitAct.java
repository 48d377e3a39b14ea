/*
 * Shows the list of parcels waiting to be picked up. It builds a toolbar whose back button closes
 * the screen and places an ExpressWaitFgt in the container. It reloads the fragment's first page
 * each time the screen starts, and again when a screen launched with REQUEST_OK returns
 * RESULT_REFRESH. The search button opens SearchAct.
 */
package com.prinorio.cooperate.main.activity.express.wait;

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

public class ExpressWaitAct extends BaseActivity {

	/**
	 * Binding for act_express_wait. initToolbar and initAction read titleBar and searchButton from
	 * it, so it must be set before either runs.
	 */
	private ActExpressWaitBinding mBinding;
	/**
	 * Created in initFragment and reused by onStart and onActivityResult. It must be non-null
	 * before onStart first runs.
	 */
	private ExpressWaitFgt fragment;
	
	@
	Override
	protected void onCreate(Bundle savedInstanceState) {
		// The flag and the content view are set before super.onCreate. The toolbar is built
		// afterwards, once mBinding holds the inflated layout.
		useBinding = true;
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_express_wait);
		super.onCreate(savedInstanceState);
		initToolbar();

	}

	@
	Override
	protected void onStart() {
		// Starting the screen always reloads from page 1 (false means a refresh, not a load-more).
		// Returning from another screen therefore shows fresh data.
		fragment.sendRequest(false);
		super.onStart();
	}
	
	private void initToolbar() {
		ImageView back = new ImageView(this);
		back.setBackgroundResource(R.drawable.market_back);
		back.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
		ToolbarHelper.build(this, mBinding.titleBar).setTitle("待领取快递").setLeftCustomeView(back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@
	Override
	protected void initView() {
		initFragment();
	}

	@
	Override
	protected void initAction() {
		super.initAction();
		mBinding.searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mySelf, SearchAct.class);
				intent.putExtra("SearchAct", 8);
				startActivityForResult(intent, REQUEST_OK);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The adapter also starts CardExpressAct through this activity with REQUEST_OK. Results
		// from that screen and from SearchAct both arrive here.
		if(requestCode ==REQUEST_OK && resultCode==RESULT_REFRESH){
			fragment.sendRequest(false);
		}
	}

	private void initFragment() {
		fragment = new ExpressWaitFgt();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction localFragmentTransaction = fm.beginTransaction();
		// replace puts a new fragment in the container. The field always points at the instance
		// that was just added.
		localFragmentTransaction.replace(R.id.container, fragment);
		localFragmentTransaction.commit();
	}

}

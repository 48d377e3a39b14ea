/*
 * Loads pending parcels page by page from the server into an ExpressWaitApt shown in a swipe
 * layout. pageNo is the only paging state. A refresh resets it to 1, and every successful reply
 * sets it to the page after the one returned. Pull-to-refresh and load-more go to
 * contentChangeListener when one is set, or else straight to sendRequest. Each reply also hands
 * the server's time to the adapter for its timeout check.
 */
package com.prinorio.cooperate.main.activity.express.wait;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.FgtExpressWaitBinding;
import com.prinorio.cooperate.main.activity.CTInterface.ContentChangeListener;
import com.prinorio.cooperate.main.activity.postbaby.fragment.IContentFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.express.expresses.get.ExpressesGetResult;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

public class ExpressWaitFgt extends IContentFgt {
	/**
	 * The page the next request asks for; it starts at 1.
	 */
	private int pageNo = 1;
	public FgtExpressWaitBinding mBinding;
	public ExpressWaitApt adapter;
	private ContentChangeListener contentChangeListener;

	/**
	 * 设置内容改变监听
	 */
	public void setContentChangeListener(ContentChangeListener contentChangeListener) {
		this.contentChangeListener = contentChangeListener;
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The flag and the binding are set before super.onCreateView, and the binding root is what
		// gets returned.
		useBinding = true;
		mBinding = DataBindingUtil.inflate(inflater,R.layout.fgt_express_wait,container,false);
		super.onCreateView(inflater,container,savedInstanceState);


		return mBinding.getRoot();
	}
	@Override
	protected void initView() {
		super.initView();

		// The adapter shows dialogs, queues requests and starts activities through this host
		// activity. Its results therefore reach ExpressWaitAct.onActivityResult.
		adapter = new ExpressWaitApt((SBaseActivity) getActivity());
		mBinding.list.setAdapter(adapter);
		// Only installs the swipe listeners. The first load is triggered by the host activity's
		// onStart.
		refresh();
	}
	private void refresh(){
		mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
		mBinding.refreshLayout.setOffsetPosition(0);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (contentChangeListener != null) {
                    contentChangeListener.refresh();
                } else {
                	sendRequest(false);
                }
            }
        });
        mBinding.refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                if (contentChangeListener != null) {
                    contentChangeListener.onLoad();
                } else {
					sendRequest(true);
                }
            }
        });
	}
	@Override
	public void sendRequest(final boolean isOnLoad) {
		// A refresh asks for page 1; a load-more keeps the page set by the last reply.
		if(!isOnLoad){
			pageNo = 1;
		}
		// The first four arguments are fixed, so only the page number changes between calls.
		asyncHttp.addRequest(ProtocolUtil.createExpressesGetRequest("0","0","0",null,String.valueOf(pageNo), new Response.Listener<ExpressesGetResult>() {
					@Override
					public void onResponse(ExpressesGetResult result) {
						// swipeOver is called on both outcomes, which ends the refresh or load
						// indicator either way.
						mBinding.refreshLayout.swipeOver();
						// Uses the page the server reports, not the one that was sent. A reply of
						// page 2 makes the next load-more ask for page 3. After an error pageNo
						// stays the same, so a retry asks for the same page.
						ExpressWaitFgt.this.pageNo = result.pageNo+1;
						// The time is set before the list changes. Rows drawn from this reply's
						// data compare against this reply's server time.
						adapter.setSystemTime(result.systemTime);
						if(isOnLoad){
							// Load-more appends the new page to the list; a refresh replaces the
							// whole list.
							adapter.addList(result.data);
						}else{
							adapter.setList(result.data);
						}

					}
				}, new CodeErrorListener(getActivity()) {
					@Override
					public void onErrorResponse(VolleyError error) {
						mBinding.refreshLayout.swipeOver();
						super.onErrorResponse(error);
					}
				}
		));
	}
}

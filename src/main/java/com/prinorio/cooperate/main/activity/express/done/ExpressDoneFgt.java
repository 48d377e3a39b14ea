/*
 * Shows a paged, pull-to-refresh list of picked-up parcels. sendRequest(false) resets to page 1
 * and replaces the adapter's list, while sendRequest(true) requests the page in pageNo and appends
 * it. Swipe gestures go to the ContentChangeListener when one is set, and otherwise call
 * sendRequest directly. initView must run first because the response callbacks use the adapter and
 * the binding.
 */
package com.prinorio.cooperate.main.activity.express.done;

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

/**
 * 已领快递的fragment
 */

public class ExpressDoneFgt extends IContentFgt {
    /**
     * Must be inflated before super.onCreateView, which is called after it.
     */
    public FgtExpressWaitBinding mBinding;

    public ExpressDoneApt adapter;
    private ContentChangeListener contentChangeListener;
    /**
     * The next page to request. It starts at 1 and is replaced after each successful response.
     */
    private int pageNo = 1;

    public ExpressDoneFgt() {

    }

    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        useBinding = true;
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fgt_express_wait,container,false);
        super.onCreateView(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        adapter = new ExpressDoneApt((SBaseActivity)getActivity());
        mBinding.list.setAdapter(adapter);
        // refresh only installs the swipe listeners and does not load data; loading starts from
        // sendRequest.
        refresh();
    }

    private void refresh(){
        mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
        mBinding.refreshLayout.setOffsetPosition(0);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A host listener takes over reloading, so this fragment then sends no request of
                // its own.
                if(contentChangeListener != null){
                    contentChangeListener.refresh();
                }else{
                    sendRequest(false);
                }
            }
        });
        mBinding.refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                if(contentChangeListener != null){
                    contentChangeListener.onLoad();
                }else{
                    sendRequest(true);
                }
            }
        });
    }

    @Override
    public void sendRequest(final boolean isOnload) {
        if (!isOnload) {
            // Example: the first load asks for page 1, and a response with pageNo 1 sets pageNo to
            // 2. A load-more then asks for 2 and moves pageNo to 3, and a pull-down resets it to
            // 1.
            pageNo = 1;
        }
        // The fixed arguments are passed unchanged on every page, and only the page number varies.
        asyncHttp.addRequest(ProtocolUtil.createExpressesGetRequest("1",
                null, "0", null, String.valueOf(pageNo), new Response.Listener<ExpressesGetResult>() {
                    @Override
                    public void onResponse(ExpressesGetResult response) {
                        // The indicators stop before the list changes, on both success and error.
                        mBinding.refreshLayout.swipeOver();
                        // The next page comes from the server's echoed pageNo rather than a local
                        // increment.
                        pageNo = response.pageNo + 1;
                        if (isOnload)
                            adapter.addList(response.data);
                        else
                            adapter.setList(response.data);
                    }
                }, new CodeErrorListener(getActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error pageNo stays unchanged, so the next load-more asks for the same
                        // page again.
                        mBinding.refreshLayout.swipeOver();
                        super.onErrorResponse(error);
                    }
                })
        );
    }
}

/*
 * Paged, pull-to-refresh list of problem parcels, filtered by isProblem and dayBeforeToday, which
 * the host activity sets directly before calling sendRequest. A pull-down or load-more goes to an
 * attached ContentChangeListener if there is one. Otherwise the fragment calls sendRequest itself:
 * false replaces the list with page one, and true appends the next page. pageNo is the only state
 * carried from one request to the next.
 */
package com.prinorio.cooperate.main.activity.express.problem;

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

public class ExpressProblemFgt extends IContentFgt{
    public FgtExpressWaitBinding mBinding;
    public ExpressProblemApt adapter;
    private ContentChangeListener contentChangeListener;
    /**
     * Public filter values, passed unchanged as request parameters. They are null until the host
     * sets them.
     */
    public String dayBeforeToday,isProblem;
    /**
     * The next page to request. It is reset to 1 on refresh and advanced from the server's reply.
     */
    private int pageNo = 1;

    public void setContentChangeListener(ContentChangeListener listener) {
        contentChangeListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        useBinding = true;
        // mBinding is inflated before super.onCreateView, so it is already set if the base setup
        // calls initView.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fgt_express_wait,container,false);
        super.onCreateView(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The cast requires the host activity to be an SBaseActivity, which the adapter needs for
        // its network calls and dialogs.
        adapter = new ExpressProblemApt((SBaseActivity) getActivity());
        mBinding.list.setAdapter(adapter);
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh(){
        mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
        mBinding.refreshLayout.setOffsetPosition(0);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When a listener is attached it takes over, and the fragment sends no request
                // itself.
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

    /**
     * 网络获取数据
     */
    @Override
    public void sendRequest(final boolean isOnload){
        if (!isOnload)
            pageNo = 1;
        // Example: a refresh requests "1". If the reply says pageNo 1, pageNo becomes 2, the next
        // load-more requests "2", and a reply of 2 makes it 3. The counter follows the server's
        // page number rather than counting locally.
        asyncHttp.addRequest(ProtocolUtil.createExpressesGetRequest("0", isProblem, dayBeforeToday, null, String.valueOf(pageNo), new Response.Listener<ExpressesGetResult>() {
            @Override
            public void onResponse(ExpressesGetResult response) {
                // The refresh or load spinner is ended on both success and error.
                mBinding.refreshLayout.swipeOver();
                pageNo = response.pageNo + 1;
                if (isOnload){
                    // Load-more appends the page to the adapter, and a refresh replaces the whole
                    // list.
                    adapter.addList(response.data);
                }else
                    adapter.setList(response.data);
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                mBinding.refreshLayout.swipeOver();
                super.onErrorResponse(error);
            }
        }));
    }

}

/*
 * Content pane of the MenuFgt that lists sale records page by page. Filters come from the focused
 * category in the left list, the selected entry in the top spinner, and the riqi dates the
 * activity assigns before attaching the fragment. Pulling down reloads from page one and replaces
 * the list. Loading more asks for the next page and appends it. The first load is triggered from
 * outside through sendRequest(false).
 */
package com.prinorio.cooperate.main.activity.todayFinancial.saleReport;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.FgtSaleReportBinding;
import com.prinorio.cooperate.main.activity.postbaby.fragment.IContentFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.QuerySaleInfoResult;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

public class SaleReportFgt extends IContentFgt {
    FgtSaleReportBinding mBinding;
    SaleReportApt adapter;
    /**
     * Page number the server last returned. A load-more request asks for this value plus one.
     */
    private int pageNum = 1;
    /**
     * Assigned by the activity before the fragment is shown, and shared with it. Index 0 is the
     * day date and index 1 is the month date, and one of them is null.
     */
    public String[] riqi;

    @Override
    protected void initView() {
        adapter = new SaleReportApt((SBaseActivity) getActivity());
        mBinding.listview.setAdapter(adapter);
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag and the binding are set before super.onCreateView, which then runs with the
        // view already inflated.
        useBinding = true;
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fgt_sale_report, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void sendRequest(final boolean isOnLoad) {
        // A fresh load empties the list and restarts at page one, so the replaced results do not
        // mix with the old ones.
        if (!isOnLoad) {
            adapter.setList(null);
            pageNum = 1;
        }
        String sgmId = menuFgt.leftFragment.adapter.getFoucsId();
        String sgiName = menuFgt.topFragment.spinnerPopWindow.getAdapter().getFocusSid();
        // The page size is 10, and the month date comes before the day date. Example: after page 3
        // has loaded, load-more requests page 4, and the server's echoed page number then becomes
        // the new pageNum.
        asyncHttp.addRequest(ProtocolUtil.createQuerySaleInfoRequest(sgmId, sgiName, riqi[1], riqi[0], 10, isOnLoad ? pageNum + 1 : pageNum, new Response.Listener<QuerySaleInfoResult>() {
            @Override
            public void onResponse(QuerySaleInfoResult querySaleInfoResult) {
                // The refresh and load indicator is stopped on both success and error, so it never
                // stays spinning.
                mBinding.refreshLayout.swipeOver();
                // A null result or null data leaves both the list and pageNum unchanged.
                if (querySaleInfoResult != null && querySaleInfoResult.data != null) {
                    pageNum = querySaleInfoResult.data.pageNum;
                    updateUI(querySaleInfoResult.data, isOnLoad);
                }
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                mBinding.refreshLayout.swipeOver();
            }
        }));
    }

    private void refresh() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
        mBinding.refreshLayout.setOffsetPosition(0);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest(false);
            }
        });
        mBinding.refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                sendRequest(true);
            }
        });
        // The indicator is shown from the start, until the first response ends it through
        // swipeOver.
        mBinding.refreshLayout.setRefreshing(true);
    }

    private void updateUI(QuerySaleInfoResult data, boolean isOnLoad) {
        // Load-more results are appended after the existing rows, while a fresh load replaces the
        // whole list.
        if (isOnLoad) {
            adapter.addList(data.goodsInfoResponses);
        } else {
            adapter.setList(data.goodsInfoResponses);
        }
    }
}

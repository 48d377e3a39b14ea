/*
 * Right-hand pane that lists the goods under the left menu's focused entry, one page at a time.
 * sendRequest(false) clears the list and the paging cursor, and sendRequest(true) appends the next
 * page. The cursor is the sgiid of the last item received. Pull-to-refresh and load-more call
 * sendRequest directly, or hand off to contentChangeListener when one is set.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.FragmentGridContentBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.CTInterface.ContentChangeListener;
import com.prinorio.cooperate.main.activity.postbaby.fragment.IContentFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.menus.get.GetPromotionSelectGoodsByMenusRequest;
import com.prinorio.cooperate.request.promotion.menus.get.GetPromotionSelectGoodsByMenusResult;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.List;

public class AddBargainFoodFgt extends IContentFgt {
    /**
     * Paging cursor: null asks for the first page, and otherwise it holds the last received item's
     * sgiid.
     */
    public String sgiid;
    public AddBargainFoodApt adapter;
    public FragmentGridContentBinding mBinding;

    /**
     * Must be set by the host before the first request, or the request goes out without it.
     */
    private String activityId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    private ContentChangeListener contentChangeListener;

    public AddBargainFoodFgt() {
    }

    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    @Override
    public void sendRequest(final boolean isOnLoad) {
        if (isOnLoad == false) {
            // The list is cleared before the request is sent, so a fresh load that fails leaves
            // the grid empty.
            adapter.setList(null);
            sgiid = null;
        }
        String leftMenuId = null;
        // menuFgt comes from IContentFgt, since it is not declared here. The focused left menu
        // decides which goods are fetched.
        leftMenuId = menuFgt.leftFragment.adapter.getFoucsId();
        GetPromotionSelectGoodsByMenusRequest.RequestData requestData = new GetPromotionSelectGoodsByMenusRequest.RequestData();
        requestData.activityId = activityId;
        requestData.sgiid = sgiid;
        requestData.sgmsid = leftMenuId;
        requestData.type = "1";
        asyncHttp.addRequest(new GetPromotionSelectGoodsByMenusRequest(requestData, new Response.Listener<GetPromotionSelectGoodsByMenusResult>() {
            @Override
            public void onResponse(GetPromotionSelectGoodsByMenusResult response) {
                // The refresh indicator is stopped on both success and error.
                mBinding.refreshLayout.swipeOver();
                List<CheckStock> checkStocks = response.data;
                // A null or empty page leaves the cursor and list unchanged and is passed to
                // updateUI as null, so a fresh load that returns nothing shows the empty view.
                if (checkStocks != null && !checkStocks.isEmpty()) {
                    // If a page returns items with sgiid a, b and c, the cursor becomes c and the
                    // next load-more sends c.
                    CheckStock checkStock = checkStocks.get(checkStocks.size() - 1);
                    sgiid = checkStock.sgiid;
                    updateUI(isOnLoad, checkStocks);
                } else {
                    updateUI(isOnLoad, null);
                }
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                // On error, the cursor and list stay as they were, so the next load-more asks for
                // the same page again.
                mBinding.refreshLayout.swipeOver();
            }
        }));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // useBinding and mBinding are set before the superclass call, as the host activity also
        // does.
        useBinding = true;
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_grid_content, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    protected void init() {
        // sendRequest and updateUI use this adapter, so no request may run before init.
        adapter = new AddBargainFoodApt((SBaseActivity) getActivity());
        mBinding.gridview.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        super.initAction();
        refresh();
    }

    private void refresh() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
        mBinding.refreshLayout.setOffsetPosition(0);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // A listener set by the host takes over both gestures from this pane's own
                // requests.
                if (contentChangeListener != null) {
                    contentChangeListener.refresh();
                } else {
                    sendRequest(false);
                }
            }
        });
        mBinding.refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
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
     * Data hides the empty view, and is either appended for a load-more or replaces the list for a
     * fresh load. Null data on a fresh load shows the empty view. Null data on a load-more changes
     * nothing, so reaching the last page leaves the grid as it is.
     */
    public void updateUI(boolean isOnLoad, List<CheckStock> data) {
        if (data != null) {
            mBinding.emptyContainer.setVisibility(View.GONE);
            if (isOnLoad) {
                adapter.addList(data);
            } else {
                adapter.setList(data);
            }
        } else {
            if (isOnLoad == false) {
                mBinding.emptyContainer.setVisibility(View.VISIBLE);
            }
        }
    }


}

/*
 * Goods grid for one menu in the store full-reduction picker, fetched page by page from the
 * promotion goods-by-menu service. sendRequest reads the focused menu from the left list, sends
 * the activity id, and uses the last received sgiid as the paging cursor. updateUI either replaces
 * or appends the adapter's list. Pull-to-refresh and load-more go to a ContentChangeListener when
 * one is set, and otherwise to sendRequest directly.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.store;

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

/**
 * 门店满减商品列表
 */

public class StoreFullCutFgt extends IContentFgt {

    /**
     * Created with the fragment so the activity can read adapter.saveDate when the confirm button
     * is pressed.
     */
    public StoreFullCutApt adapter = new StoreFullCutApt();

    public FragmentGridContentBinding mBinding;

    private ContentChangeListener contentChangeListener;

    private String activityId;

    public List<CheckStock> preData;

    /**
     * Paging cursor: the sgiid of the last goods received, null for the first page.
     */
    public String sgiid;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    @Override
    public void sendRequest(boolean isOnLoad) {
        // A fresh load (isOnLoad false) empties the grid and clears the cursor, so the request
        // asks for the first page of the focused menu.
        if (!isOnLoad) {
            adapter.setList(null);
            sgiid = null;
        }

        // menuFgt must already be set and its left list built, since the focused menu id comes
        // from that list's adapter.
        String foucsId = menuFgt.leftFragment.adapter.getFoucsId();
        //按菜单查询商品
        GetPromotionSelectGoodsByMenusRequest.RequestData requestData = new GetPromotionSelectGoodsByMenusRequest.RequestData();
        requestData.activityId = activityId;
        requestData.sgiid = sgiid;
        requestData.sgmsid = foucsId;
        requestData.type = "8";
        asyncHttp.addRequest(new GetPromotionSelectGoodsByMenusRequest(requestData, new Response.Listener<GetPromotionSelectGoodsByMenusResult>() {
            @Override
            public void onResponse(GetPromotionSelectGoodsByMenusResult response) {
                // The swipe indicator is stopped on success and on error alike.
                mBinding.refreshLayout.swipeOver();
                List<CheckStock> results = response.data;
                if (results != null && !results.isEmpty()) {
                    // Only a non-empty page moves the cursor: if A, B, C arrive, the next
                    // load-more sends C's sgiid; an empty or null page leaves the cursor as it
                    // was.
                    CheckStock attr = results.get(results.size() - 1);
                    sgiid = attr.sgiid;
                    updateUI(isOnLoad, results);
                } else {
                    updateUI(isOnLoad, null);
                }
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                mBinding.refreshLayout.swipeOver();
            }
        }));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        useBinding = true;
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_grid_content, container, false);
        mBinding.gridview.setAdapter(adapter);
        super.onCreateView(inflater, container, savedInstanceState);
        return mBinding.getRoot();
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

    /**
     * A null list shows the empty view only for a fresh load; during load-more it leaves the list
     * and the empty view untouched, so a last, empty page simply adds nothing.
     */
    public void updateUI(boolean isOnLoad, List<CheckStock> results) {
        if (results != null) {
            mBinding.emptyContainer.setVisibility(View.GONE);
            if (isOnLoad) {
                adapter.addList(results);
            } else {
                adapter.setList(results);
            }
        } else {
            if (!isOnLoad)
                mBinding.emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter gets the activity and preData on every start; preData is set by the hosting
        // activity before the fragment is added.
        adapter.setActivity((SBaseActivity) getActivity());
        adapter.preData = preData;


    }
}

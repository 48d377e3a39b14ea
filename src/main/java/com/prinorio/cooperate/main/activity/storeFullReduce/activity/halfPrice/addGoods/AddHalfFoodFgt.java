/*
 * Shows the goods grid for the menu focused in the left fragment and pages through it by cursor.
 * Each request carries the activity id, the focused menu id, the cursor sgiid and type "3".
 * Pull-to-refresh starts again from the first page, and load-more continues after the last item
 * already received. Both go to contentChangeListener instead when one is set. The selection lives
 * in the adapter and is set from outside through setSaveDate.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.addGoods;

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

public class AddHalfFoodFgt extends IContentFgt {
    public FragmentGridContentBinding mBinding;
    /**
     * Created without an activity; onStart supplies it.
     */
    public AddHalfFoodApt adapter = new AddHalfFoodApt();
    private ContentChangeListener contentChangeListener;
    /**
     * Paging cursor: the sgiid of the last item of the last non-empty page, or null to start from
     * the first page.
     */
    public String sgiid;
    private String activityId;

    public void setActivityId(String id) {
        activityId = id;
    }

    public void setSaveDate(List<CheckStock> list) {
        adapter.setSaveDate(list);
    }

    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    @Override
    public void sendRequest(final boolean isOnLoad) {
        // A fresh load clears the grid and the cursor before the request is sent, so the grid
        // stays empty while it waits.
        if (!isOnLoad) {
            adapter.setList(null);
            sgiid = null;
        }
        // Reads the id of the focused menu from the left fragment's adapter, so the goods always
        // follow the current menu.
        String sgmsid = menuFgt.leftFragment.adapter.getFoucsId();
        GetPromotionSelectGoodsByMenusRequest.RequestData data = new GetPromotionSelectGoodsByMenusRequest.RequestData();
        data.activityId = activityId;
        data.sgiid = sgiid;
        data.sgmsid=sgmsid;
        data.type="3";
        asyncHttp.addRequest(new GetPromotionSelectGoodsByMenusRequest(data, new Response.Listener<GetPromotionSelectGoodsByMenusResult>() {
            @Override
            public void onResponse(GetPromotionSelectGoodsByMenusResult response) {
                // Stops the refresh or load indicator; the error path does the same.
                mBinding.refreshLayout.swipeOver();
                List<CheckStock> listG=response.data;
                // A null or empty page leaves the list and cursor as they were. updateUI is then
                // called with null, so a fresh load shows the empty view.
                if (listG!=null&&!listG.isEmpty()){
                // The last item's sgiid becomes the cursor. If a page ends with an item whose
                // sgiid is "x", the next load-more sends sgiid "x".
                CheckStock last=listG.get(listG.size()-1);
                sgiid=last.sgiid;
                updateUI(isOnLoad, listG);} else {
                updateUI(isOnLoad, null);}
            }
        }, new CodeErrorListener(getActivity()){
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
        // The grid gets the adapter before super.onCreateView runs, with the binding flag already
        // set.
        mBinding.gridview.setAdapter(adapter);
        super.onCreateView(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    protected void initAction() {
        super.initAction();
        // refresh registers the pull-to-refresh and load-more listeners.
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
     * A non-null list hides the empty view, and is appended on load-more or replaces the contents
     * on a fresh load. A null list shows the empty view only on a fresh load; on load-more the
     * items already shown stay as they are.
     */
    public void updateUI(boolean isOnLoad, List<CheckStock> list) {
        if (list != null) {
            mBinding.emptyContainer.setVisibility(View.GONE);
            if (isOnLoad) {
                adapter.addList(list);
            } else {
                adapter.setList(list);
            }
        } else {
            if (!isOnLoad) {
                mBinding.emptyContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host must be an SBaseActivity. The adapter uses this activity to inflate cells and
        // load images.
        adapter.setActivity((SBaseActivity) getActivity());
    }
}

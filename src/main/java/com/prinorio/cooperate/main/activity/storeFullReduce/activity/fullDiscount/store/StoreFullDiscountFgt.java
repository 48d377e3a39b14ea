/*
 * Right-hand goods grid of the menu screen, paged by the last sgiid. sendRequest asks for the
 * goods of the menu focused in the left pane within the given activity, and updateUI either
 * replaces or extends the adapter's list. The view is built with the adapter already attached.
 * initAction wires pull-to-refresh and load-more, which go to contentChangeListener when one is
 * set and otherwise to sendRequest. onStart gives the adapter its host activity and the excluded
 * goods in preData.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.store;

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

public class StoreFullDiscountFgt extends IContentFgt {

    public List<CheckStock> preData;
    /**
     * Created with the fragment and kept for its lifetime. The host activity reads its saveDate as
     * the user's choice.
     */
    public StoreFullDiscountApt adapter = new StoreFullDiscountApt();

    /**
     * Paging cursor. Null asks for the first page.
     */
    public String sgiid;
    private String activityId;
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
    private ContentChangeListener contentChangeListener;
    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }
    /**
     * Pages are keyed by the last sgiid. onLoad false clears the list and sgiid to fetch the first
     * page. onLoad true continues after the previous page's last item. For example, if a page ends
     * with sgiid 105, the next load sends 105.
     */
    @Override
    public void sendRequest(final boolean onLoad) {
        if (!onLoad) {
            // Clearing the list before the request empties the grid while the first page is
            // loading.
            adapter.setList(null);
            sgiid = null;
        }
        // The left pane must already exist, since the focused second-level menu id comes from that
        // pane's adapter.
        String mgsid = menuFgt.leftFragment.adapter.getFoucsId();
        GetPromotionSelectGoodsByMenusRequest.RequestData requestData = new GetPromotionSelectGoodsByMenusRequest.RequestData();
        requestData.activityId = activityId;
        requestData.sgiid = sgiid;
        requestData.sgmsid = mgsid;
        requestData.type="7";
        asyncHttp.addRequest(new GetPromotionSelectGoodsByMenusRequest(requestData, new Response.Listener<GetPromotionSelectGoodsByMenusResult>() {
            @Override
            public void onResponse(GetPromotionSelectGoodsByMenusResult o) {
                // Ends the refresh or load indicator whether or not the page has goods. The error
                // path does the same.
                mBinding.refreshLayout.swipeOver();
                List<CheckStock> list = o.data;
                // A null or empty page keeps sgiid; a refresh then shows the empty view, a load
                // leaves the grid as it is.
                if (list != null && !list.isEmpty()) {
                    // 最后一条的sgiid作为下一页的起点
                    CheckStock tmp = list.get(list.size() - 1);
                    sgiid = tmp.sgiid;
                    updateUI(onLoad, list);
                } else {
                    updateUI(onLoad, null);
                }
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                mBinding.refreshLayout.swipeOver();
            }
        }
        ));
    }
    public FragmentGridContentBinding mBinding;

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
                // A set listener takes over refreshing entirely, and this fragment then does not
                // fetch by itself.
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
     * With data, the empty view is hidden, and a load appends to the list while a refresh replaces
     * it. On a refresh with null data, sendRequest has already cleared the list, so only the empty
     * view shows.
     */
    public void updateUI(boolean isLoad, List<CheckStock> datas) {
        if (datas != null) {
            mBinding.emptyContainer.setVisibility(View.GONE);
            if (isLoad) {
                adapter.addList(datas);
            } else {
                adapter.setList(datas);
            }
        } else if (!isLoad) {
            mBinding.emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host must be an SBaseActivity for this cast. preData is copied to the adapter here,
        // so the value set on the fragment before onStart decides which cells are excluded.
        adapter.setActivity((SBaseActivity) getActivity());
         adapter.preData = preData;
    }
}

/*
 * Content fragment that loads the goods of the menu entry focused on the left, page by page, into
 * an AddSaleGiveApt grid. sendRequest(false) clears the list and the cursor and fetches the first
 * page. sendRequest(true) fetches the page after the last received item's sgiid and appends it.
 * Pull-to-refresh and load-more use these two modes unless a ContentChangeListener is set, in
 * which case they are handed to the listener. The host supplies the activity id and the list of
 * items to show as already chosen.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.addGoods;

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

public class AddSaleGiveFgt extends IContentFgt {
    /**
     * Public so the host activity can read the adapter's selectData. It is created with the
     * fragment, so its list and selection outlive view recreation.
     */
    public AddSaleGiveApt adapter = new AddSaleGiveApt();
    public FragmentGridContentBinding mBinding;
    private String activityId;

    /**
     * Paging cursor: the sgiid of the last item received, null before the first page.
     */
    public String sgiid;
    private ContentChangeListener contentChangeListener;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setExistList(List<CheckStock> data) {
        adapter.setExistList(data);
    }

    public void setContentChangeListener(ContentChangeListener contentChangeListener){
        this.contentChangeListener = contentChangeListener;
    }

    @Override
    public void sendRequest(final boolean isOnLoad) {
        // A fresh load empties the grid and the cursor before the request, so the first page is
        // asked for with a null sgiid.
        if (!isOnLoad) {
            adapter.setList(null);
            sgiid = null;
        }
        String foucsId = menuFgt.leftFragment.adapter.getFoucsId();
        GetPromotionSelectGoodsByMenusRequest.RequestData test = new GetPromotionSelectGoodsByMenusRequest.RequestData();
        test.activityId = activityId;
        test.sgiid = sgiid;
        test.sgmsid = foucsId;
        // type is always sent as "4". activityId is null unless the host set it.
        test.type = "4";
        asyncHttp.addRequest(new GetPromotionSelectGoodsByMenusRequest(test,
                new Response.Listener<GetPromotionSelectGoodsByMenusResult>() {
                    @Override
                    public void onResponse(GetPromotionSelectGoodsByMenusResult response) {
                        mBinding.refreshLayout.swipeOver();
                        List<CheckStock> data = response.data;
                        // Only a non-empty page moves the cursor and reaches updateUI with data. An
                        // empty page passes null, so a fresh load shows the empty view. For example, a page
                        // ending with item X makes the next load send X's sgiid.
                        if (data != null && !data.isEmpty()) {
                            CheckStock checkStock = data.get(data.size() - 1);
                            sgiid = checkStock.sgiid;
                            updateUI(isOnLoad,data);
                        } else {
                            updateUI(isOnLoad, null);
                        }
                    }
                }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                // On error only the spinner stops. The cursor stays as it was, so the next load
                // asks for the same page again.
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
                // A listener, when set, takes over refresh instead of this fragment's own
                // first-page load.
                if(contentChangeListener != null){
                    contentChangeListener.refresh();
                }else {
                    sendRequest(false);
                }

            }
        });
        mBinding.refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                if(contentChangeListener != null){
                    contentChangeListener.onLoad();
                }else {
                sendRequest(true);
                }
            }
        });
    }

    /**
     * Non-null data hides the empty view and either appends (load more) or replaces (refresh).
     * Null data shows the empty view only on a fresh load. On load-more the grid and the empty
     * view stay as they were.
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
            if (!isOnLoad) {
                mBinding.emptyContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gives the adapter, which was built without an activity, the context it needs to inflate
        // rows and load images.
        adapter.setActivity((SBaseActivity) getActivity());

    }
}

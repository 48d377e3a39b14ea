/*
 * The content pane inside MenuFgt, which loads pages of goods for the category focused in the left
 * menu and the top spinner. The id of the last item in a page serves as the cursor for the next
 * page. Pull-to-refresh and load-more go to contentChangeListener when one is set, and otherwise
 * call sendRequest directly. onStart gives the adapter its activity and the activity's preData.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.store;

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

public class StoreFullCutDiscountFgt extends IContentFgt {

    public FragmentGridContentBinding mBinding;

    /**
     * The adapter lives as long as the fragment, so its saveDate selection survives refreshes.
     * sendRequest(false) only clears the list.
     */
    public StoreFullCutDiscountApt adapter = new StoreFullCutDiscountApt();

    private ContentChangeListener contentChangeListener;

    private String activityId;

    /**
     * The paging cursor is the sgiid of the last item in the most recent non-empty page. Null
     * means the request starts from the first page.
     */
    public String sgiid;
    public List<CheckStock> preData;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setContentChangeListener(ContentChangeListener listener) {
        this.contentChangeListener = listener;
    }

    @Override
    public void sendRequest(final boolean isOnLoad) {
        // A refresh clears both the list and the cursor, while a load-more keeps them. For
        // example, after a page ending in goods X, the next load sends sgiid X.
        if (!isOnLoad) {
            adapter.setList(null);
            sgiid = null;
        }

        // The category comes from the menu fragments' current focus, so this request only makes
        // sense after the activity has filled the left menu.
        String sgmfid = menuFgt.leftFragment.adapter.getFoucsId();
        String sgmsid = menuFgt.topFragment.spinnerPopWindow.getAdapter().getFocusSid();
        GetPromotionSelectGoodsByMenusRequest.RequestData requestData = new GetPromotionSelectGoodsByMenusRequest.RequestData();
        requestData.activityId = activityId;
        requestData.sgiid = sgiid;
        requestData.sgmfid = sgmfid;
        requestData.sgmsid = sgmsid;
        requestData.type = "9";

        GetPromotionSelectGoodsByMenusRequest getCouponSelectGoodsByMenusRequest = new GetPromotionSelectGoodsByMenusRequest(requestData,
                new Response.Listener<GetPromotionSelectGoodsByMenusResult>() {
                    @Override
                    public void onResponse(GetPromotionSelectGoodsByMenusResult result) {
                        // The swipe indicator is stopped on both success and error, so the layout
                        // never stays in the refreshing or loading state.
                        mBinding.refreshLayout.swipeOver();
                        List<CheckStock> list = result.data;
                        // A null or empty page leaves the cursor untouched and is passed to
                        // updateUI as null, so a refresh shows the empty view.
                        if (list != null && !list.isEmpty()) {
                            CheckStock model = list.get(list.size() - 1);
                            sgiid = model.sgiid;
                            updateUI(isOnLoad, list);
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
        });
        asyncHttp.addRequest(getCouponSelectGoodsByMenusRequest);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        useBinding = true;
        // mBinding and the grid's adapter are set up before the base onCreateView runs, so they
        // are ready for the base class's setup.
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
        // Both gestures are routed to contentChangeListener when one is set. Without one, a
        // pull-to-refresh reloads from the first page and a load-more asks for the page after the
        // cursor.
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
     * A non-null list on a load-more is appended, and on a refresh it replaces the items and hides
     * the empty view. A null list on a refresh shows the empty view over the cleared grid. A null
     * list on a load-more changes nothing, so the loaded items stay.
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
        // The adapter needs the activity for inflating rows and loading images. preData is copied
        // here, after the activity has set it on this fragment, so the adapter can lock goods that
        // are already in the activity.
        adapter.setActivity(((SBaseActivity) getActivity()));
        adapter.preData = preData;
    }
}

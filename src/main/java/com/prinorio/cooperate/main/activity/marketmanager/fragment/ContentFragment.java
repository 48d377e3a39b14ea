/*
 * Shows a pageable list of merchant goods and fetches it on request. The view comes from a data
 * binding, and init attaches a ContentAdapter. initAction routes pull-to-refresh and load-more
 * gestures to a ContentChangeListener. sendRequest chooses the barcode-missing request or the shop
 * goods request by getType, and passes the focused category and the sgiid cursor. Each response
 * goes through inflateData, which moves the cursor to the last returned id and hands the page to
 * updateUI.
 */
package com.prinorio.cooperate.main.activity.marketmanager.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.databinding.FragmentGrid4MarketManagerBinding;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoods;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;
import com.prinorio.cooperate.main.activity.CTInterface.ContentChangeListener;
import com.prinorio.cooperate.main.activity.postbaby.fragment.IContentFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.marketmgr.GetBarcodeNullGoodsRequest;
import com.prinorio.cooperate.request.marketmgr.GetGoodsListRequest;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.List;

public class ContentFragment extends IContentFgt {
    public FragmentGrid4MarketManagerBinding mBinding;
    public ContentAdapter adapter;
    /**
     * This listener is optional; while it is null, refresh and load-more gestures start no request
     * from here.
     */
    private ContentChangeListener contentChangeListener;

    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // useBinding is set and mBinding inflated before the base onCreateView runs. That call's
        // return value is dropped, and the binding root becomes the fragment's view.
        useBinding = true;
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_grid4_market_manager, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    protected void init() {
        super.init();
        // The host activity must be a BaseActivity, or this cast throws.
        adapter = new ContentAdapter((BaseActivity) getActivity());
        mBinding.listview.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        super.initAction();
        mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
        mBinding.refreshLayout.setOffsetPosition(0);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (contentChangeListener != null)
                    contentChangeListener.refresh();
            }
        });

        mBinding.refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                if (contentChangeListener != null)
                    contentChangeListener.onLoad();
            }
        });
    }

    public void updateUI(boolean isOnload,List<MerchantGoodsInfoModel> datas) {
        // The result goes to the adapter even if empty, appended on load-more and replacing the
        // list on refresh; the empty view shows when the list is empty afterwards.
        if (isOnload)
            adapter.addList(datas);
        else
            adapter.setList(datas);
        mBinding.emptyContainer.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * type = 0 或 1 时获取商家店铺商品，type = -1 时获取条形码缺失商品列表
     * @param onLoad 是否加载更多  true 加载更多
     */
    @Override
    public void sendRequest(boolean onLoad) {
        // A refresh sends a null cursor, while load-more sends the last id already received.
        if (!onLoad)
            sgiid = null;
        // The category id comes from the focused entry of the left menu fragment's adapter, and
        // the keyword is always null.
        String foucsId = menuFgt.leftFragment.adapter.getFoucsId();
        // A type other than -1, 0 or 1 sends no request.
        if (getType() == -1)
            getBarcodeNullGoods(onLoad,null,foucsId,sgiid);
        else if (getType() == 1 || getType() == 0)
            getGoodsList(onLoad, null, foucsId, getType(), sgiid);
    }

    /**
     * Serves as the paging cursor: the sgiid of the last item received, or null after a refresh.
     */
    public String sgiid;

    //获取商家店铺商品
    private void getGoodsList(final boolean isOnLoad,String keyword, String categoryid, int type,String sgiid) {
        GetGoodsListRequest request = new GetGoodsListRequest(keyword, categoryid,type,sgiid,
                new Response.Listener<MerchantGoods>() {
                    @Override
                    public void onResponse(MerchantGoods data) {
                        inflateData(data,isOnLoad);
                    }
                }, new CodeErrorListener(getContext()){
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the indicator is stopped before the shared error handling runs, and
                // the cursor and list stay unchanged.
                mBinding.refreshLayout.swipeOver();
                super.onErrorResponse(error);
            }
        });

        asyncHttp.addRequest(request);
    }

    private void getBarcodeNullGoods(final boolean isOnLoad, String keyword, String categoryid, String sgiid) {
        GetBarcodeNullGoodsRequest request = new GetBarcodeNullGoodsRequest(keyword, categoryid, sgiid,
                new Response.Listener<MerchantGoods>() {
                    @Override
                    public void onResponse(MerchantGoods data) {
                        inflateData(data,isOnLoad);
                    }
                }, new CodeErrorListener(getContext()){
            @Override
            public void onErrorResponse(VolleyError error) {
                mBinding.refreshLayout.swipeOver();
                super.onErrorResponse(error);
            }
        });

        asyncHttp.addRequest(request);
    }

    private void inflateData(MerchantGoods result, boolean isOnLoad) {
        // Every successful response stops the indicator. The cursor moves only when the page has
        // items: a 20-item page sets it to the 20th item's sgiid. An empty page leaves the cursor
        // as it was, but updateUI still runs, so a refresh that returns no items clears the list
        // and shows the empty view.
        mBinding.refreshLayout.swipeOver();
        if (result.data != null && !result.data.isEmpty()) {
            int lastpo = result.data.size();
            if (lastpo > 0) {
                setLastId(result.data.get(lastpo - 1).sgiid);
            }
        }
        updateUI(isOnLoad, result.data);
    }

    private void setLastId(String sgiid) {
        this.sgiid = sgiid;
    }
}

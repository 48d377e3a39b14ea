/*
 * Lists bargain-price promotions in a paged list with pull-to-refresh and load-more.
 * sendRequest(false) clears the paging cursor and replaces the adapter's list. sendRequest(true)
 * passes the last loaded activityId and appends the next page. The list reloads from the first
 * page on every onStart, on pull-to-refresh and after a RESULT_OK from any started activity. The
 * toolbar's button opens the screen that creates a new activity.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActBargainPriceBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.AddBargainActivityAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.get.GetPromotionInfoListRequest;
import com.prinorio.cooperate.request.promotion.get.PromotionInfoList;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

public class BargainPriceAct extends BaseActivity {

    ActBargainPriceBinding mBinding;
    BargainPriceApt adapter;

    /**
     * Paging cursor: the activityId of the last item loaded so far, or null to request the first
     * page.
     */
    public String pageId;

    @Override
    protected void initView() {
        adapter = new BargainPriceApt(this);
        // The empty view is added over the content and shown by the list whenever the adapter has
        // no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        addContentView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        mBinding.list.setEmptyView(emptyView);
        mBinding.list.setAdapter(adapter);
        refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_bargain_price);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to this screen, so the list is reloaded from the first page
        // each time, including after the settings screen closes.
        sendRequest(false);
    }

    private void initToolbar() {
        ImageView backIcon = new ImageView(this);
        backIcon.setBackgroundResource(R.drawable.market_back);
        backIcon.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16f), ViewUtils.dipToPx
                (this, 16f)));
        ToolbarHelper.build(this, mBinding.titleBar).setTitle("特价商品").setLeftCustomeView(backIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTextBtn(4, "新建活动", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a result: onActivityResult reloads on RESULT_OK.
                startActivityForResult(new Intent(mySelf, AddBargainActivityAct.class), REQUEST_OK);
            }
        });

    }

    /**
     * isOnload true appends the next page after pageId; false resets pageId and replaces the whole
     * list.
     */
    private void sendRequest(final boolean isOnload) {
        if (!isOnload)
            pageId = null;
        // "1" is the bargain type code, the same value as FullReduceUtil.BARGAIN_PRICE_TYPE.
        asyncHttp.addRequest(new GetPromotionInfoListRequest("1", pageId, new Response
                .Listener<PromotionInfoList>() {
            @Override
            public void onResponse(PromotionInfoList response) {
                // The refresh indicator is stopped on both the success and the error path.
                mBinding.refreshLayout.swipeOver();
                // An empty or null page leaves pageId unchanged, so another load-more sends the
                // same cursor again.
                if (response.data != null && !response.data.isEmpty()) {
                    pageId = response.data.get(response.data.size() - 1).activityId;
                }
                if (isOnload) {
                    adapter.addList(response.data);
                } else {
                    adapter.setList(response.data);
                }
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                mBinding.refreshLayout.swipeOver();
                super.onErrorResponse(error);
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            sendRequest(false);
        }
    }
}

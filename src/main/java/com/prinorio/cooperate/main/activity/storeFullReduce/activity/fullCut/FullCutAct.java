/*
 * Shows the store's "buy x items, get y yuan off" promotions in a swipe-refresh list and lets the
 * user create a new one. Each load sends a GetPromotionInfoListRequest with a page cursor. A
 * refresh clears the cursor and replaces the adapter's rows. A load-more keeps the cursor and
 * appends rows. The cursor is the activityId of the last promotion received, and pageId is shared
 * between the request builder and its response callback. FullCutApt renders each promotion, and
 * opening one for editing or creating a new one goes through AddFullCutAct.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut;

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
import com.prinorio.cooperate.databinding.ActFullCutBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.add.AddFullCutAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.get.GetPromotionInfoListRequest;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.request.promotion.get.PromotionInfoList;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.List;

public class FullCutAct extends BaseActivity{

    /**
     * Bound in onCreate and used by every later step; it holds the toolbar, the list and the
     * refresh layout.
     */
    ActFullCutBinding mBinding;
    FullCutApt adapter;
    /**
     * Paging cursor: null means first page, otherwise the activityId of the last promotion loaded
     * so far.
     */
    private String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useBinding = true;
        // The layout is bound before the base onCreate runs, so mBinding is already set for any
        // setup the base class does; the toolbar is built only after that.
        mBinding = DataBindingUtil.setContentView(this,R.layout.act_full_cut);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the first page each time the screen becomes visible, including when returning
        // from the editor opened by the adapters with plain startActivity.
        sendRequest(false);
    }

    @Override
    protected void initView() {
        adapter = new FullCutApt(mySelf);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty,null);
        // The empty view is added over the whole content area and handed to the list, which shows
        // it while the adapter has no rows.
        addContentView(emptyView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.list.setEmptyView(emptyView);
        mBinding.list.setAdapter(adapter);
        refresh();
    }

    /**
     * Builds a 16dp back icon that closes the screen and a text button that opens AddFullCutAct
     * with location 0 for a new promotion.
     */
    private void initToolbar() {

        ImageView iv = new ImageView(this);
        iv.setBackgroundResource(R.drawable.market_back);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this,16),ViewUtils.dipToPx(this,16));
        iv.setLayoutParams(params);

        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("满x件减y元")
                .setLeftCustomeView(iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setTextBtn(4, "新建活动", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mySelf, AddFullCutAct.class);
                intent.putExtra("location",0);
                // Started for a result so onActivityResult can reload the list when the editor
                // reports RESULT_REFRESH.
                startActivityForResult(intent, REQUEST_OK);
            }
        });

    }

    /**
     * isOnload true appends the next page after pageId; false resets pageId to null so the first
     * page replaces the list.
     */
    private void sendRequest(final boolean isOnload) {
        if(!isOnload){
            pageId = null;
        }
        GetPromotionInfoListRequest request = new GetPromotionInfoListRequest("8", pageId, new Response.Listener<PromotionInfoList>() {
            @Override
            public void onResponse(PromotionInfoList response) {
                // Ends the refresh or load animation on success; the error listener below does the
                // same on failure.
                mBinding.refreshLayout.swipeOver();
                if(response.data != null && !response.data.isEmpty()){
                    // The cursor moves only when rows came back, so an empty page leaves it on the
                    // last known activityId and a later load-more asks for the same page again.
                    pageId = response.data.get(response.data.size() -1).activityId;
                }

                if(isOnload)
                    adapter.addList(response.data);
                else
                    adapter.setList(response.data);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                mBinding.refreshLayout.swipeOver();
                super.onErrorResponse(error);
            }
        });

        asyncHttp.addRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a refresh result from the create screen triggers a reload; other results are
        // ignored here.
        if(requestCode == REQUEST_OK && resultCode == RESULT_REFRESH){
            sendRequest(false);
        }
    }

    /**
     * Wires pull-to-refresh to a first-page reload and load-more to the next page using the
     * current cursor.
     */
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
}

/*
 * Shows a paged, pull-to-refresh list of promotion records fetched with
 * GetPromotionInfoListRequest and drawn by FullDiscountApt. The first page is loaded on every
 * onStart, on pull-down refresh, and when the create screen returns RESULT_REFRESH; pull-up
 * loading appends the next page. Paging uses a cursor kept in pageId, which is cleared for a fresh
 * load and moved to the last received activityId after each response. The toolbar's right button
 * opens AddFullDiscountAct in create mode.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount;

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
import com.prinorio.cooperate.databinding.ActFullDiscountBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.add.AddFullDiscountAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.get.GetPromotionInfoListRequest;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.request.promotion.get.PromotionInfoList;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.List;

public class FullDiscountAct extends BaseActivity {

    FullDiscountApt adapter;
    ActFullDiscountBinding mBinding;

    private String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useBinding = true;
        // mBinding is assigned before super.onCreate because initView reads mBinding.list and
        // mBinding.refreshLayout, so the binding must exist before initView runs.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_full_discount);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs each time the screen comes back to the foreground, so edits made from a list
        // item show up here even though that editor is started without asking for a result.
        sendRequest(false);
    }

    @Override
    protected void initView() {
        adapter = new FullDiscountApt(mySelf);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        // The empty view is added to the window on top of the content and then given to the list,
        // which shows it whenever the adapter has no items.
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.list.setEmptyView(view);
        mBinding.list.setAdapter(adapter);
        refresh();
    }

    private void initToolbar() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("第x件y折")
                .setLeftCustomeView(imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setTextBtn(4, "新建活动", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mySelf, AddFullDiscountAct.class);
                // location 0 opens the editor to create a new activity; the adapter passes 1
                // together with the record to edit.
                intent.putExtra("location", 0);
                startActivityForResult(intent, REQUEST_OK);
            }
        });
    }

    /**
     * When isOnload is false the first page replaces the list; when it is true the next page is
     * appended.
     */
    private void sendRequest(final boolean isOnload) {
        if (!isOnload) {
            // Clearing the cursor makes the request start again from the first page.
            pageId = null;
        }
        asyncHttp.addRequest(new GetPromotionInfoListRequest("7", pageId, new Response.Listener<PromotionInfoList>() {
            @Override
            public void onResponse(PromotionInfoList response) {
                // The spinner is stopped on both the success and the error path, so the layout
                // never stays in its refreshing state.
                mBinding.refreshLayout.swipeOver();
                if (response.data != null && !response.data.isEmpty()) {
                    // The cursor is the last item's activityId. For example, a page ending with id
                    // "c" makes the next load send "c". An empty or null page leaves the cursor
                    // unchanged, so the next load repeats the same request.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the create flow started from the toolbar reports back here, and it causes a reload
        // only when it returns RESULT_REFRESH.
        if (requestCode == REQUEST_OK) {
            if (resultCode == RESULT_REFRESH) {
                sendRequest(false);
            }
        }
    }

    /**
     * 下拉刷新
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
        // Pull-up loading sends the saved cursor and appends the results, while pull-down refresh
        // resets the cursor and replaces the list.
        mBinding.refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                sendRequest(true);
            }
        });
    }


}

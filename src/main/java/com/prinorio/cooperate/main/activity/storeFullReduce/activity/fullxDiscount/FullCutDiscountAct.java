/*
 * Shows a pull-to-refresh, pageable list of promotions fetched with GetPromotionInfoListRequest,
 * using FullCutDiscountApt for the rows. A refresh, a result of RESULT_REFRESH from the create
 * screen, or each onStart clears the paging cursor and replaces the list. A load-more gesture
 * sends the current cursor and appends the next page. The cursor, pageId, is the activityId of the
 * last row received and is shared between these request paths.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActFullCutBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.add.AddFullCutDiscountAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.get.GetPromotionInfoListRequest;
import com.prinorio.cooperate.request.promotion.get.PromotionInfoList;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

public class FullCutDiscountAct extends BaseActivity {

    ActFullCutBinding mBinding;
    FullCutDiscountApt adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding flag and content view are set before super.onCreate, so the base class
        // already has both when it runs.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_full_cut);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the first page each time the activity becomes visible, so edits made on screens
        // opened from a row show up on return.
        sendRequest(false);
    }

    @Override
    protected void initView() {
        // The adapter starts empty and is filled only by sendRequest responses.
        adapter = new FullCutDiscountApt(mySelf);
        mBinding.list.setAdapter(adapter);
        refresh();
    }

    private void initToolbar() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        // The custom back icon is sized to a fixed 16 by 16 dp square.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("满x件y折")
                .setLeftCustomeView(imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTextBtn(4, "新建活动", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Location 0 opens the screen with no "data" extra, which is the create
                        // path; rows pass 1 together with the promotion.
                        Intent intent = new Intent(mySelf, AddFullCutDiscountAct.class);
                        intent.putExtra("location", 0);
                        // Started for a result so onActivityResult can reload the list once
                        // something is saved.
                        startActivityForResult(intent,REQUEST_OK);
                    }
                });
    }

    /**
     * With isOnload false, the first page replaces the adapter contents; with true, the page after
     * pageId is appended.
     */
    private void sendRequest(boolean isOnload) {
        if (!isOnload) {
            // A null cursor asks for the first page, so any earlier paging position is dropped.
            pageId = null;
        }
        asyncHttp.addRequest(new GetPromotionInfoListRequest("9",pageId, new Response.Listener<PromotionInfoList>() {
            @Override
            public void onResponse(PromotionInfoList response) {
                // The refresh or load spinner is stopped on both the success and the error path,
                // so it never stays spinning.
                mBinding.refreshLayout.swipeOver();
                if (response.data != null) {
                    if (!response.data.isEmpty()) {
                        // With rows whose activityIds are A, B and C, the cursor becomes C and the
                        // next load asks for rows after C. An empty page leaves the cursor
                        // unchanged.
                        pageId = response.data.get(response.data.size()-1).activityId;
                    }
                   if (isOnload) {
                        // A null data field skips both branches, so the list keeps what it already
                        // shows.
                        adapter.addList(response.data);
                    } else {
                        adapter.setList(response.data);
                    }
                }
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                mBinding.refreshLayout.swipeOver();
                // After the spinner is stopped, the inherited listener still handles the error.
                super.onErrorResponse(error);
            }
        }));
    }

    /**
     * Paging cursor written by responses and cleared by every non-append request.
     */
    private String pageId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the create screen flagged RESULT_REFRESH reloads the list; other
        // results are ignored.
        if (requestCode == REQUEST_OK && resultCode == RESULT_REFRESH) {
            sendRequest(false);
        }
    }

    /**
     * Pull-down reloads the first page, and load-more appends the next page using the stored
     * cursor.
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

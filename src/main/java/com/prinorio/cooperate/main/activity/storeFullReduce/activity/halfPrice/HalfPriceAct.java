/*
 * Lists promotions of type "3" page by page, the type code the creation screen sends for
 * second-item-half-price. The toolbar offers a back arrow and a button that opens that creation
 * screen. onStart and pull-to-refresh both reload from the first page, while the load listener
 * appends the next page. Every load goes through sendRequest, which keeps the pageId cursor
 * between calls and stops the swipe animation on both success and error.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice;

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
import com.prinorio.cooperate.databinding.ActHalfPriceBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.add.HalfPriceAddActivityAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.get.GetPromotionInfoListRequest;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.request.promotion.get.PromotionInfoList;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

public class HalfPriceAct extends BaseActivity {
    private ActHalfPriceBinding mBinding;
    private HalfPriceApt adapter;
    /**
     * Paging cursor: the activityId of the last item received so far, sent with the next request;
     * null asks for the first page.
     */
    private String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is set before super.onCreate because initToolbar and initView both read
        // mBinding.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_half_price);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the creation screen, so a newly created
        // promotion shows up without a manual refresh.
        sendRequest(false);
    }

    private void initToolbar() {
        ImageView img = new ImageView(this);
        img.setBackgroundResource(R.drawable.market_back);
        img.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewUtils.dipToPx(this, 16),
                ViewUtils.dipToPx(this, 16)));
        ToolbarHelper.build(this, mBinding.titleBar).setTitle("第二件半价活动")
                .setLeftCustomeView(img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTextBtn(4, "新建半价活动", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mySelf,HalfPriceAddActivityAct.class));
                    }
                });
    }

    /**
     * isOnload false resets the cursor and replaces the list with the first page; true appends the
     * page that follows pageId. Each non-empty response moves pageId to its last item's
     * activityId, e.g. a page ending in activityId "17" makes the next load send "17". A null or
     * empty page leaves pageId unchanged, so a later load asks for the same page again.
     */
    private void sendRequest(final boolean isOnload) {
        if (!isOnload) {
            pageId = null;
        }
        asyncHttp.addRequest(new GetPromotionInfoListRequest("3", pageId, new Response.Listener<PromotionInfoList>() {
            @Override
            public void onResponse(PromotionInfoList result) {
                // Ends the refresh or load spinner before the list changes; the error listener
                // below does the same.
                mBinding.refreshLayout.swipeOver();
                if (result.data==null||result.data.isEmpty()){}else {
                    pageId = ((PromotionInfo) result.data.get(result.data.size()-1)).activityId;
                }
                if (isOnload) {
                    adapter.addList(result.data);
                } else {
                    adapter.setList(result.data);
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
    protected void initView() {
        adapter = new HalfPriceApt(this);
        // The empty layout is laid over the whole content area and registered as the list's empty
        // view, so it takes the list's place while the adapter has no rows.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        this.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.list.setEmptyView(v);
        mBinding.list.setAdapter(adapter);
        refresh();
    }

    private void refresh() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
        mBinding.refreshLayout.setOffsetPosition(0);
        // Pull-down reloads the first page, and the bottom load listener fetches the page after
        // the current cursor.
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

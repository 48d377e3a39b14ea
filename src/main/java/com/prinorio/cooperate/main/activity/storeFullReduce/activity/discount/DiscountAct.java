/*
 * Category-discount home screen: a pull-to-refresh list of discount activities, paged by a cursor.
 * Each fetch goes through GetDiscountActivitiesReq. Its restrict counts and discounts are
 * normalised before reaching DisCountApt. A pull-down or onStart reloads from the first page, and
 * a load-more appends the next page. DisCountApt calls sendRequest(false) back after stopping or
 * quitting an activity.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.discount;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.prinorio.cooperate.databinding.ActDiscountBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.discount.setting.DiscountSettingAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities.DiscountActivityDetailResponse;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities.DiscountActivityResponse;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities.GetDiscountActivitiesReq;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities.GetDiscountActivitiesRes;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.utils.MathUtil;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.List;

/**
 * 品类折扣 主页
 */
public class DiscountAct extends BaseActivity {

    private ActDiscountBinding mBinding;
    private DisCountApt adapter;
    /**
     * Paging cursor: the activityid of the last activity received. Null requests the first page.
     */
    private String pageid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so mBinding already exists for anything
        // the base class runs during creation.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_discount);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart refreshes the list each time the screen becomes visible again, for
        // example after returning from DiscountSettingAct.
        sendRequest(false);
    }

    private void initToolbar() {
       ImageView back = new ImageView(this);
       back.setBackgroundResource(R.drawable.market_back);
       back.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16),
               ViewUtils.dipToPx(this, 16)));
       ToolbarHelper.build(this, mBinding.titleBar).setTitle("品类折扣").setLeftCustomeView(back,new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       }).setTextBtn(4, "新增品类折扣", new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent=new Intent(mySelf,DiscountSettingAct.class);
               // Tag 0 with no activity id opens the settings screen for a new discount, unlike
               // the edit path in DisCountApt.
               intent.putExtra(DiscountSettingAct.Tag,0);
               startActivity(intent);
           }
       });
    }

    @Override
    protected void initView() {
        adapter = new DisCountApt(this);
        // The empty layout is added over the content and registered as the list's empty view, so
        // it shows only while the adapter has no rows.
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        addContentView(empty, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mBinding.list.setEmptyView(empty);
        mBinding.list.setAdapter(adapter);

        refresh();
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
                // Load-more keeps pageid so the next page starts after the last activity already
                // shown.
                sendRequest(true);
            }
        });
    }

    public void sendRequest(final boolean isOnload) {
        if (!isOnload) {
            // A fresh load clears the cursor. An empty or failed response leaves pageid unchanged.
            pageid = null;
        }
        asyncHttp.addRequest(new GetDiscountActivitiesReq(pageid, new Response.Listener<GetDiscountActivitiesRes>() {
            @Override
            public void onResponse(GetDiscountActivitiesRes res) {
                // swipeOver runs in both callbacks so the refresh or load indicator stops whatever
                // the result.
                mBinding.refreshLayout.swipeOver();
                if (res.data!=null&&res.data.discountActivityResponses!=null&&!res.data.discountActivityResponses.isEmpty()) {
                    // The cursor advances only when the page has items, using the last one; for
                    // ids a, b, c the next request passes c.
                    pageid = res.data.discountActivityResponses.get(res.data.discountActivityResponses.size
                            () - 1).activityid;
                    for (DiscountActivityResponse activity : res.data.discountActivityResponses) {

                        if (TextUtils.isEmpty(activity.restrictCount)) {
                            // An empty restrictCount becomes "0" first, so the conversion below
                            // and the "%s" in the row label always get a number.
                            activity.restrictCount = 0 + "";
                        }
                        activity.restrictCount = MathUtil.stringToDoubleByDecimal(activity
                                .restrictCount, 0);

                        for (DiscountActivityDetailResponse detail : activity
                                .discountActivityDetailResponse) {
                            if (TextUtils.isEmpty(detail.discount)) {
                                detail.discount = 0 + "";
                            }
                            // The discount is multiplied by 10 and converted with one decimal, so
                            // a value of 0.85 is shown as 8.5 by the inner adapter; an empty value
                            // becomes 0.
                            detail.discount = MathUtil.stringToDoubleByDecimal(MathUtil.mul(detail
                                    .discount, "10"), 1);
                        }
                    }
                }

                List<DiscountActivityResponse> list = res.data == null ? null : res.data.discountActivityResponses;
                if (isOnload) {
                    // Load-more appends to the rows already shown, and a fresh load replaces them;
                    // a null data block passes null either way.
                    adapter.addList(list);
                } else {
                    adapter.setList(list);
                }
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError e) {
                mBinding.refreshLayout.swipeOver();
                super.onErrorResponse(e);
            }
        }));
    }
}

/*
 * Shows the buy-and-give promotions in a paged list with pull-to-refresh and load-more, and opens
 * SaleGiveAddAct to create new ones. Every start of the activity and every pull-down reloads the
 * first page. A load-more sends the activityId of the last shown item as the page cursor and
 * appends the result to SaleGiveApt. That cursor, held in pageId, is the only state shared between
 * requests. The editor is launched for result, and a RESULT_REFRESH reply triggers a reload.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive;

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
import com.prinorio.cooperate.databinding.ActSaleGiveBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.add.SaleGiveAddAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.get.GetPromotionInfoListRequest;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.request.promotion.get.PromotionInfoList;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.List;

public class SaleGiveAct extends BaseActivity {
    private ActSaleGiveBinding mBinding;
    private SaleGiveApt adapter;
    /**
     * Page cursor: null means the first page; otherwise it holds the activityId of the last item
     * loaded so far.
     */
    private String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag and the binding are both set before super.onCreate runs, so they are already in
        // place during the base class's setup.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_sale_give);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from the first page every time the activity becomes visible, including on return
        // from SaleGiveAddAct.
        sendRequest(false);
    }

    private void initToolbar() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        // A 16dp square back icon; pressing it closes the screen.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("买赠商品/组合").setLeftCustomeView(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTextBtn(4, "新增活动", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // location 0 opens the editor with no promotion attached, unlike the list rows,
                // which pass location 1 together with the tapped PromotionInfo.
                Intent intent = new Intent(mySelf, SaleGiveAddAct.class);
                intent.putExtra("location",0);
                startActivityForResult(intent,REQUEST_OK);
            }
        });
    }

    @Override
    protected void initView() {
        adapter = new SaleGiveApt(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty,null);
        // The placeholder is added over the whole window content, and the list shows it while the
        // adapter has no rows.
        addContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        mBinding.list.setEmptyView(view);
        mBinding.list.setAdapter(adapter);
        refresh();
    }


    private void sendRequest(final boolean isOnload) {
        if (!isOnload) {
            // A fresh load clears the cursor, so the request is sent without a page position.
            pageId = null;
        }
        // The first argument "4" is passed unchanged, and pageId is read at this point, so a
        // load-more uses the cursor left by the previous response.
        asyncHttp.addRequest(new GetPromotionInfoListRequest("4",pageId, new Response.Listener<PromotionInfoList>() {
            @Override
            public void onResponse(PromotionInfoList response) {
                // The indicator is stopped on both success and error, so it does not keep spinning
                // after either outcome.
                mBinding.refreshLayout.swipeOver();
                if (response.data != null && !response.data.isEmpty()){
                    // Example: a page whose last item has activityId "A3" makes the next load-more
                    // send "A3"; an empty or null page leaves the previous cursor unchanged.
                    pageId = response.data.get(response.data.size() - 1).activityId;
                }
                // Load-more appends to the rows already shown; a fresh load replaces them.
                if (isOnload)
                    adapter.addList(response.data);
                else adapter.setList(response.data);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                mBinding.refreshLayout.swipeOver();
                // After stopping the indicator, error reporting is left to CodeErrorListener.
                super.onErrorResponse(error);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_REFRESH reply to the editor launched with REQUEST_OK triggers a first-page
        // reload; other results are ignored here.
        if (requestCode == REQUEST_OK && resultCode == RESULT_REFRESH){
            sendRequest(false);
        }
    }

    private void refresh() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
        mBinding.refreshLayout.setOffsetPosition(0);
        //调整下拉小圈圈出现的位置
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down starts over from the first page.
                sendRequest(false);
            }
        });
        mBinding.refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more continues from pageId, the activityId of the last loaded item.
                sendRequest(true);
            }
        });
    }
}

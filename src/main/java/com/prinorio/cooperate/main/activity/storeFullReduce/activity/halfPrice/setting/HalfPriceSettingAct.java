/*
 * Shows one second-half-price promotion passed in as a serialized PromotionInfo extra, lists its
 * goods page by page, and lets the user add goods or stop the whole promotion. onCreate reads the
 * extra and inflates the binding, initView fills the header and creates HalfPriceSettingApt, and
 * onStart plus the swipe listeners drive sendRequest. sendRequest either replaces the list from
 * the first page or appends the page after the pageId cursor. The adapter posts per-item
 * withdrawals and calls back into sendRequest(false), while requestUpdateActivity stops the
 * promotion and may pass an overlap conflict on to OverLapAct.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.setting;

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
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActHalfPriceSettingBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.BargainPriceApt;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.addGoods.AddHalfFoodAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap.OverLapAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.get.GetPromotionInfoDetailsRequest;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.request.promotion.get.PromotionInfoDetails;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;
import com.prinorio.cooperate.request.promotion.put.UpdatePromotionActivityRequest;
import com.prinorio.cooperate.request.protocol.secondhalf.post.SecondHalfPostRequest;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 第二件半价活动设置
 */
public class HalfPriceSettingAct extends BaseActivity{
    /**
     * Created in initView; sendRequest writes into it, so it must exist before the first request
     * from onStart.
     */
    HalfPriceSettingApt adapter;
    private ActHalfPriceSettingBinding mBinding;
    private PromotionInfo mData;
    public static final String Tag = "HalfPriceSettingAct";//第二件半价赠送当前活动对象
    /**
     * Filled with the promotion's start time, end time and name from each goods response; nothing
     * else in this class reads it.
     */
    SecondHalfPostRequest.ReqArgs reqArgs = new SecondHalfPostRequest.ReqArgs();
    /**
     * Paging cursor: null asks for the first page, otherwise it holds the agid of the last goods
     * row already loaded.
     */
    private String pageId;//分页id
    private String activityId;//活动id
    /**
     * Replaced by each non-empty page of goods; no other code in this class reads it.
     */
    private List<CheckStock> goodCache = new ArrayList<>();//商品数据

    @Override
    protected void initView() {
        // mData is null only when onCreate is finishing the screen for a missing PromotionInfo.
        if (mData == null) {
            return;
        }
        mBinding.time.setText("特价有效期:" + StringUtil.getNotNull(mData.startTime) + " ~ " + StringUtil.getNotNull(mData.endTime));
        mBinding.name.setText(mData.activityName);
        // mData.status is used directly as an index into both BargainPriceApt arrays, so it must
        // lie within their bounds.
        mBinding.status.setTextColor(getResources().getColor(BargainPriceApt.resIds[mData.status]));
        mBinding.status.setText(BargainPriceApt.statusStr[mData.status]);
        adapter = new HalfPriceSettingApt(this);
        mBinding.list.setAdapter(adapter);
        refresh();
    }

    /**
     * Despite its name this only configures the swipe layout: a pull down calls sendRequest(false)
     * to reload from the first page, and a pull up calls sendRequest(true) to append the page
     * after pageId.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The promotion to show is read from the intent under the Tag key; no other code here sets
        // mData.
        mData = (PromotionInfo) getIntent().getSerializableExtra(Tag);
        if (mData != null && mData.storePromotionGoodsResponses != null && mData.storePromotionGoodsResponses.size() > 0) {
            pageId = mData.storePromotionGoodsResponses.get(mData.storePromotionGoodsResponses.size() - 1).agid;
        }
        // A missing extra closes the screen; the base onCreate must still run, and the hooks skip
        // their work.
        if (mData == null) {
            finish();
            super.onCreate(savedInstanceState);
            return;
        }
        activityId = mData.activityId;
        useBinding = true;
        // The binding is created before the base onCreate and initToolbar runs after it, so
        // mBinding is ready before the hooks and before the toolbar reads titleBar.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_half_price_setting);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    /**
     * 初始化点击事件
     */
    @Override
    protected void initAction() {
        super.initAction();
        if (mData == null) {
            return;
        }
        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the goods picker with flag 1 and this promotion's id; its result comes
                // back to onActivityResult under REQUEST_OK.
                Intent it = new Intent(mySelf, AddHalfFoodAct.class);
                it.putExtra(AddHalfFoodAct.Tag, 1);
                it.putExtra("id", activityId);
                startActivityForResult(it,REQUEST_OK);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so returning from another screen reloads the
        // goods from the first page.
        sendRequest(false);
    }

    private void initToolbar() {
        ImageView iv = new ImageView(this);
        iv.setBackgroundResource(R.drawable.market_back);
        iv.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16.0F), ViewUtils.dipToPx(this, 16.0F)));
        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("第二件半价活动设置")
                .setLeftCustomeView(iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // -1 is the value of Activity.RESULT_OK, reported to the caller before
                        // closing.
                        setResult(-1);
                        finish();
                    }
                })
                .setTextBtn(4, "停止活动", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the confirm button stops the promotion; the cancel button is given
                        // a null listener.
                        AppDialog.createAppDialog(mySelf).addMessage("确定停止活动吗?").
                                addButton(-2, R.string.common_cancel, null)
                                .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                                    @Override
                                    public void onDialogClick(AppDialog dialog) {
                                        requestUpdateActivity();
                                    }
                                }).show();
                    }
                });
    }

    /**
     * 请求网络数据
     */
    public void sendRequest(final boolean isOnload) {
        // A non-load call resets the cursor and empties the adapter first, so the request fetches
        // page one and the response replaces the list instead of appending.
        if (!isOnload) {
            pageId = null;
            adapter.setList(null);
        }
        //商品查询请求
        asyncHttp.addRequest(new GetPromotionInfoDetailsRequest("3", activityId, pageId, new Response.Listener<PromotionInfoDetails>() {
            @Override
            public void onResponse(PromotionInfoDetails response) {
                // Ends the refresh or load spinner whether or not any goods came back.
                mBinding.refreshLayout.swipeOver();
                List<CheckStock> list = ((PromotionInfo)response.data).storePromotionGoodsResponses;
                reqArgs.startTime = ((PromotionInfo)response.data).startTime;
                reqArgs.endTime = ((PromotionInfo)response.data).endTime;
                reqArgs.activityName = ((PromotionInfo)response.data).activityName;
                // A null or empty page leaves pageId as it was, so the next load-more repeats the
                // same cursor.
                if (list != null && !list.isEmpty()) {
                    goodCache = list;
                    // The cursor for the next page is the agid of the last row received.
                    pageId = list.get(list.size() - 1).agid;
                }
                // Set on every response before the rows are shown, so each row's withdrawal
                // carries this promotion's id.
                adapter.activityid = mData.activityId;
                updateUI(isOnload, list);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The spinner is stopped on failure too, then CodeErrorListener handles the error.
                mBinding.refreshLayout.swipeOver();
                super.onErrorResponse(error);
            }
        }));
    }

    private void updateUI(boolean isLoad, List<CheckStock> list) {
        // Load-more appends the page; any other call replaces the whole list, so a reload that
        // returns 3 rows shows exactly those 3.
        if (isLoad) {
            adapter.addList(list);
        } else {
            adapter.setList(list);
        }
    }

    /**
     * 停止活动
     */
    private void requestUpdateActivity() {
        // Asks the server to set the whole promotion's status to "0" with type "3", the same type
        // code sent by the goods query and by the per-item withdrawal.
        UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity request = new UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity();
        request.activityId = mData.activityId;
        request.status = "0";
        request.type = "3";
        asyncHttp.addRequest(new UpdatePromotionActivityRequest(request, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult response) {
                progressDialog.dismiss();
                // Per the dialog text, result code 80030 means goods here overlap in time with the
                // same goods in another activity; choosing to deal with it opens OverLapAct with
                // opr "3" and the response data, then closes this screen.
                if (response.resultCode == 80030) {
                    AppDialog.createAppDialog(mySelf).addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！").
                            addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    Intent it = new Intent(mySelf, OverLapAct.class);
                                    it.putExtra("opr", "3");
                                    it.putExtra("data", response.getData());
                                    startActivity(it);
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                } else {
                    // Any other result code is treated as success and closes the screen.
                    AToast.Show("停止活动成功");
                    finish();
                }
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    /**
     * 页面返回监听
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page one when the picker returns -1 (RESULT_OK) or RESULT_REFRESH; other
        // result codes are ignored here.
        if (requestCode == REQUEST_OK && (resultCode == -1 || resultCode == RESULT_REFRESH)) {
            sendRequest(false);
        }
    }
}

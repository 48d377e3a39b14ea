/*
 * Shows the products of an activity that overlap with other store activities and lets the user
 * keep one activity per product, then sends the rejected choices to the server. The intent extras
 * supply an operation string and a DataBean whose product list fills OverLapApt. Each product row
 * nests an OverLapSubApt, whose static state records the taps. The confirm button checks that
 * state, asks for confirmation and posts the agIds of the unselected activities; on success the
 * state is cleared and the screen closes.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap;

import android.content.DialogInterface;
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
import com.prinorio.cooperate.databinding.ActOverlapBinding;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.post.DataBean;
import com.prinorio.cooperate.request.promotion.post.ResBean;
import com.prinorio.cooperate.request.promotion.put.RemoveRepeatPromotion;
import com.prinorio.cooperate.request.promotion.put.RemoveRepeatPromotionGoodsRequest;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.request.Result;

import java.util.ArrayList;

public class OverLapAct extends BaseActivity {

    ActOverlapBinding mBinding;
    OverLapApt adapter;

    private DataBean dataBean;
    /**
     * Operation value taken from the "opr" extra and passed unchanged as the request's oper field.
     */
    private String opr;
    private ArrayList<ResBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useBinding = true;
        // mBinding must exist before initToolbar runs, because the toolbar is attached to
        // mBinding.titleBar.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_overlap);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        opr = intent.getStringExtra("opr");
        // The "data" extra may be missing; the list then gets null, which OverLapApt.getCount
        // treats as zero rows.
        dataBean = (DataBean)intent.getSerializableExtra("data");

        adapter = new OverLapApt(this);
        mBinding.list.setAdapter(adapter);
        adapter.setDatas(dataBean != null ? dataBean.getRes() : null);

        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OverLapSubApt.isComplete is true when no bound product still has its completeMap
                // entry at false, that is, when each product shown so far has had one of its
                // activity rows tapped.
                if (!OverLapSubApt.isComplete()) {
                    AToast.Show("有商品未作出选择参加哪项活动");
                } else {
                    // Only the positive button sends the request; cancel has no listener, so
                    // nothing is sent.
                    AppDialog.createAppDialog(OverLapAct.this)
                            .addMessage("确定按重选结果更新商品所参与活动?")
                            .addButton(DialogInterface.BUTTON_NEGATIVE, R.string.common_cancel, null)
                            .addButton(DialogInterface.BUTTON_POSITIVE, R.string.common_sure, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    removeRepeat();
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Builds the request from the DataBean's activity id, the comma-joined agIds of the unselected
     * activities and the oper extra, and queues it on the activity's asyncHttp.
     */
    private void removeRepeat() {
        RemoveRepeatPromotion body = new RemoveRepeatPromotion();
        body.activityId = dataBean.getActivityId();
        // getAgids(false) keeps the shared selection state, so a retry after a failure sends the
        // same choice; success and onDestroy clear it.
        body.agids = OverLapSubApt.getAgids(false);
        body.oper = opr;
        asyncHttp.addRequest(new RemoveRepeatPromotionGoodsRequest(body, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                OverLapSubApt.getAgids(true);
                finish();
            }
        },new CodeErrorListener(this){
            // This only delegates to CodeErrorListener, so on failure the screen stays open and
            // the user can press the button again.
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
            }
        }));
    }

    /**
     * Puts a 16dp back icon in the title bar; tapping it finishes the activity without sending
     * anything, and onDestroy then drops the selections.
     */
    private void initToolbar() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("活动商品重叠信息")
                .setLeftCustomeView(imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection maps are static, so without this step a later opening of the screen would
        // still hold these products' rows and taps.
        OverLapSubApt.getAgids(true);
    }
}

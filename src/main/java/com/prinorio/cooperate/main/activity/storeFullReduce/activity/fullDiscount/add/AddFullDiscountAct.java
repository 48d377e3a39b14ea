/*
 * Screen for creating (location 0) or editing (location 1) a type "7" promotion that gives a
 * discount on the Nth item of each listed goods. An existing promotion arrives as a PromotionInfo
 * extra. Its name, times and first goods fill the form, and the agid of the last goods becomes
 * pageId, the cursor that sendRequest keeps for load-more or clears for a reload. Goods are added
 * through StoreFullDiscountAct, and the adapter opens EditFullDiscountAct to edit one row. Both
 * screens reply to onActivityResult, which appends rows, reloads them or patches one. Saving
 * checks the title and times, then posts a new activity or puts an update. A result code of 80030
 * instead sends the user to OverLapAct to deal with goods that clash with other activities.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.add;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.prinorio.cooperate.databinding.ActAddFullDiscountBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.shopset.component.PickerDialog;
import com.prinorio.cooperate.main.activity.shopset.component.PickerViewUtil;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.store.StoreFullDiscountAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap.OverLapAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.get.GetPromotionInfoDetailsRequest;
import com.prinorio.cooperate.request.promotion.get.PromotionInfo;
import com.prinorio.cooperate.request.promotion.get.PromotionInfoDetails;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityRequest;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;
import com.prinorio.cooperate.request.promotion.put.UpdatePromotionActivityRequest;
import com.prinorio.cooperate.utils.DateUtil;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class AddFullDiscountAct extends BaseActivity {

    /**
     * Every view access in this class goes through this binding, which is set in onCreate before
     * the base onCreate runs.
     */
    private ActAddFullDiscountBinding mBinding;
    /**
     * Start-time picker; its listener writes the chosen value into startTime.
     */
    private PickerDialog yyyyMMDDPicker;
    /**
     * End-time picker; its listener writes the chosen value into endTime.
     */
    private PickerDialog yyyyMMDDPickerEndTime;
    /**
     * Holds the goods rows. Its list is what a create request sends and what StoreFullDiscountAct
     * receives as data.
     */
    private AddFullDiscountApt adapter;

    /**
     * 0-新增1-编辑
     *
     */
    private int location;

    /**
     * Paging cursor: the agid of the last goods row loaded. sendRequest clears it to null for a
     * reload and passes it along for load-more.
     */
    private String pageId;

    /**
     * The promotion being edited, or null when creating. The stop action sets its status to 0 only
     * for the length of one save call.
     */
    private PromotionInfo preData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preData = (PromotionInfo) getIntent().getSerializableExtra("data");
        if(null != preData){
            List<CheckStock> storePromotionGoodsResponses = preData.storePromotionGoodsResponses;

            // Example: if the preloaded goods have agids a, b and c, pageId becomes c, so the
            // first load-more request carries c.
            if(null != storePromotionGoodsResponses && storePromotionGoodsResponses.size() > 0){
                pageId = storePromotionGoodsResponses.get(storePromotionGoodsResponses.size()-1).agid;
            }
        }
        // A missing extra defaults to 0, the create mode.
        location  = getIntent().getIntExtra("location",0);
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_full_discount);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    private void initToolbar() {
        ImageView imgView = new ImageView(this);
        imgView.setBackgroundResource(R.drawable.market_back);
        imgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16),
                ViewUtils.dipToPx(this, 16)));

        ToolbarHelper helper  = ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("新建第X件Y折")
                .setLeftCustomeView(imgView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back always reports RESULT_REFRESH, even when nothing was saved, so the
                        // caller gets the same result as after a save.
                        setResult(RESULT_REFRESH);
                        finish();
                    }
                });
        // Stop is offered only in edit mode, where preData holds an existing activity.
        if(location == 1){//可停止活动
            helper.setTextBtn(4, "停止活动", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("确定停止活动吗?")
                            .addButton(Dialog.BUTTON_NEGATIVE, R.string.common_cancel, null)
                            .addButton(Dialog.BUTTON_POSITIVE, R.string.common_sure,
                                    new AppDialog.OnClickListener() {
                                        @Override
                                        public void onDialogClick(AppDialog appDialog) {
                                            // Stopping has no request of its own. It marks
                                            // preData.status 0 and runs the normal save, so the
                                            // title and time checks can still block it. status
                                            // is restored after, so no later save stops it.
                                            int oldStatus = preData.status;
                                            preData.status = 0;
                                            sendRequestForAdd();
                                            preData.status = oldStatus;
                                        }
                                    }).show();
                }
            });
        }

    }

    @Override
    protected void initView() {
        yyyyMMDDPicker = PickerViewUtil.getInstance().initYYYYMMDDPicker(mBinding.yyyymmdd);
        yyyyMMDDPicker.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean status, String year, String month, String day, String hour, String minute) {
                // Only a true status changes the field. The text is built as year.month.day
                // hour:minute, with each part passed through getAddZeroString.
                if (status) {
                    mBinding.startTime.setText(year + "." + StringUtil.getAddZeroString(month) + "." + StringUtil.getAddZeroString(day) +
                            " " + StringUtil.getAddZeroString(hour)
                            + ":" + StringUtil.getAddZeroString(minute));
                }
            }
        });

        yyyyMMDDPickerEndTime = PickerViewUtil.getInstance().initYYYYMMDDPicker(mBinding.yyyymmdd2);
        yyyyMMDDPickerEndTime.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean status, String year, String month, String day, String hour, String minute) {
                if (status) {
                    mBinding.endTime.setText(year + "." + StringUtil.getAddZeroString(month) + "." + StringUtil.getAddZeroString(day) +
                            " " + StringUtil.getAddZeroString(hour)
                            + ":" + StringUtil.getAddZeroString(minute));
                }
            }
        });
        // location and activityId are copied into the adapter so its delete and edit buttons can
        // choose between acting locally and calling the server.
        adapter = new AddFullDiscountApt(this);
        adapter.location = location;
        if(preData != null){
            adapter.activityId = preData.activityId;
        }
        mBinding.list.setAdapter(adapter);
        // refresh() only wires the swipe listeners and starts no request by itself.
        refresh();
        // Runs after the adapter is attached, so the goods that came with the extra are shown
        // without a network call.
        updateUI();
    }

    private void updateUI() {
        // Create mode: the form starts empty.
        if(preData == null){
            return;
        }
        mBinding.title.setText(preData.activityName);
        mBinding.startTime.setText(preData.startTime);
        mBinding.endTime.setText(preData.endTime);
        // Only the goods carried by the extra are added here; later pages come from
        // sendRequest(true).
        if(null != preData.storePromotionGoodsResponses && !preData.storePromotionGoodsResponses.isEmpty()){
            adapter.addList(preData.storePromotionGoodsResponses);
        }
    }

    @Override
    protected void initAction() {
        mBinding.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yyyyMMDDPicker.show();
            }
        });
        mBinding.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yyyyMMDDPickerEndTime.show();
            }
        });
        mBinding.addGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the goods picker with type 0 and passes the current rows as data, plus the
                // activity id when editing. The reply comes back to onActivityResult under
                // REQUEST_OK.
                Intent intent = new Intent(mySelf, StoreFullDiscountAct.class);
                intent.putExtra("location", location);
                intent.putExtra("type", 0);
                intent.putExtra("data", (Serializable) adapter.getList());

                if(null != preData){
                    intent.putExtra("id", preData.activityId);
                }
                startActivityForResult(intent, REQUEST_OK);
            }
        });

        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button and the stop dialog both go through this same path.
                sendRequestForAdd();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The goods picker here and the adapter's edit screen both use REQUEST_OK, so only the
        // result code tells the replies apart.
        if(requestCode == REQUEST_OK){
            // RESULT_OK appends the goods returned by the picker.
            if(resultCode == Activity.RESULT_OK){
                List<CheckStock> result = (List<CheckStock>) data.getSerializableExtra("data");
                adapter.addList(result);
            }else if(resultCode == RESULT_REFRESH){
                sendRequest(false);
            }else if(resultCode == RESULT_UPDATE){
                List<CheckStock> result = (List<CheckStock>) data.getSerializableExtra("data");
                adapter.updateLocal(result);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * With isOnload true it requests the page after pageId and appends it; with false it clears
     * the cursor, reloads from the start and replaces the list.
     */
    public void sendRequest(final boolean isOnload){
        // Create mode has nothing on the server to load, so only the spinner is stopped.
        if(null == preData){
            mBinding.refreshLayout.swipeOver();
            return;
        }

        if(!isOnload){
            pageId = null;
        }
        // Type "7" matches the type sent when the activity is saved.
        asyncHttp.addRequest(new GetPromotionInfoDetailsRequest("7",preData.activityId, pageId, new Response.Listener<PromotionInfoDetails>() {
            @Override
            public void onResponse(PromotionInfoDetails promotionInfoDetails) {
                // The spinner is stopped on both success and error.
                mBinding.refreshLayout.swipeOver();
                List<CheckStock> storePromotionGoodsResponses = promotionInfoDetails.data.storePromotionGoodsResponses;
                // An empty page leaves pageId unchanged, so a further load-more sends the same
                // cursor again.
                if(null != storePromotionGoodsResponses && !storePromotionGoodsResponses.isEmpty()){
                    pageId = storePromotionGoodsResponses.get(storePromotionGoodsResponses.size()-1).agid;
                }
                if(isOnload){
                    adapter.addList(promotionInfoDetails.data.storePromotionGoodsResponses);
                }else{
                    // setList replaces the rows, so a reload discards everything shown before.
                    adapter.setList(promotionInfoDetails.data.storePromotionGoodsResponses);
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

    private void sendRequestForAdd() {
        String title = mBinding.title.getText().toString().trim();
        String startTime = mBinding.startTime.getText().toString().trim();
        String endTime = mBinding.endTime.getText().toString().trim();

        // Checks run in order: title, start time, end time, then the order of the two times. The
        // first failure shows a toast and ends the save.
        if(TextUtils.isEmpty(title)){
            AToast.Show("请填写活动标题");
            return;
        }
        if(TextUtils.isEmpty(startTime)){
            AToast.Show("请填写活动开始时间");
            return;
        }
        if(TextUtils.isEmpty(endTime)){
            AToast.Show("请填写活动结束时间");
            return;
        }

        // The start must be strictly earlier than the end, so equal times are rejected. Both
        // strings are parsed with DHMDateTimeFormat2, so text written by the pickers and text
        // copied from preData must both fit that format.
        if(DateUtil.string2long(startTime, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat()) >= DateUtil.string2long(endTime, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat())){
            AToast.Show("活动开始时间必须早于结束时间");
            return;
        }

        // Create mode sends the adapter's whole goods list together with the new activity.
        if(location == 0){
            GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity requestData = new GeneratePromotionActivityRequest.
                    RequestOfGeneratePromotionActivity();
            requestData.activityName = title;
            requestData.startTime = startTime;
            requestData.endTime = endTime;
            //7-第N件折扣
            requestData.type = "7";
            requestData.storePromotionGoodsRequests = adapter.getList();
            requestAddActivity(requestData);
        }else {
            // The update carries only the activity's own fields; no goods list is part of this
            // request.
            UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity requestData = new UpdatePromotionActivityRequest.
                    RequestOfUpdatePromotionActivity();
            requestData.activityId = preData.activityId;
            requestData.activityName = title;
            requestData.endTime = endTime;
            requestData.startTime = startTime;
            //7-第N件折扣
            requestData.type = "7";
            // status is set only when preData.status is 0, as during a stop; otherwise it is left
            // unset.
            if(preData.status == 0){
                requestData.status = "0";
            }
            requestUpdateActivity(requestData);
        }

    }

    private void requestAddActivity(GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity requestData) {
        // The progress dialog is dismissed in both the response listener and the error listener.
        progressDialog.show();
        asyncHttp.addRequest(new GeneratePromotionActivityRequest(requestData, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult generatePromotionActivityResult) {
                progressDialog.dismiss();

                // Cancel leaves this screen open. The other button opens OverLapAct with opr "1"
                // and the clash data, then closes this screen.
                if(generatePromotionActivityResult.resultCode == 80030){//有部分商品与其他活动发生冲突

                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(Dialog.BUTTON_NEGATIVE, R.string.common_cancel, null)
                            .addButton(Dialog.BUTTON_POSITIVE, R.string.go_deal,
                                    new AppDialog.OnClickListener() {
                                        @Override
                                        public void onDialogClick(AppDialog appDialog) {
                                            Intent intent = new Intent(mySelf, OverLapAct.class);
                                            intent.putExtra("opr", "1");
                                            intent.putExtra("data", generatePromotionActivityResult.getData());
                                            startActivity(intent);
                                            appDialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                }else {
                    // Any other result code counts as success: the caller gets RESULT_REFRESH and
                    // the screen closes.
                    setResult(RESULT_REFRESH);
                    finish();
                }

            }
        }, new CodeErrorListener(this){
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    private void requestUpdateActivity(UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity requestData) {
        progressDialog.show();
        asyncHttp.addRequest(new UpdatePromotionActivityRequest(requestData, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult generatePromotionActivityResult) {
                progressDialog.dismiss();

                // Same clash handling as a create, but OverLapAct receives opr "3".
                if(generatePromotionActivityResult.resultCode == 80030){//有部分商品与其他活动发生冲突

                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(Dialog.BUTTON_NEGATIVE, R.string.common_cancel, null)
                            .addButton(Dialog.BUTTON_POSITIVE, R.string.go_deal,
                                    new AppDialog.OnClickListener() {
                                        @Override
                                        public void onDialogClick(AppDialog appDialog) {
                                            Intent intent = new Intent(mySelf, OverLapAct.class);
                                            intent.putExtra("opr", "3");
                                            intent.putExtra("data", generatePromotionActivityResult.getData());
                                            startActivity(intent);
                                            appDialog.dismiss();
                                            finish();

                                        }
                                    }).show();
                }else {
                    setResult(RESULT_REFRESH);
                    finish();
                }

            }
        }, new CodeErrorListener(this){
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    /**
     * Pull-down reloads from the start and load-more appends the next page. Both end in swipeOver
     * from sendRequest.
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

/*
 * Lets the user fill in a type "8" promotion (a title, start and end times, and goods with
 * full-reduce steps) and then create it or update an existing one. The intent supplies an optional
 * PromotionInfo under "data" and an int "location". Location 0 means a new activity whose goods
 * live only in the adapter; any other value means an activity already on the server. Goods are
 * picked in StoreFullCutAct or edited through the adapter's EditFullCutAct launch, and both
 * screens report back through onActivityResult. Saving runs the local checks in sendRequestForAdd,
 * then a create or update call: the server's overlap code opens OverLapAct, and any other result
 * closes with RESULT_REFRESH. Pull-down and load-more page through the activity's goods, using the
 * last seen agid as the cursor.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.add;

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
import com.prinorio.cooperate.databinding.ActAddFullCutBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.shopset.component.PickerDialog;
import com.prinorio.cooperate.main.activity.shopset.component.PickerViewUtil;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.store.StoreFullCutAct;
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

public class AddFullCutAct extends BaseActivity {

    /**本地活动数据*/
    private PromotionInfo preData;
    /**
     * Start-time picker attached to mBinding.yyyymmdd; a confirmed pick is written into
     * mBinding.startTime as year.month.day hour:minute.
     */
    private PickerDialog yyyyMMDDPicker;
    /**
     * Same as the start picker, but attached to yyyymmdd2 and writing into mBinding.endTime.
     */
    private PickerDialog yyyyMMDDPickerEndTime;
    /**
     * Holds the goods rows; for a new activity this list is the only copy of the chosen goods, and
     * the create request sends it as it is.
     */
    private AddFullCutApt adapter;
    private ActAddFullCutBinding mBinding;

    /**
     * Paging cursor: the agid of the last goods item loaded, passed to
     * GetPromotionInfoDetailsRequest; null asks for the first page.
     */
    private String pageId;
    /**
     * 0 creates a new activity on save; any other value updates preData's activity, and 1 also
     * adds the stop button.
     */
    private int location;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Seed the cursor from the last goods item already in the passed data, so the first
        // load-more continues after those items instead of repeating them.
        preData = (PromotionInfo) getIntent().getSerializableExtra("data");
        if(null!=preData){
            if(null!=preData.storePromotionGoodsResponses){
                if(preData.storePromotionGoodsResponses.size()>0){
                    pageId = preData.storePromotionGoodsResponses.get(preData.storePromotionGoodsResponses.size()-1).agid;
                }
            }
        }

        // A missing extra defaults to 0, which selects the create path.
        location = getIntent().getIntExtra("location",0);

        // The layout is bound before super.onCreate, so mBinding already exists for the base
        // class's own setup.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_full_cut);
        super.onCreate(savedInstanceState);

        initToolbar();
    }

    private void initToolbar(){

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
                ViewUtils.dipToPx(this, 16),
                ViewUtils.dipToPx(this, 16)
        );
        imageView.setLayoutParams(layoutparams);

        ToolbarHelper toolbarHelper = ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("新建满X件减Y元活动")
                .setLeftCustomeView(imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back icon always asks the caller to refresh, whether or not anything
                        // was saved.
                        setResult(RESULT_REFRESH);
                        finish();
                    }
                });

        // Only location 1 gets a stop action; it reuses the normal save path, so the title and
        // time checks still apply to it.
        if(1 == location){
            toolbarHelper.setTextBtn(4, "停止活动", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("确定停止活动吗?")
                            .addButton(Dialog.BUTTON_NEGATIVE, R.string.common_cancel, null)
                            .addButton(Dialog.BUTTON_POSITIVE, R.string.common_sure, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog appDialog) {

                                    // status 0 goes into this request only; it is restored so a
                                    // save rejected by the checks leaves no stop behind.
                                    int oldStatus = preData.status;
                                    preData.status = 0;
                                    sendRequestForAdd();
                                    preData.status = oldStatus;
                                }
                            })
                            .show();
                }
            });
        }
    }

    @Override
    protected void initView() {
        yyyyMMDDPicker = PickerViewUtil.getInstance().initYYYYMMDDPicker(mBinding.yyyymmdd);
        yyyyMMDDPicker.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean isYes, String year, String month, String day, String hour, String minute) {
                if (isYes) {
                    // Only a confirmed pick (isYes) changes the field; cancelling keeps the
                    // previous text.
                    mBinding.startTime.setText(year + "." + StringUtil.getAddZeroString(month) + "." + StringUtil.getAddZeroString(day) + " " + StringUtil.getAddZeroString(hour) + ":" + StringUtil.getAddZeroString(minute));
                }
            }
        });

        yyyyMMDDPickerEndTime = PickerViewUtil.getInstance().initYYYYMMDDPicker(mBinding.yyyymmdd2);
        yyyyMMDDPickerEndTime.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean isYes, String year, String month, String day, String hour, String minute) {
                if (isYes) {
                    mBinding.endTime.setText(year + "." + StringUtil.getAddZeroString(month) + "." + StringUtil.getAddZeroString(day) + " " + StringUtil.getAddZeroString(hour) + ":" + StringUtil.getAddZeroString(minute));
                }
            }
        });

        adapter = new AddFullCutApt(this);
        // The adapter needs location to choose between local and server deletion, and activityId
        // for its edit and delete requests; without preData, activityId stays null.
        adapter.location = location;
        if(null!=preData){
            adapter.activityId = preData.activityId;
        }
        mBinding.list.setAdapter(adapter);

        // Only installs the refresh and load listeners and fetches nothing, so the first rows come
        // from the intent data through updateUI.
        refresh();
        updateUI();
    }

    private void updateUI(){

        if(null==preData){
            return;
        }

        /**初始化展示内容*/
        mBinding.title.setText(preData.activityName);

        // Times are shown as stored in preData; on save, sendRequestForAdd parses whatever text
        // the fields hold with DHMDateTimeFormat2.
        mBinding.startTime.setText(preData.startTime);
        mBinding.endTime.setText(preData.endTime);

        // A null or empty goods list leaves the adapter empty.
        if(null!=preData.storePromotionGoodsResponses && !preData.storePromotionGoodsResponses.isEmpty()){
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

                /**继续添加商品*/
                Intent intent = new Intent(mySelf, StoreFullCutAct.class);
                // The current rows go along as "data" so the picker screen knows what is already
                // chosen; "id" is added only when preData exists.
                intent.putExtra("location",location);
                intent.putExtra("type", 0);

                /**本地暂存数据*/
                List<CheckStock> copyData = adapter.getList();
                intent.putExtra("data", (Serializable) copyData);

                if(null!=preData){
                    intent.putExtra("id",preData.activityId);
                }

                // The picked goods come back in onActivityResult under REQUEST_OK.
                startActivityForResult(intent, REQUEST_OK);
            }
        });

        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendRequestForAdd();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_OK) {
            // RESULT_OK appends the returned goods after the rows already shown.
            if (resultCode == RESULT_OK){
                List<CheckStock> list = (List<CheckStock>) data.getSerializableExtra("data");

                adapter.addList(list);

            }else if(-3==resultCode){
                sendRequest(false);
            }else if(-4==resultCode){
                List<CheckStock> list = (List<CheckStock>) data.getSerializableExtra("data");
                adapter.updateLocal(list);
            }
        }
    }

    /**
     * Loads the goods of preData's activity. With isOnload false it clears the cursor and replaces
     * the list; with true it fetches the page after pageId and appends it.
     */
    public void sendRequest(final boolean isOnload) {

        // A new activity has nothing on the server, so the spinner is simply stopped.
        if(null==preData){
            /**本地数据*/
            mBinding.refreshLayout.swipeOver();
            return;
        }

        if (!isOnload) {
            pageId = null;
        }

        asyncHttp.addRequest(new GetPromotionInfoDetailsRequest("8",preData.activityId,pageId,new Response.Listener<PromotionInfoDetails>() {
            @Override
            public void onResponse(PromotionInfoDetails response) {
                mBinding.refreshLayout.swipeOver();

                List<CheckStock> list = ((PromotionInfo)response.data).storePromotionGoodsResponses;
                // The cursor moves only when the page has items. An empty page leaves pageId on
                // the last item, so the next load-more asks for the same position again.
                if(null!=list){
                    if(!list.isEmpty()){
                        pageId = list.get(list.size()-1).agid;
                    }
                }

                if(isOnload){
                    adapter.addList(((PromotionInfo)response.data).storePromotionGoodsResponses);
                }else{
                    adapter.setList(((PromotionInfo)response.data).storePromotionGoodsResponses);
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

    /**
     * 发起请求
     */
    private void sendRequestForAdd(){
        /**本地校验*/
        String title = mBinding.title.getText().toString().trim();
        String startTime = mBinding.startTime.getText().toString().trim();
        String endTime = mBinding.endTime.getText().toString().trim();

        // The checks run in order, and the first one that fails shows its toast and ends the save.
        if(TextUtils.isEmpty(title)){
            AToast.Show("请填写活动标题");
            return;
        }else if(TextUtils.isEmpty(startTime)){
            AToast.Show("请填写活动开始时间");
            return;
        }else if(TextUtils.isEmpty(endTime)){
            AToast.Show("请填写活动结束时间");
            return;
        }else if(DateUtil.string2long(startTime, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat())>=DateUtil.string2long(endTime, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat())){
            AToast.Show("活动开始时间必须早于结束时间");
            return;
        }

        // Only the create request carries the goods list; the update request below sends the
        // header fields and, when stopping, the status.
        if(0==location){
            GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity request = new GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity();
            request.activityName = title;
            request.startTime = startTime;
            request.endTime = endTime;
            request.type = "8";

            List<CheckStock> list = adapter.getList();

            request.storePromotionGoodsRequests = list;

            requestAddActivity(request);
        }else{
            final UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity request = new UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity();
            request.activityId = preData.activityId;
            request.activityName = title;
            request.endTime = endTime;
            request.startTime = startTime;
            request.type = "8";

            // status "0" is sent only when preData.status is 0, as it is during the stop button's
            // call; otherwise the field is left unset.
            if(0==preData.status){
                request.status = "0";
            }

            requestUpdateActivity(request);
        }
    }

    /**
     * Posts a new activity, showing the progress dialog until a response or an error arrives.
     */
    private void requestAddActivity(GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity request){

        progressDialog.show();
        asyncHttp.addRequest(new GeneratePromotionActivityRequest(request, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult response) {
                progressDialog.dismiss();

                // Result code 80030 brings up the overlap message. The user can cancel and stay,
                // or open OverLapAct with the returned data and opr "1".
                if(80030==response.resultCode){
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(Dialog.BUTTON_NEGATIVE, R.string.common_cancel, null)
                            .addButton(Dialog.BUTTON_POSITIVE, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog appDialog) {

                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr","1");
                                    intent.putExtra("data",response.getData());
                                    startActivity(intent);

                                    appDialog.dismiss();
                                    // After handing off to OverLapAct, this screen closes without
                                    // setting a result.
                                    finish();
                                }
                            })
                            .show();
                }else{

                    /**回退*/
                    setResult(RESULT_REFRESH);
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
     * Same flow as requestAddActivity but for an update; the overlap screen gets opr "3" instead
     * of "1".
     */
    private void requestUpdateActivity(UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity request){

        progressDialog.show();
        asyncHttp.addRequest(new UpdatePromotionActivityRequest(request, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult response) {
                progressDialog.dismiss();

                if(80030==response.resultCode){
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(Dialog.BUTTON_NEGATIVE, R.string.common_cancel, null)
                            .addButton(Dialog.BUTTON_POSITIVE, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog appDialog) {

                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr","3");
                                    intent.putExtra("data",response.getData());
                                    startActivity(intent);

                                    appDialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                }else{

                    /**回退*/
                    setResult(RESULT_REFRESH);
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
     * Pull-down reloads page one; load-more fetches the page after pageId.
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

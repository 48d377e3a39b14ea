/*
 * Builds or edits a promotion of type "9" with a title, a start time, an end time and a list of
 * goods, each good carrying "满x件打y折" tiers. onCreate reads the incoming PromotionInfo and the
 * location flag (0 new, 1 existing) before binding the layout. initView wires two date-time
 * pickers, the goods adapter and the paged pull-to-refresh list, then copies the incoming data
 * into the form. Goods come back from the picker and edit screens through onActivityResult, and
 * sendRequestForAdd validates the form and posts a create or an update request. pageId holds the
 * agid of the last loaded good and is the paging cursor shared by onCreate and sendRequest.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.add;

import android.app.Activity;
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
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.store.StoreFullCutDiscountAct;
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

/**
 * 新建/编辑满x件y折活动
 */
public class AddFullCutDiscountAct extends BaseActivity {

    /**
     * Bound in onCreate; every view access in this class goes through it.
     */
    private ActAddFullCutBinding mBinding;

    /**
     * Holds the goods list, which is passed to the goods picker and sent as the goods of a create
     * request.
     */
    private AddFullCutDiscountApt adapter;

    /**
     * One picker per field: the first writes startTime, the second writes endTime.
     */
    private PickerDialog yyyyMMDDPicker, yyyyMMDDPickerEndTime;

    /**
     * 上一分页标记
     */
    private String pageId;

    /**
     * 0:新建,1:编辑(指已存在的活动)
     */
    private int location;

    /**
     * 上一个界面传过来的数据
     */
    private PromotionInfo preData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The "data" extra is absent when creating, and every later branch on preData == null
        // treats that as a new activity.
        preData = (PromotionInfo) getIntent().getSerializableExtra("data");
        // Seeds the paging cursor with the agid of the last preloaded good, so the first load-more
        // continues after it; goods with agids a, b, c give pageId "c".
        if (preData != null && preData.storePromotionGoodsResponses != null && preData.storePromotionGoodsResponses.size() > 0) {
            pageId = preData.storePromotionGoodsResponses.get(preData.storePromotionGoodsResponses.size() - 1).agid;
        }
        // A missing "location" extra falls back to 0, the create mode.
        location = getIntent().getIntExtra("location", 0);

        // The flag and the binding are set before super.onCreate is called, and initToolbar then
        // runs against mBinding.titleBar.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_full_cut);
        super.onCreate(savedInstanceState);

        initToolbar();
    }

    /**
     * Builds the toolbar; the back icon is a 16dp square and returns RESULT_REFRESH even when
     * nothing was saved.
     */
    private void initToolbar() {
        ImageView back = new ImageView(this);
        back.setBackgroundResource(R.drawable.market_back);
        back.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16.0F), ViewUtils.dipToPx(this, 16.0F)));

        // The title depends on whether data was passed, not on location.
        String title = preData == null ? "新建满x件y折活动" : "满x件y折活动设置";
        ToolbarHelper helper = ToolbarHelper.build(this, mBinding.titleBar).setTitle(title)
                .setLeftCustomeView(back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_REFRESH);
                        finish();
                    }
                });

        if (location == 1) {//编辑已有活动时显示停止活动按钮
            helper.setTextBtn(4, "停止活动", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation dialog: -2 is cancel with no listener, -1 confirms the stop.
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("确定停止活动吗?")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    // Setting status to 0 makes sendRequestForAdd add status "0"
                                    // to the update request. The same title and time checks still
                                    // apply before the stop is sent. status is restored after,
                                    // so a rejected stop leaves no "0" for a later save.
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
        // Both pickers write "year.month.day hour:minute", passing every part except the year
        // through StringUtil.getAddZeroString.
        yyyyMMDDPicker = PickerViewUtil.getInstance().initYYYYMMDDPicker(mBinding.yyyymmdd);
        yyyyMMDDPicker.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean hasSelected, String year, String month, String day, String hour, String minute) {
                // A picker closed without a selection leaves the field's text as it was.
                if (hasSelected) {
                    mBinding.startTime.setText(year + "." + StringUtil.getAddZeroString(month) + "."
                            + StringUtil.getAddZeroString(day) + " "
                            + StringUtil.getAddZeroString(hour) + ":"
                            + StringUtil.getAddZeroString(minute));
                }
            }
        });

        yyyyMMDDPickerEndTime = PickerViewUtil.getInstance().initYYYYMMDDPicker(mBinding.yyyymmdd2);
        yyyyMMDDPickerEndTime.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean hasSelected, String year, String month, String day, String hour, String minute) {
                if (hasSelected) {
                    mBinding.endTime.setText(year + "." + StringUtil.getAddZeroString(month) + "."
                            + StringUtil.getAddZeroString(day) + " "
                            + StringUtil.getAddZeroString(hour) + ":"
                            + StringUtil.getAddZeroString(minute));
                }
            }
        });

        // location and activityId are set before the list uses the adapter, because its delete and
        // edit actions read them.
        adapter = new AddFullCutDiscountApt(this);
        adapter.location = location;
        if (preData != null) {
            adapter.activityId = preData.activityId;
        }
        mBinding.list.setAdapter(adapter);

        // Registers the refresh and load listeners, then fills the form from the incoming data.
        refresh();
        updateUI();
    }

    private void updateUI() {
        // A new activity has no stored fields, so the form stays empty.
        if (preData == null) {
            return;
        }
        mBinding.title.setText(preData.activityName);
        mBinding.startTime.setText(preData.startTime);
        mBinding.endTime.setText(preData.endTime);

        // Incoming goods are appended to the adapter; a null or empty list adds nothing.
        if (!(preData.storePromotionGoodsResponses == null || preData.storePromotionGoodsResponses.isEmpty())) {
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
                // Opens the goods picker with type 0 and the current adapter list; the activity id
                // is added only when editing an existing activity.
                Intent intent = new Intent(mySelf, StoreFullCutDiscountAct.class);
                intent.putExtra("location", location);
                intent.putExtra("type", 0);
                intent.putExtra("data", (Serializable) adapter.getList());
                if (preData != null) {
                    intent.putExtra("id", preData.activityId);
                }
                // The result arrives in onActivityResult under REQUEST_OK.
                startActivityForResult(intent, REQUEST_OK);
            }
        });

        mBinding.button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The save button and the toolbar's stop button both submit through
                // sendRequestForAdd.
                sendRequestForAdd();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_OK results are handled, and each result code takes a different path to
        // update the list.
        if (requestCode == REQUEST_OK) {
            if (resultCode == Activity.RESULT_OK) {//处于新建状态，新增商品成功，更新界面
                // RESULT_OK appends the returned goods locally without contacting the server.
                List<CheckStock> selectLists = (List<CheckStock>) data.getSerializableExtra("data");
                adapter.addList(selectLists);
            } else if (resultCode == RESULT_REFRESH) {//处于编辑状态，新增商品成功，刷新界面
                // RESULT_REFRESH reloads the first page, which resets pageId and replaces the
                // whole list.
                sendRequest(false);
            } else if (resultCode == RESULT_UPDATE) {//处于编辑状态，编辑该商品界面更新商品
                List<CheckStock> selectLists = (List<CheckStock>) data.getSerializableExtra("data");
                // RESULT_UPDATE copies the edited good's input into the row whose edit button was
                // tapped.
                adapter.updateLocal(selectLists);
            }
        }
    }

    /**
     * 进入界面后向服务器获取的数据
     */
    public void sendRequest(final boolean isOnload) {
        // Loads one page of goods; isOnload true appends the page after pageId, false loads the
        // first page and replaces the list. A new activity has nothing stored, so this only stops
        // the refresh indicator.
        if (preData == null) {
            mBinding.refreshLayout.swipeOver();
            return;
        }
        // Clearing the cursor makes the request start from the first page.
        if (!isOnload) {
            pageId = null;
        }
        GetPromotionInfoDetailsRequest request = new GetPromotionInfoDetailsRequest("9", preData.activityId, pageId, new Response.Listener<PromotionInfoDetails>() {

            @Override
            public void onResponse(PromotionInfoDetails response) {
                // Stops the indicator on both the success path and the error path, so a spinner is
                // not left running.
                mBinding.refreshLayout.swipeOver();
                List<CheckStock> selectLists = response.data.storePromotionGoodsResponses;
                // The cursor advances only on a non-empty page; an empty page keeps the old
                // pageId, so the next load-more asks from the same point.
                if (!(selectLists == null || selectLists.isEmpty())) {
                    pageId = selectLists.get(selectLists.size() - 1).agid;
                }
                if (isOnload) {
                    adapter.addList(response.data.storePromotionGoodsResponses);
                } else {
                    adapter.setList(response.data.storePromotionGoodsResponses);
                }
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

    /**
     * 提交内容
     */
    private void sendRequestForAdd() {
        // Checks run in order: title, then start time, then end time, then time order. The first
        // check that fails shows a toast and stops, so no request is sent.
        String title = mBinding.title.getText().toString().trim();
        String startTime = mBinding.startTime.getText().toString().trim();
        String endTime = mBinding.endTime.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            AToast.Show("请填写活动标题");
            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            AToast.Show("请填写活动开始时间");
            return;
        }

        if (TextUtils.isEmpty(endTime)) {
            AToast.Show("请填写活动结束时间");
            return;
        }

        // Both times are parsed with the same DHMDateTimeFormat2 pattern before they are compared.
        long startTimeInt = DateUtil.string2long(startTime, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat());
        long endTimeInt = DateUtil.string2long(endTime, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat());

        // Equal times are rejected as well, because the check uses >=.
        if (startTimeInt >= endTimeInt) {
            AToast.Show("活动开始时间必须早于结束时间");
            return;
        }

        // location 0 posts a new activity that carries the full local goods list. Otherwise an
        // update is sent for the existing activityId; it carries no goods list, since goods of an
        // existing activity change one at a time through the adapter.
        if (location == 0) {
            GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity model = new GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity();
            model.activityName = title;
            model.startTime = startTime;
            model.endTime = endTime;
            model.type = "9";
            model.storePromotionGoodsRequests = adapter.getList();

            requestAddActivity(model);
        } else {
            UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity model = new UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity();
            model.activityId = preData.activityId;
            model.activityName = title;
            model.endTime = endTime;
            model.startTime = startTime;
            model.type = "9";

            //停止活动时传status=0
            if (preData.status == 0) {
                model.status = "0";
            }
            requestUpdateActivity(model);
        }
    }

    /**
     * Posts the new activity with the progress dialog shown, and dismisses the dialog on every
     * response and on error. Result code 80030 offers to open OverLapAct with opr "1" and the
     * response data, then closes this screen; choosing cancel keeps the form as it is. Any other
     * code counts as success, returns RESULT_REFRESH and finishes.
     */
    private void requestAddActivity(GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity model) {
        progressDialog.show();
        asyncHttp.addRequest(new GeneratePromotionActivityRequest(model, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult response) {
                progressDialog.dismiss();
                if (response.resultCode == 80030) {//有活动冲突
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠！影响发布")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr", "1");
                                    intent.putExtra("data", response.getData());
                                    startActivity(intent);

                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                } else {
                    AToast.Show("满x件y折活动发布成功！");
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
     * Same flow as requestAddActivity for updates and for the stop action, but the conflict screen
     * gets opr "3" and the success toast is different.
     */
    private void requestUpdateActivity(UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity model) {
        progressDialog.show();
        asyncHttp.addRequest(new UpdatePromotionActivityRequest(model, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult response) {
                progressDialog.dismiss();
                if (response.resultCode == 80030) {//有活动冲突
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠！影响发布")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr", "3");
                                    intent.putExtra("data", response.getData());
                                    startActivity(intent);

                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                } else {
                    AToast.Show("活动设置更新成功！");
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
     * Pull-down reloads the first page through sendRequest(false); loading more appends the next
     * page through sendRequest(true).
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

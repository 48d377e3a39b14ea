/*
 * Screen for creating or editing a buy-and-give promotion: a title, a start and end time, and a
 * list of goods pairs. A "location" of 0 means a new activity, built locally and sent in one
 * create request; 1 means an existing one (passed in as "data"), where goods are saved elsewhere
 * and the list is reloaded from the server. SaleGiveAddApt shows the pairs and calls back into
 * sendRequestUpdateUI after a server delete. Goods edited in AddGoodsAct come back through
 * onActivityResult. Paging keeps a pageId cursor: the agid of the last loaded item.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.add;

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
import com.prinorio.cooperate.databinding.ActAddSaleGiveActivityBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.shopset.component.PickerDialog;
import com.prinorio.cooperate.main.activity.shopset.component.PickerViewUtil;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.addGoods.AddGoodsAct;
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

import java.util.List;

/**
 * 类名称： SaleGiveAddAct
 * 类描述： 添加满减赠送规则
 */
public class SaleGiveAddAct extends BaseActivity {
    private ActAddSaleGiveActivityBinding mBinding;
    /**
     * One picker per time field; each writes "year.month.day hour:minutes" into its own text view,
     * and sendRequest parses that text back for the order check.
     */
    private PickerDialog yyyyMMDDPicker, yyyyMMDDPickerEndTime;
    private SaleGiveAddApt adapter;
    /**
     * The activity being edited, or null when creating; the stop button, the initial fill and
     * every server reload depend on it being non-null.
     */
    private PromotionInfo preData;
    /**
     * Paging cursor: the agid of the last item loaded so far, sent so the server returns the next
     * page; null asks for the first page.
     */
    private String pageId;
    private int location;//0新增1编辑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These fields are set before super.onCreate so they are in place for any setup the base
        // class runs from there. The binding is built first because initView and initAction read
        // it.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_sale_give_activity);
        preData = (PromotionInfo) getIntent().getSerializableExtra("data");
        if (preData != null && preData.storePromotionGoodsResponses != null && preData.storePromotionGoodsResponses.size() > 0) {
            // Seeds the cursor from the items passed in, so the first load-more continues after
            // them instead of repeating them.
            pageId = preData.storePromotionGoodsResponses.get(preData.storePromotionGoodsResponses.size() - 1).agid;
        }
        location = getIntent().getIntExtra("location", 0);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    private void initToolbar() {
        ImageView imag = new ImageView(this);
        imag.setBackgroundResource(R.drawable.market_back);
        imag.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
        ToolbarHelper helper = ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("新增买赠商品/组合")
                .setLeftCustomeView(imag, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving through the back icon still returns RESULT_REFRESH, so the
                        // caller reloads even when nothing was saved.
                        Intent intent = new Intent();
                        setResult(RESULT_REFRESH, intent);
                        finish();
                    }
                });

        // Stopping only makes sense for an activity that already exists, so the button is added
        // only when preData is present.
        if (preData != null) {
            helper.setTextBtn(4, "停止活动", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("确定停止活动吗?")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    // The 0 goes into this submit only: it is restored after, so
                                    // a submit rejected by the checks leaves no stop behind.
                                    int oldStatus = preData.status;
                                    preData.status = 0;
                                    sendRequest();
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
            public void OnPickerDialogSelected(boolean isSet, String year, String month, String day,
                                               String hour, String minutes) {
                if (isSet) {
                    // Each part goes through StringUtil.getAddZeroString; the text has to match
                    // DHMDateTimeFormat2, which sendRequest uses to parse it.
                    mBinding.startTime.setText(year + "." + StringUtil.getAddZeroString(month) + "." + StringUtil.getAddZeroString(day) + " " + StringUtil.getAddZeroString(hour) + ":" + StringUtil.getAddZeroString(minutes));
                }
            }
        });

        yyyyMMDDPickerEndTime = PickerViewUtil.getInstance().initYYYYMMDDPicker(mBinding.yyyymmdd2);
        yyyyMMDDPickerEndTime.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean isSet, String year, String month, String day,
                                               String hour, String minutes) {
                if (isSet) {
                    mBinding.endTime.setText(year + "." + StringUtil.getAddZeroString(month) + "." + StringUtil.getAddZeroString(day) + " " + StringUtil.getAddZeroString(hour) + ":" + StringUtil.getAddZeroString(minutes));
                }
            }
        });
        // The adapter gets the mode and activity id so its delete and edit buttons can choose
        // between local changes and server calls.
        adapter = new SaleGiveAddApt(this);
        adapter.location = location;
        if (preData != null)
            adapter.activityId = preData.activityId;
        mBinding.list.setAdapter(adapter);
        if (preData != null) {
            updateUI();
        }
        // Registers the pull listeners only; nothing is fetched here, and the first list comes
        // from preData.
        refresh();
    }

    /**
     * Fills the form from the passed-in activity; its goods become the adapter's first page.
     */
    private void updateUI() {
        mBinding.title.setText(preData.activityName);
        mBinding.startTime.setText(preData.startTime);
        mBinding.endTime.setText(preData.endTime);
        if (preData.storePromotionGoodsResponses != null && !preData.storePromotionGoodsResponses.isEmpty()) {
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
                Intent intent = new Intent(mySelf, AddGoodsAct.class);
                intent.putExtra("location", location);
                // type 0 asks AddGoodsAct for a new pair; the adapter's edit button sends type 1
                // with the row's data.
                intent.putExtra("type", 0);
                if (preData != null) {
                    intent.putExtra("id", preData.activityId);
                }
                startActivityForResult(intent, REQUEST_OK);
            }
        });
        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_OK && resultCode == Activity.RESULT_OK) {
            List<CheckStock> list = (List<CheckStock>) data.getSerializableExtra("data");
            // In edit mode the list is reloaded from page one rather than merged locally, so the
            // returned list is used only when creating. There, type 0 appends the new pairs and
            // type 1 overwrites the row the adapter remembered as currentIndex, using the first
            // element.
            if (location == 1) {
                sendRequestUpdateUI(false);
            } else {
                if (data.getIntExtra("type", 0) == 0)
                    adapter.addList(list);
                else
                    adapter.updateUI(list.get(0));
            }
        }
    }

    //确定提交
    private void sendRequest() {
        // Checks run in order and stop at the first failure, each with its own toast: title, start
        // time, end time, then order.
        String name = mBinding.title.getText().toString().trim();
        String startTime = mBinding.startTime.getText().toString().trim();
        String endTime = mBinding.endTime.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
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
        // Uses >=, so equal start and end times are rejected as well as reversed ones.
        if (DateUtil.string2long(startTime, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat())
                >= DateUtil.string2long(endTime, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat())) {
            AToast.Show("活动开始时间必须早于结束时间");
            return;
        }
        if (location == 0) {
            // A new activity is sent with its whole goods list from the adapter; type "4" is the
            // same type used for the detail query and for goods deletes.
            GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity request = new GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity();
            request.activityName = name;
            request.startTime = startTime;
            request.endTime = endTime;
            request.type = "4";
            request.storePromotionGoodsRequests = adapter.getList();
            requestAddActivity(request);
        } else {
            // The update request carries no goods list, because in edit mode goods are changed one
            // at a time through AddGoodsAct and sendDel. status is set only when the stop flow has
            // set preData.status to 0.
            UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity request = new UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity();
            request.activityId = preData.activityId;
            request.activityName = name;
            request.endTime = endTime;
            request.startTime = startTime;
            request.type = "4";
            if (preData.status == 0) {
                request.status = "0";
            }
            requestUpdateActivity(request);
        }
    }

    //新增活动
    private void requestAddActivity(GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity request) {
        progressDialog.show();
        asyncHttp.addRequest(new GeneratePromotionActivityRequest(request, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult model) {
                progressDialog.dismiss();
                // Result code 80030 opens the overlap dialog shown here instead of closing.
                // Choosing to handle it opens OverLapAct with the returned data and opr "1", sets
                // RESULT_REFRESH and closes this screen. Cancel leaves the form open so it can be
                // changed and sent again.
                if (model.resultCode == 80030) {
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr", "1");
                                    intent.putExtra("data", model.getData());
                                    startActivity(intent);
                                    dialog.dismiss();
                                    setResult(RESULT_REFRESH);
                                    finish();
                                }
                            })
                            .show();
                } else {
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

    //更新活动
    private void requestUpdateActivity(UpdatePromotionActivityRequest.RequestOfUpdatePromotionActivity request) {
        progressDialog.show();
        asyncHttp.addRequest(new UpdatePromotionActivityRequest(request, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult model) {
                progressDialog.dismiss();
                // Same overlap handling as the create path, but OverLapAct gets opr "3". This
                // screen then closes without setting a result.
                if (model.resultCode == 80030) {
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr", "3");
                                    intent.putExtra("data", model.getData());
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                } else {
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

    //获取满减赠送商品（刷新或分页加载）
    public void sendRequestUpdateUI(final boolean isOnload) {
        // A new activity has no id to query yet and its goods exist only in the adapter, so the
        // pull spinner is just stopped.
        if (preData == null) {
            mBinding.refreshLayout.swipeOver();
            return;
        }
        if (!isOnload)
            pageId = null;
        asyncHttp.addRequest(new GetPromotionInfoDetailsRequest("4", preData.activityId, pageId, new Response.Listener<PromotionInfoDetails>() {
            @Override
            public void onResponse(PromotionInfoDetails response) {
                // The spinner is stopped first, whatever the outcome, so the refresh layout never
                // stays busy after a response.
                mBinding.refreshLayout.swipeOver();
                List<CheckStock> list = ((PromotionInfo) response.data).storePromotionGoodsResponses;
                // An empty or missing page leaves pageId unchanged, so a later load-more asks
                // again from the same point.
                if (list != null && !list.isEmpty()) {
                    pageId = list.get(list.size() - 1).agid;
                }
                if (isOnload) {
                    adapter.addList(((PromotionInfo) response.data).storePromotionGoodsResponses);
                } else {
                    adapter.setList(((PromotionInfo) response.data).storePromotionGoodsResponses);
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

    //刷新加载
    private void refresh() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lead_gray);
        mBinding.refreshLayout.setOffsetPosition(0);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequestUpdateUI(false);
            }
        });
        mBinding.refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                sendRequestUpdateUI(true);
            }
        });
    }
}

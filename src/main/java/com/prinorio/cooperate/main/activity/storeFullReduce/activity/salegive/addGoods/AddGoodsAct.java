/*
 * Lets the user build or edit a list of buy-and-give goods pairs for a promotion. Each row holds a
 * bought item (sgiid, quantity) and a given item (sendSgiid, sendQuantity), and AddGoodsApt
 * displays the rows. Intent extras choose the flow: with location 0 the rows go back to the caller
 * as a Serializable result; otherwise they are sent to the server as an add (type 0) or an update
 * (type 1). When no starting row is passed in, the list keeps a trailing empty row: check() skips
 * it while validating, and onActivityResult appends a fresh one whenever the last row becomes
 * complete. Goods are picked in another screen, whose result comes back through onActivityResult
 * into the adapter.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.addGoods;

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
import com.prinorio.cooperate.databinding.ActAddGoodsBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap.OverLapAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.post.AddPromotionGoodsRequest;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;
import com.prinorio.cooperate.request.promotion.put.UpdatePromotionGoodsRequest;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.request.CodeError;
import com.prinorio.library.request.Result;

import java.io.Serializable;
import java.util.List;

public class AddGoodsAct extends BaseActivity {
    private ActAddGoodsBinding mBinding;
    private AddGoodsApt adapter;
    /**
     * Row passed in as the "data" extra; when present it becomes the only starting row and no
     * trailing empty row is added.
     */
    private CheckStock preData;

    /**
     * Non-zero sends the rows to the server when done; 0 only hands them back to the caller in the
     * result.
     */
    private int location;
    /**
     * 1 means edit and any other value means add; it picks the done-button path and is echoed back
     * as the "type" result extra.
     */
    private int type;
    private String activityId;

    @Override
    protected void initView() {
        // The adapter gets activityId before any row is bound, because its picker launch forwards
        // it and derives the picker's mode from it.
        adapter = new AddGoodsApt(this);
        adapter.activityId = activityId;
        mBinding.list.setAdapter(adapter);
        // Without a starting row the list begins with one empty row, whose add icons open the
        // picker.
        if (preData == null) {
            addEmptyItem();
        } else {
            adapter.getList().add(preData);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useBinding = true;

        // The binding and the extras are set before super.onCreate, so preData, location, type and
        // activityId are already filled when the base class does its setup.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_goods);
        preData = (CheckStock) getIntent().getSerializableExtra("data");
        location = getIntent().getIntExtra("location", 0);
        type = getIntent().getIntExtra("type", 0);
        activityId = getIntent().getStringExtra("id");

        super.onCreate(savedInstanceState);

        initToolbar();
    }

    private void initToolbar() {
        ImageView back = new ImageView(this);
        back.setBackgroundResource(R.drawable.market_back);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16));
        back.setLayoutParams(params);

        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("新增买赠商品")
                .setLeftCustomeView(back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Leaving by the back icon reports RESULT_REFRESH with an empty intent,
                        // whatever was edited.
                        setResult(RESULT_REFRESH, intent);
                        finish();
                    }
                })
                .setTextBtn(4, "完成选品设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Four paths: with location 0, edit returns all rows unchecked and add
                        // validates first; otherwise edit calls requestUpdate and add validates
                        // and then calls requestAddGoods.
                        if (location == 0) {
                            if (type == 1) {
                                // 改
                                Intent intent = new Intent();
                                intent.putExtra("type", 1);
                                intent.putExtra("data", (Serializable) adapter.getList());
                                setResult(-1, intent);
                                finish();
                            } else if (check()) {
                                // 新
                                Intent intent = new Intent();
                                List<CheckStock> stocks = adapter.getList();
                                intent.putExtra("type", 0);
                                // The last row is dropped before returning. With no preData this
                                // is the empty row, kept at the end because onActivityResult
                                // appends a new one whenever the last row is completed. The
                                // removal is made on the adapter's own list.
                                stocks.remove(stocks.size() - 1);
                                intent.putExtra("data", (Serializable) stocks);
                                setResult(-1, intent);
                                finish();
                            }
                        } else {
                            if (type == 1) {
                                requestUpdate();
                            } else {
                                if (check()) {
                                    requestAddGoods();
                                }
                            }
                        }
                    }
                });
    }

    private boolean check() {
        return check(false);
    }

    /**
     * A row passes only when both sgiid and sendSgiid are non-empty. The last row is counted only
     * if it has either id, so the trailing empty row is ignored but a half-filled last row fails.
     * silent suppresses the toast so that onActivityResult can test quietly.
     */
    private boolean check(boolean silent) {
        List<CheckStock> stocks = adapter.getList();
        int len = stocks.size();
        // Needs at least one row: initView always adds one, and the adapter offers no delete on
        // the last row.
        CheckStock stock = stocks.get(len - 1);
        if (checkSgiid(stock.sgiid) || checkSgiid(stock.sendSgiid)) {
        } else {
            len--;
        }
        // Example: rows [A with both ids, B with only sgiid] keep len at 2, B fails the give
        // check, and the toast names item 2, because the index is shown 1-based.
        for (int i = 0; i < len; i++) {
            CheckStock item = stocks.get(i);
            if (!checkSgiid(item.sgiid)) {
                if (!silent) {
                    AToast.Show("第" + (i + 1) + "个商品请选择买的商品");
                }
                return false;
            }
            if (!checkSgiid(item.sendSgiid)) {
                if (!silent) {
                    AToast.Show("第" + (i + 1) + "个商品请选择赠的商品");
                }
                return false;
            }
        }
        return true;
    }

    private boolean checkSgiid(String sgiid) {
        // True only for a non-null, non-empty id.
        return sgiid != null && !TextUtils.isEmpty(sgiid);
    }

    private void addEmptyItem() {
        CheckStock stock = new CheckStock();
        adapter.getList().add(stock);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; the adapter writes the picked goods into the
        // row and slot it remembered when it opened the picker.
        if (requestCode == REQUEST_OK && resultCode == -1) {
            CheckStock stock = (CheckStock) data.getSerializableExtra("data");
            adapter.updateUI(stock);

            List<CheckStock> list = adapter.getList();
            // A new empty row is appended only in the add flow without preData, and only when
            // every counted row has both ids. The last row must have a buy id to be counted, and
            // check(true) then also requires its give id.
            if (preData == null && check(true) && checkSgiid(list.get(list.size() - 1).sgiid)) {
                addEmptyItem();
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void requestAddGoods() {
        final List<CheckStock> list = adapter.getList();
        if (preData == null) {
            // Without preData the trailing empty row is removed from the adapter's list before the
            // rows are sent.
            list.remove(list.size() - 1);
        }
        AddPromotionGoodsRequest.RequestOfAddPromotionGoods data = new AddPromotionGoodsRequest.RequestOfAddPromotionGoods();
        data.type = "4";
        data.activityId = activityId;
        data.storePromotionGoodsRequests = list;
        asyncHttp.addRequest(ProtocolUtil.createAddPromotionGoodsRequest(data,
                new Response.Listener<GeneratePromotionActivityResult>() {
                    @Override
                    public void onResponse(final GeneratePromotionActivityResult response) {
                        // The progress dialog is dismissed on both the success and the error path.
                        progressDialog.dismiss();
                        // Result code 80030 replaces the normal return with a dialog. Going on
                        // opens OverLapAct with the returned data and opr "2" and finishes this
                        // screen; cancel leaves the screen open.
                        if (response.resultCode == 80030) {
                            AppDialog.createAppDialog(mySelf)
                                    .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                                    .addButton(-2, R.string.common_cancel, null)
                                    .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                        @Override
                                        public void onDialogClick(AppDialog dialog) {
                                            Intent intent = new Intent(mySelf, OverLapAct.class);
                                            intent.putExtra("data", response.getData());
                                            intent.putExtra("opr", "2");
                                            startActivity(intent);
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                        } else {
                            // Otherwise the sent rows go back with type 0 and result -1
                            // (RESULT_OK).
                            Intent intent = new Intent();
                            intent.putExtra("data", (Serializable) list);
                            intent.putExtra("type", 0);
                            setResult(-1, intent);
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

    private void requestUpdate() {
        final List<CheckStock> list = adapter.getList();
        // Only the first row is sent, with both quantities turned into strings.
        final CheckStock stock = list.get(0);
        UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods data =
                new UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods();
        data.sgiid = stock.sgiid;
        data.quantity = "" + stock.quantity;
        data.sendSgiid = stock.sendSgiid;
        data.sendQuantity = "" + stock.sendQuantity;
        data.agid = stock.agid;
        data.activityId = activityId;
        data.type = "4";
        asyncHttp.addRequest(ProtocolUtil.createUpdatePromotionGoodsRequest(data,
                new Response.Listener<Result>() {
                    @Override
                    public void onResponse(Result response) {
                        progressDialog.dismiss();
                        Intent intent = new Intent();
                        // The result carries the whole list with type 1, the same shape as the
                        // local edit path.
                        intent.putExtra("data", (Serializable) list);
                        intent.putExtra("type", 1);
                        setResult(-1, intent);
                        finish();
                    }
                }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }

            @Override
            public boolean onCodeError(final CodeError codeError) {
                if (codeError.getResultCode() == 80030 && codeError.getResult() != null && codeError.getResult() instanceof GeneratePromotionActivityResult) {
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr", "4");
                                    intent.putExtra("data",
                                            ((GeneratePromotionActivityResult) codeError.getResult()).getData());
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                    return true;
                }
                return super.onCodeError(codeError);
            }
        }));
    }
}

/*
 * Lets the user set rising count and amount tiers for a list of CheckStock goods passed in by
 * intent, then either returns the edited list to the caller or sends it to the server. onCreate
 * reads the list and the type, location and id extras. initView hands the list and type to
 * EditFullCutApt, which edits the tiers in place on the same objects. The toolbar's right button
 * runs checkArgs and, only if every tier passes, rightTitleClick, which either returns a result or
 * calls sendAdd or sendUpdate. Both network paths show progressDialog, open OverLapAct when the
 * server reports result code 80030, and otherwise finish with RESULT_REFRESH.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.edit;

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
import com.prinorio.cooperate.databinding.ActFullCutEditBinding;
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

/**
 * 满减活动设置商品。
 * 件数须大于1小于100，减元须大于0小于1000，且各阶梯须递增
 */

public class EditFullCutAct extends BaseActivity {


    ActFullCutEditBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Intent extras are read into fields first; initView later passes type to the adapter and
        // saveDate as its list. Missing int extras default to 0.
        saveDate = (List<CheckStock>) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", 0);
        location = getIntent().getIntExtra("location", 0);
        activityId = getIntent().getStringExtra("id");
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_full_cut_edit);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    private void initToolbar() {
        // A 16dp back icon is built in code for the toolbar's left side; tapping it finishes
        // without setting a result.
        ImageView iv = new ImageView(this);
        iv.setBackgroundResource(R.drawable.market_back);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16.0F), ViewUtils.dipToPx(this, 16.0F));
        iv.setLayoutParams(layoutParams);
        ToolbarHelper
                .build(this, mBinding.titleBar)
                .setTitle("设置商品")
                .setLeftCustomeView(iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTextBtn(4, "完成选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button acts only when checkArgs accepts every product; otherwise
                        // checkArgs has already shown a toast naming the product.
                        if (checkArgs())
                            rightTitleClick();
                    }
                });
    }

    /**
     * Draws one row per product and writes edits straight into the CheckStock objects of saveDate,
     * so adapter.getList() returns the edited data.
     */
    EditFullCutApt adapter;
    List<CheckStock> saveDate;
    /**
     * type 0 selects sendAdd or RESULT_FINISH, other values sendUpdate or RESULT_UPDATE; location
     * 0 returns the list to the caller, other values send it to the server with activityId.
     */
    private int type;
    private int location;
    private String activityId;

    @Override
    protected void initView() {
        // The adapter's type is set before the list is attached, because it decides whether each
        // row shows its delete button.
        adapter = new EditFullCutApt(this);
        adapter.type = type;
        mBinding.list.setAdapter(adapter);
        adapter.setList(saveDate);
    }

    /**
     * With location 0 the whole edited list goes back under the key data, and no request is made;
     * any other location posts to the server instead.
     */
    private void rightTitleClick() {
        if (location == 0) {
            if (type == 0) {
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) adapter.getList());
                setResult(RESULT_FINISH, intent);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) adapter.getList());
                setResult(RESULT_UPDATE, intent);
                finish();
            }
        } else {
            if (type == 0) {
                sendAdd();
            } else {
                sendUpdate();
            }
        }
    }

    /**
     * Walks every product and its tiers and returns false at the first bad value, after a toast
     * with the product's 1-based index. Each tier needs a whole count from 2 to 99 and an amount
     * above 0 and below 1000, and both must rise strictly from tier to tier. An empty list passes.
     */
    private boolean checkArgs() {

        List<CheckStock> set = adapter.getList();

        for (int i = 0; i < set.size(); i++) {
            CheckStock.Input input = set.get(i).getInputObject();

            if (input == null) {
                AToast.Show("第" + (i + 1) + "个商品输入数据不能为空!");
                return false;
            }

            // full reduce
            int lastFull = 0;
            double lastReduce = 0;
            for (int j = 0; j < input.fullReduce.size(); j++) {
                CheckStock.Mode item = input.fullReduce.get(j);

                if (item.full == null || item.reduce == null || item.full.isEmpty() || item.reduce.isEmpty()) {
                    AToast.Show("第" + (i + 1) + "个商品输入数据不能为空!");
                    return false;
                }

                int full;
                try {
                    full = Integer.parseInt(item.full);
                    // The first tier only seeds lastFull; later tiers must be strictly larger.
                    // Example: counts 2, 5, 5 fail at the third tier because 5 is not greater than
                    // 5.
                    if (j == 0) {
                        lastFull = full;
                    } else {
                        if (full > lastFull) {
                            lastFull = full;
                        } else {
                            AToast.Show("第" + (i + 1) + "个商品输入的件数必须是递增阶梯");
                            return false;
                        }
                    }
                    // The range test runs after the order test, so counts 3 then 1 show the order
                    // message, not the range message. A count of 1 or 100 fails here.
                    if (full <= 1 || full > 99) {
                        AToast.Show("第" + (i + 1) + "个商品输入的件数必须是大于1小于100之间的数");
                        return false;
                    }
                } catch (Exception e) {
                    // Integer.parseInt throws on text or decimals such as 2.5, which are reported
                    // as invalid input.
                    AToast.Show("第" + (i + 1) + "个商品输入数据不合法");
                    return false;
                }


                double reduce;
                try {
                    // Amounts parse as doubles, so 9.5 is accepted. Example: 10 then 30 passes; 30
                    // then 30 fails the rising rule; 0 or 1000 fails the range.
                    reduce = Double.parseDouble(item.reduce);
                    if (j == 0) {
                        lastReduce = reduce;
                    } else {
                        if (reduce <= lastReduce) {
                            AToast.Show("第" + (i + 1) + "个商品输入的减元必须是递增阶梯");
                            return false;
                        }
                        lastReduce = reduce;
                    }

                    if (reduce <= 0 || reduce >= 1000) {
                        AToast.Show("第" + (i + 1) + "个商品输入的减元必须是大于0小于1000之间的数");
                        return false;
                    }
                } catch (Exception e) {
                    AToast.Show("第" + (i + 1) + "个商品输入数据不合法");
                    return false;
                }

            }

        }


        return true;
    }

    /**
     * Posts every product in the adapter list with promotion type 8 and the activity id. Result
     * code 80030 in a successful response means some goods overlap other activities: cancel keeps
     * this screen open, while the other button opens OverLapAct with opr 2 and the response data
     * and closes this screen. Any other response finishes with RESULT_REFRESH.
     */
    private void sendAdd() {

        progressDialog.show();
        AddPromotionGoodsRequest.RequestOfAddPromotionGoods input = new AddPromotionGoodsRequest.RequestOfAddPromotionGoods();
        input.type = "8";
        input.activityId = activityId;
        input.storePromotionGoodsRequests = adapter.getList();
        AddPromotionGoodsRequest req = ProtocolUtil.createAddPromotionGoodsRequest(input, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult response) {
                progressDialog.dismiss();
                if (response.resultCode == 80030) {

                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog appDialog) {
                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr", "2");
                                    intent.putExtra("data", response.getData());
                                    startActivity(intent);
                                    appDialog.dismiss();
                                    finish();
                                }
                            })
                            .show();


                } else {
                    setResult(RESULT_REFRESH);
                    finish();
                }
            }
        }, new CodeErrorListener(mySelf) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress dialog is closed before the error goes to CodeErrorListener's
                // default handling.
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        });
        asyncHttp.addRequest(req);
    }

    /**
     * Sends only the first product in the list, identified by its agid, with promotion type 8.
     */
    private void sendUpdate() {
        progressDialog.show();
        CheckStock item = adapter.getList().get(0);
        UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods input = new UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods();
        input.agid = item.agid;
        input.activityId = activityId;
        // changeInput runs before item.input is read, so the request carries whatever that call
        // leaves in input.
        item.changeInput();
        input.input = item.input;
        input.type = "8";
        UpdatePromotionGoodsRequest req = ProtocolUtil.createUpdatePromotionGoodsRequest(input, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                progressDialog.dismiss();
                AToast.Show("修改成功");
                setResult(RESULT_REFRESH);
                finish();
            }
        }, new CodeErrorListener(mySelf) {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }

            @Override
            public boolean onCodeError(final CodeError codeError) {
                // On this path code 80030 arrives as a code error; when its payload is a
                // GeneratePromotionActivityResult the same overlap dialog shows, with opr 4, and
                // returning true marks it handled. Other code errors get the default handling.
                if (codeError.getResultCode() == 80030 && codeError.getResult() != null && codeError.getResult() instanceof GeneratePromotionActivityResult) {

                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog appDialog) {
                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr", "4");
                                    intent.putExtra("data", ((GeneratePromotionActivityResult) codeError.getResult()).getData());
                                    startActivity(intent);
                                    appDialog.dismiss();
                                    finish();
                                }
                            })
                            .show();

                    return true;

                }
                return super.onCodeError(codeError);
            }
        });
        asyncHttp.addRequest(req);
    }
}

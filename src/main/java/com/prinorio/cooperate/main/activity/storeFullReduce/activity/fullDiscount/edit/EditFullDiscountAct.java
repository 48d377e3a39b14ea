/*
 * Shows the goods handed in through the intent as an editable list where each item gets a piece
 * count and a discount, and checks those inputs before going on. After the check passes, it either
 * returns the edited list to the caller or sends it to the server. When `location` is 0 the list
 * goes back as an activity result; any other value sends an add request (`type` 0) or an update
 * request (any other `type`). A time-overlap code of 80030 from the server opens a dialog that can
 * lead to `OverLapAct`.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.edit;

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
import com.prinorio.cooperate.databinding.ActFullDiscountEditBinding;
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

public class EditFullDiscountAct extends BaseActivity {
    /**
     * Goods list read from the "data" extra and handed to the adapter, whose list is what gets
     * validated, returned or sent.
     */
    List<CheckStock> saveDate;
    /**
     * 0 selects the add path and any other value the update path; the adapter also gets this value
     * and hides its delete button when it is 1.
     */
    private int type;
    /**
     * 0 means hand the edited list back to the caller without a request; any other value sends it
     * to the server.
     */
    private int location;
    /**
     * Promotion activity id from the "id" extra, copied into both the add and the update requests.
     */
    private String activityId;
    ActFullDiscountEditBinding mBinding;
    EditFullDiscountApt adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All extras, the binding flag and the content view are set up before super.onCreate, and
        // `initView` reads `type`, `saveDate` and `mBinding.list`, so these fields must be filled
        // before it runs.
        saveDate = (List<CheckStock>) (getIntent().getSerializableExtra("data"));
        type = getIntent().getIntExtra("type", 0);
        location = getIntent().getIntExtra("location", 0);
        activityId = getIntent().getStringExtra("id");
        this.useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_full_discount_edit);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    private void initToolbar() {
        ImageView back = new ImageView(this);
        back.setBackgroundResource(R.drawable.market_back);
        back.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16),
                ViewUtils.dipToPx(this, 16)));
        // The text button on the right only moves on when `checkArgs` returns true, so nothing is
        // returned or sent while any row is invalid.
        ToolbarHelper.build(this, mBinding.titleBar).setTitle("设置商品")
                .setLeftCustomeView(back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTextBtn(4, "完成选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkArgs()) {
                            rightTitleClick();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        adapter = new EditFullDiscountApt(this);
        adapter.type=type;
        mBinding.list.setAdapter(adapter);
        adapter.setList(saveDate);
    }

    /**
     * With location 0, type 0 returns the list with `RESULT_FINISH` and any other type with
     * `RESULT_UPDATE`. With a non-zero location, type 0 calls `sendAdd` and any other type calls
     * `sendUpdate`.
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
     * Checks rows in order and stops at the first bad one, showing a toast with its 1-based index.
     * For example, a number of "5" with a discount of "8." is stored back as "8" and passes. A
     * discount of "0" fails, and so do numbers of "1", "100" or "2.5".
     */
    private boolean checkArgs() {
        List<CheckStock> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            CheckStock.Input input = list.get(i).getInputObject();
            if(input.number==null||input.discount==null||input.number.isEmpty()||input.discount.isEmpty()){

                AToast.Show("第" + (i+1) + "个商品输入数据不能为空!");
                return false;
            }
            // A trailing dot is removed and written back into the row's input, so the trimmed
            // value is what later gets returned or sent.
            if (input.discount.endsWith(".")) {
                input.discount=input.discount.substring(0,input.discount.length()-1);
            }

            if (input.discount.equals("0") || input.discount.equals("0.0")||input.discount.equals("0.")) {
                AToast.Show("第" + (i+1) + "个商品输入的折扣必须是大于0小于10之间的数");
                return false;
            }
            // `parseInt` throws for non-integers and for values beyond int range; both land in the
            // catch and are reported as invalid data.
            try {
                int j = Integer.parseInt(input.number);
                if (j <= 1 || j > 99) {
                    AToast.Show("第" + (i+1) + "个商品输入的件数必须是大于1小于100之间的数");
                    return false;
                }
            } catch (Exception e) {
                AToast.Show("第" + (i+1) + "个商品输入数据不合法");
                return false;
            }

        }
        return true;
    }

    /**
     * Sends every row of the adapter's list in one add request. The progress dialog is dismissed
     * on both the success and the error path.
     */
    private void sendAdd() {
        progressDialog.show();
        AddPromotionGoodsRequest.RequestOfAddPromotionGoods addPromotionGoods = new AddPromotionGoodsRequest.RequestOfAddPromotionGoods();
        addPromotionGoods.type = "7";
        addPromotionGoods.activityId = activityId;
        addPromotionGoods.storePromotionGoodsRequests = adapter.getList();
        asyncHttp.addRequest(ProtocolUtil.createAddPromotionGoodsRequest(addPromotionGoods, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult response) {
                progressDialog.dismiss();
                // Here the overlap code arrives inside a normal response, not as an error.
                // Choosing "go deal" opens `OverLapAct` with opr "2" and the response data, and
                // this screen then finishes without setting a result.
                if (response.resultCode == 80030) {//有重叠
                    AppDialog.createAppDialog(mySelf).addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr", "2");
                                    intent.putExtra("data", response.getData());
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                } else {
                    // Any other result code counts as success, and the caller is told to refresh.
                    setResult(RESULT_REFRESH);
                    finish();
                }
            }
        }, new CodeErrorListener(mySelf) {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    /**
     * Only the first row is sent, which assumes the update path is entered with at least one item
     * in the list.
     */
    private void sendUpdate() {
        progressDialog.show();
        CheckStock stock = adapter.getList().get(0);
        UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods updatePromotionGoods = new UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods();
        updatePromotionGoods.agid = stock.agid;
        updatePromotionGoods.activityId = activityId;
        // `changeInput` is called before `stock.input` is copied into the request, so the request
        // carries whatever that call leaves in `input`.
        stock.changeInput();
        updatePromotionGoods.input = stock.input;
        updatePromotionGoods.type = "7";
        asyncHttp.addRequest(ProtocolUtil.createUpdatePromotionGoodsRequest(updatePromotionGoods, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result result) {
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
                // On update, the overlap code comes back as a code error. It is handled here only
                // when the attached result is a `GeneratePromotionActivityResult`, and then opr
                // "4" is passed.
                if (codeError.getResultCode() == 80030 && codeError.getResult() != null && codeError.getResult() instanceof GeneratePromotionActivityResult) {//有重叠
                    AppDialog.createAppDialog(mySelf).addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr", "4");
                                    intent.putExtra("data", ((GeneratePromotionActivityResult) codeError.getResult()).getData());
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                    // Returning true marks the code error as handled here; any other code goes to
                    // the default handling below.
                    return true;
                }
                return super.onCodeError(codeError);
            }
        }));


    }
}

/*
 * Lets the user set a restricted count and a special price for each goods entry passed in through
 * the intent, then either hands the edited list back to the caller or sends it to the server,
 * depending on the mode. onCreate reads the list, the mode and the activity id before
 * super.onCreate, and initView gives the list to BargainFoodEditApt, whose rows write edits into
 * each item. The toolbar's right button runs checkArgs over every row, then rightTitleClick
 * chooses by mode. Add and UpdateLocal return the list as the result, UpdateService sends an
 * update for the first row only, and AddToActivity posts the whole list. A time-overlap reply with
 * code 80030 brings up a dialog that can open OverLapAct with the conflicting data.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.editBargainFood;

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
import com.prinorio.cooperate.databinding.ActBargainFoodEditBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.AddBargainActivityAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap.OverLapAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.post.AddPromotionGoodsRequest;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;
import com.prinorio.cooperate.request.promotion.put.UpdatePromotionGoodsRequest;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.utils.EditTextUtil;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.request.CodeError;
import com.prinorio.library.request.Result;

import java.io.Serializable;
import java.util.List;

public class BargainFoodEditAct extends BaseActivity {


    public static final String Tag = BargainFoodEditAct.class.getSimpleName();
    public static final String Type = "Type";
    /**
     * Mode values are also indexes into rightLabels, so 0 Add and 3 AddToActivity show the
     * selection label, and 1 UpdateService and 2 UpdateLocal show the edit label.
     */
    public static final int Add = 0;
    public static final int UpdateLocal = 2;
    public static final int UpdateService = 1;
    public static final int AddToActivity = 3;

    List<CheckStock> saveDate;
    public int type;
    private String activityid;
    /**
     * Indexed by type in initToolbar, so a type outside 0 to 3 throws there.
     */
    private String[] rightLabels = {"完成商品选择", "完成修改", "完成修改", "完成商品选择"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        saveDate = (List<CheckStock>) getIntent().getSerializableExtra(Tag);
        // When the extra is absent the mode defaults to Add (0), which also enables row deletion
        // in the adapter.
        type = getIntent().getIntExtra(Type, 0);
        activityid = getIntent().getStringExtra("activityid");
        // These fields are set before super.onCreate so that saveDate and mBinding are ready if
        // the base class calls initView during its onCreate.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_bargain_food_edit);
        super.onCreate(savedInstanceState);

        initToolbar();
    }

    private void initToolbar() {
        ImageView leftImage = new ImageView(this);
        leftImage.setBackgroundResource(R.drawable.market_back);
        leftImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));

        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("设置商品特价")
                .setLeftCustomeView(leftImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow returns code UpdateLocal (2) with no data, which the
                        // caller can tell apart from a completed edit, returned as -1.
                        setResult(UpdateLocal);
                        finish();
                    }
                }).setTextBtn(4, rightLabels[type], new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button does nothing unless every row passes checkArgs.
                if (checkArgs())
                    rightTitleClick();
            }
        });
    }


    ActBargainFoodEditBinding mBinding;
    BargainFoodEditApt adapter;

    @Override
    protected void initView() {
        adapter = new BargainFoodEditApt(this);
        mBinding.list.setAdapter(adapter);
        adapter.setList(saveDate);
    }

    private void sendUpdate() {
        progressDialog.show();
        // Only the first row is sent, so this mode works on a single-item list, and an empty list
        // throws here.
        CheckStock cs = adapter.getList().get(0);
        cs.changeInput();
        UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods param = new UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods();
        param.agid = cs.agid;
        param.activityId = activityid;
        param.input = cs.input;
        param.type = "1";
        asyncHttp.addRequest(ProtocolUtil.createUpdatePromotionGoodsRequest(param,
                new Response.Listener<Result>() {
                    @Override
                    public void onResponse(Result response) {
                        progressDialog.dismiss();
                        AToast.Show("修改成功");
                        // RESULT_FINISH comes from the base activity and tells the caller the
                        // server copy has changed.
                        setResult(RESULT_FINISH);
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
                        // An overlap error carrying a GeneratePromotionActivityResult is handled
                        // here with a dialog, and opr "4" marks it as coming from an update. Any
                        // other code error falls through to the default handling.
                        if (80030 == codeError.getResultCode() && codeError.getResult() != null && codeError.getResult() instanceof GeneratePromotionActivityResult) {
                            AppDialog.createAppDialog(mySelf)
                                    .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                                    .addButton(DialogInterface.BUTTON_NEGATIVE, R.string.common_cancel, null)
                                    .addButton(DialogInterface.BUTTON_POSITIVE, R.string.go_deal, new AppDialog.OnClickListener() {
                                        @Override
                                        public void onDialogClick(AppDialog target) {
                                            Intent it = new Intent(mySelf, OverLapAct.class);
                                            it.putExtra("opr", "4");
                                            it.putExtra("data", (((GeneratePromotionActivityResult) codeError.getResult()).getData()));
                                            startActivity(it);
                                            target.dismiss();
                                            // The editor closes after OverLapAct starts, so
                                            // returning from OverLapAct does not land back here.
                                            finish();
                                        }
                                    }).show();
                            // Returning true marks the error as handled, so the super handler does
                            // not also report it.
                            return true;
                        }
                        return super.onCodeError(codeError);
                    }
                }
        ));
    }

    private void sendAddToActivity() {
        progressDialog.show();
        AddPromotionGoodsRequest.RequestOfAddPromotionGoods p = new AddPromotionGoodsRequest.RequestOfAddPromotionGoods();
        p.type = "1";
        p.activityId = activityid;
        // The adapter's list is posted as it stands, carrying the counts and prices typed into its
        // rows.
        p.storePromotionGoodsRequests = adapter.getList();
        asyncHttp.addRequest(ProtocolUtil.createAddPromotionGoodsRequest(p, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult response) {
                progressDialog.dismiss();
                // On this request an overlap comes back as a normal response with code 80030
                // rather than as a code error, and opr "2" marks it as coming from an add.
                if (response.resultCode == 80030) {
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(DialogInterface.BUTTON_NEGATIVE, R.string.common_cancel, null)
                            .addButton(DialogInterface.BUTTON_POSITIVE, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog target) {
                                    Intent it = new Intent(mySelf, OverLapAct.class);
                                    it.putExtra("opr", "2");
                                    it.putExtra("data", (response.getData()));
                                    startActivity(it);
                                    target.dismiss();
                                    finish();
                                }
                            }).show();
                } else {
                    // -1 equals RESULT_OK.
                    setResult(-1);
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

    private void rightTitleClick() {
        // Add and UpdateLocal make no request: the edited list goes back under
        // AddBargainActivityAct.Tag with result -1.
        if (type == Add || type == UpdateLocal) {
            Intent data = new Intent();
            data.putExtra(AddBargainActivityAct.Tag, (Serializable) adapter.getList());
            setResult(-1, data);
            finish();
        } else if (type == UpdateService) {
            sendUpdate();
        } else if (type == AddToActivity) {
            sendAddToActivity();
        }
    }

    private boolean checkArgs() {
        // index is the 1-based row number passed to EditTextUtil.checkArgs, which returns true for
        // an invalid row. The loop stops at the first such row, so if the third row fails, index 3
        // is passed and later rows are not checked.
        int index = 0;
        List<CheckStock> date = adapter.getList();

        for (CheckStock c : date) {
            index++;
            CheckStock.Input input = c.getInputObject();
            if (EditTextUtil.checkArgs(input, index))
                return false;
        }
        return true;
    }


}

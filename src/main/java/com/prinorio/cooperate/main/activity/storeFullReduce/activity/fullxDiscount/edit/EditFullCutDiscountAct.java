/*
 * Lets the user set, for each goods item passed in, tiers of "buy at least N pieces, pay a
 * discount value D", and then either hands the edited list back to the caller or sends it to the
 * server. onCreate reads the goods list, mode (type), origin (location) and activity id from the
 * intent. initView gives the list to EditFullCutDiscountApt, which writes typed values straight
 * into each item's tier list. The toolbar finish button runs checkArgs and, only if it passes,
 * calls rightTitleClick, which chooses either a local result or an add or update request. The back
 * key and the toolbar back icon both go through a confirmation dialog instead of closing at once.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.edit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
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
import java.util.Locale;

public class EditFullCutDiscountAct extends BaseActivity {
    /**
     * Binding of act_full_cut_edit, set in onCreate; initToolbar reads titleBar from it and
     * initView reads list from it.
     */
    ActFullCutEditBinding mBinding;
    /**
     * Goods list received as the "data" extra and handed to the adapter in initView.
     */
    List<CheckStock> saveDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras and binding are filled before super.onCreate; initView reads saveDate and
        // type, so both must be set before it runs. A missing "type" or "location" defaults to 0,
        // which selects the add path and the local-result path.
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
        ImageView backImg = new ImageView(this);
        backImg.setBackgroundResource(R.drawable.market_back);
        // The back icon is sized to 16dp by 16dp, converted to pixels for this screen's density.
        backImg.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
        ToolbarHelper
                .build(this, mBinding.titleBar)
                .setTitle("设置商品")
                .setLeftCustomeView(backImg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNotSaveDialog();
                    }
                })
                .setTextBtn(4, "完成选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkArgs()) {//检测参数是否符合要求
                            rightTitleClick();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        // The activity's type is copied to the adapter, which hides the per-item delete button
        // only when the value is 1.
        adapter = new EditFullCutDiscountApt(this);
        adapter.type = type;
        mBinding.list.setAdapter(adapter);
        adapter.setList(saveDate);
    }

    @Override
    public void onBackPressed() {
        // The back key is intercepted, so the screen closes only if the user confirms in
        // showNotSaveDialog.
        showNotSaveDialog();
    }

    ////////////////////////////逻辑处理//////////////////////////

    /**
     * 标题栏标题右边点击事件
     */
    private void rightTitleClick() {
        // location 0 keeps everything local: the edited list goes back to the caller in the "data"
        // extra, with RESULT_FINISH for type 0 and RESULT_UPDATE for any other type. Any other
        // location talks to the server instead, adding goods for type 0 and updating otherwise.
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
                sendAdd();//请求接口为活动添加商品
            } else {
                sendUpdate();//请求接口修改活动商品
            }
        }
    }


    /**
     * 检查参数是否符合要求
     */
    private boolean checkArgs() {
        // Shows a toast for the first problem found and returns false. An empty goods list, or an
        // item with an empty tier list, passes. Tiers must have strictly rising piece counts and
        // strictly falling discount values: for example, (3, 9) then (5, 8.5) passes, while (3, 9)
        // then (3, 8) stops at the count check.
        List<CheckStock> temp = adapter.getList();
        //for 所有商品
        for (int i = 0; i < temp.size(); i++) {
            //for 一个商品
            CheckStock model = temp.get(i);
            CheckStock.Input input = model.getInputObject();
            if (input == null) {
                AToast.Show("第" + (i + 1) + "个商品输入数据不能为空!");
                return false;
            }

            // lastFull and lastReduce hold only the previous tier of this item and are reset for
            // each item; the first tier just records its values.
            int lastFull = 0;
            double lastReduce = 0.0D;
            //for 一个商品的阶梯信息
            for (int j = 0; j < input.fullReduce.size(); j++) {
                CheckStock.Mode item = input.fullReduce.get(j);
                if (item.full == null || item.reduce == null || item.full.isEmpty() || item.reduce.isEmpty()) {
                    AToast.Show("第" + (i + 1) + "个商品输入数据不能为空!");
                    return false;
                }
                try {
                    // A non-integer such as "2.5", or a value beyond int range, throws and lands
                    // in the catch below, which reports the input as invalid.
                    int full = Integer.parseInt(item.full);
                    if (j == 0) {
                        lastFull = full;
                    } else {
                        // The order check runs before the range check, so for tiers 5 then 5 the
                        // message asks for a number larger than 5, even though 5 is in range.
                        if (full <= lastFull) {
                            AToast.Show(String.format(Locale.getDefault(), "请填写比前一档阶梯中%d件更大的数字", lastFull));
                            return false;
                        }
                        lastFull = full;
                    }
                    // Accepted piece counts are 2 to 99 inclusive, so 1 is rejected as well as 0.
                    if (full <= 1 || full > 99) {
                        AToast.Show("第" + (i + 1) + "个商品输入的件数必须是大于1小于100之间的数");
                        return false;
                    }
                } catch (Exception e) {
                    AToast.Show("第" + (i + 1) + "个商品输入数据不合法");
                    return false;
                }

                try {
                    // Each later tier must be strictly smaller than the one before it, as the
                    // toast asks for a deeper discount than the previous tier's value.
                    double reduce = Double.parseDouble(item.reduce);
                    if (j == 0) {
                        lastReduce = reduce;
                    } else {
                        if (reduce >= lastReduce) {
                            // getNumStrWithoutZero keeps the message short: a previous 9.0 is
                            // shown as 9, and 8.5 as 8.5.
                            AToast.Show(String.format(Locale.getDefault(), "请填写比前一档阶梯中%s折更优惠的力度", getNumStrWithoutZero(lastReduce)));
                            return false;
                        }
                        lastReduce = reduce;
                    }

                    // The range is open at both ends: 9.9 passes, while 0 and 10 both fail.
                    if (reduce <= 0 || reduce >= 10) {
                        AToast.Show("第" + (i + 1) + "个商品输入的优惠必须是大于0小于10之间的数");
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
     * Created in initView; checkArgs, rightTitleClick and both request senders read the edited
     * list from it.
     */
    EditFullCutDiscountApt adapter;
    /**
     * 0 selects adding goods (or RESULT_FINISH locally); any other value selects updating (or
     * RESULT_UPDATE locally).
     */
    private int type;
    /**
     * 0 returns the result locally; any other value sends it to the server.
     */
    private int location;
    /**
     * Activity id from the "id" extra, sent with both add and update requests.
     */
    private String activityId;

    /**
     * 请求接口为活动添加商品
     */
    private void sendAdd() {
        // progressDialog is shown here and dismissed in both the response listener and the error
        // listener, so it is hidden on both paths.
        progressDialog.show();

        //构造请求
        AddPromotionGoodsRequest.RequestOfAddPromotionGoods r = new AddPromotionGoodsRequest.RequestOfAddPromotionGoods();
        r.type = "9";//活动类型9
        r.activityId = activityId;
        // The whole edited list is sent, each CheckStock carrying its tier input.
        r.storePromotionGoodsRequests = adapter.getList();
        Request request = ProtocolUtil.createAddPromotionGoodsRequest(r, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(GeneratePromotionActivityResult response) {
                progressDialog.dismiss();
                // A resultCode of 80030 arrives through the success listener. The dialog lets the
                // user open OverLapAct with opr "2" and the response data, and this screen
                // finishes after starting it. Any other code counts as success and returns
                // RESULT_REFRESH.
                if (response.resultCode == 80030) {
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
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
                            }).show();
                } else {
                    setResult(RESULT_REFRESH);
                    finish();
                }
            }
        }, new CodeErrorListener(mySelf) {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // The progress dialog is dismissed first, then CodeErrorListener handles the error
                // as usual.
                super.onErrorResponse(error);
            }
        });
        asyncHttp.addRequest(request);
    }


    /**
     * 请求接口修改活动商品
     */
    private void sendUpdate() {
        progressDialog.show();
        // An update sends only the first list entry, identified by its agid.
        CheckStock checkStock = adapter.getList().get(0);
        //构造请求
        UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods r = new UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods();
        r.agid = checkStock.agid;
        r.activityId = activityId;
        // changeInput runs before input is read, so r.input carries whatever that call leaves in
        // checkStock.input.
        checkStock.changeInput();
        r.input = checkStock.input;
        r.type = "9";
        Request request = ProtocolUtil.createUpdatePromotionGoodsRequest(r, new Response.Listener<Result>() {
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
            public boolean onCodeError(final CodeError error) {
                // Unlike sendAdd, the 80030 case for an update arrives as a code error. It is
                // handled here only when the result is a GeneratePromotionActivityResult, and it
                // opens OverLapAct with opr "4". Returning true marks the error as handled; other
                // codes fall through to the default handling.
                if (error.getResultCode() == 80030 && error.getResult() != null
                        && error.getResult() instanceof GeneratePromotionActivityResult) {
                    AppDialog.createAppDialog(mySelf)
                            .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    Intent intent = new Intent(mySelf, OverLapAct.class);
                                    intent.putExtra("opr", "4");
                                    intent.putExtra("data", ((GeneratePromotionActivityResult) error.getResult()).getData());
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                    return true;
                }
                return super.onCodeError(error);
            }
        });
        asyncHttp.addRequest(request);
    }

    /**
     * 点击返回键或返回按钮后的行为
     */
    private void showNotSaveDialog() {
        // The negative button closes the screen without saving. The positive button has no
        // listener, so the user stays on the edit screen.
        AppDialog.createAppDialog(mySelf)
                .addMessage("当前活动设置未保存，是否继续返回")
                .addButton(-2, R.string.back_pre, new AppDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(AppDialog dialog) {
                        finish();
                    }
                })
                .addButton(-1, R.string.again_look, null)
                .show();
    }

    /**
     * 很明显，就是去掉小数点后的0，如5.0->5   或 保持小数点后面1位,如5.3
     */
    private String getNumStrWithoutZero(double original) {
        // original % 1 is 0 only for whole numbers, so 9.0 prints as "9" and 8.5 prints as "8.5";
        // values with more decimals are rounded to one place. Both formats use the default locale,
        // so the decimal separator follows the device setting.
        if ((original % 1) == 0) {
            //没有小数部分，就去掉小数点
            return String.format(Locale.getDefault(), "%.0f", original);
        } else {
            //保持小数点后面1位
            return String.format(Locale.getDefault(), "%.1f", original);
        }
    }
}

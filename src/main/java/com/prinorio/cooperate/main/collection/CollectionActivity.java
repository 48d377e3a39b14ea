/*
 * Handles cash collection for one order. The order id, amount and trade type come from the intent.
 * The amount due is shown, and the cashier types what was received while a text watcher trims the
 * input and works out the change. The confirm button sends a complete-trade request, but only when
 * the watcher has marked the input as covering the amount due. On success it opens the completion
 * screen for a result, and when that screen reports OK this one also reports OK and closes.
 */
package com.prinorio.cooperate.main.collection;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.event.ChangeOrderStatus;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.collection.CompleteTradeRequest;
import com.prinorio.cooperate.request.collection.CompleteTradeResult;
import com.prinorio.library.request.CodeError;
import com.prinorio.library.utils.MathUtil;
import com.prinorio.library.utils.MoneyTextUtil;

public class CollectionActivity extends BaseActivity {

    /**
     * Request code for the completion screen; onActivityResult matches on it.
     */
    private static final int COLLECTION_COMPLETED = 10;
    private TextView tvNeedCollect;
    private double mNeedCollect;
    private EditText mCollected;
    private TextView mChange;
    private TextView mConfirm;
    private String money;
    private String sgoid;
    /**
     * Written only by the text watcher: true after an edit whose amount is at least the amount
     * due. received and change hold the values from that same edit and are read by the confirm
     * click.
     */
    private boolean isFinish;
    private double received;
    private double change;
    private String tradeType;

    @Override
    protected void initData() {
        //获取订单价格
        sgoid = getIntent().getStringExtra("sgoid");
        money = getIntent().getStringExtra("money");
        tradeType = getIntent().getStringExtra("tradeType");
        // A null or non-numeric "money" extra throws here, before any view is set up.
        mNeedCollect = getHalfUpMoney(money);
    }

    /**
     * Converts the amount to whole cents, and if the last cent digit is 5 it adds 0.01 to the
     * original value. For example, "12.35" gives 1235 cents, so the result is 12.36, while "12.30"
     * gives 1230 and stays 12.3.
     */
    private double getHalfUpMoney(String money) {
        double d = Double.parseDouble(money);
        long d2 = Math.round(d * 100);
        return d2 % 10 == 5 ? d + 0.01 : d;
    }

    @Override
    protected void initView() {
        initTitleUI(R.string.collection);
        tvNeedCollect = (TextView) mFindViewById(R.id.tv_need_collection);
        mCollected = (EditText) mFindViewById(R.id.et_collection);
        mChange = (TextView) mFindViewById(R.id.tv_change);
        //完成收款
        mConfirm = (TextView) mFindViewById(R.id.confirm_collection);
    }

    @Override
    protected void initAction() {
        MoneyTextUtil.setText(mNeedCollect, tvNeedCollect);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the last edit left the amount below the amount due or empty, only a toast is
                // shown and no request is sent.
                if (isFinish) {
                    completeTrade(tradeType, sgoid, received, change);
                } else {
                    Toast.makeText(CollectionActivity.this, "请输入正确的实收金额", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mCollected.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //防止输入过长.之后的小数点
                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the point. For example, "12.345" has point
                    // index 2 and length 6, so 6-1-2=3 is greater than 2 and the text is cut to
                    // "12.34". Calling setText runs this watcher again on the shorter text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mCollected.setText(s);
                        mCollected.setSelection(s.length());
                    }
                }
                //防止直接输入小数点
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mCollected.setText(s);
                    mCollected.setSelection(2);
                }

                // A leading zero followed by anything other than a point is collapsed to "0", so
                // "05" becomes "0"; "0.5" is left as typed.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mCollected.setText(s.subSequence(0, 1));
                        mCollected.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared on every edit so that a valid state from an earlier, larger amount
                // cannot be confirmed after the amount has been reduced.
                isFinish = false;
                if (!TextUtils.isEmpty(mCollected.getText().toString())) {
                    // Change is the typed amount minus the adjusted amount due. For example, 20
                    // typed against 12.36 due gives 7.64, so the edit is marked valid and received
                    // is set to 20.
                    change = MathUtil.sub(Double.valueOf(mCollected.getText().toString()), mNeedCollect);
                    if (change >= 0) {
                        MoneyTextUtil.setText(change, mChange);
                        isFinish = true;
                        received = Double.valueOf(mCollected.getText().toString());
                    } else {
                        mChange.setText("");
                    }
                }
            }
        });
    }

    //完成收款
    public void completeTrade(final String tradeType, String sgoid, final double received, final double change) {
        // Sends trade type, order id, received amount and change in one request. On success it
        // opens the completion screen with the original "money" string rather than the adjusted
        // value, and for "APP" trades it posts ChangeOrderStatus(12) through
        // BaseApplication.getDefault(). Errors fall through to CodeErrorListener's default
        // handling.
        asyncHttp.addRequest(new CompleteTradeRequest(tradeType, sgoid, received, change, new Response.Listener<CompleteTradeResult>() {
            @Override
            public void onResponse(CompleteTradeResult response) {
                Intent intent = new Intent(CollectionActivity.this, CollectionCompletedActivity.class);
                intent.putExtra("money", money);
                startActivityForResult(intent, COLLECTION_COMPLETED);
                if (tradeType.equals("APP")) {
                    BaseApplication.getDefault().post(new ChangeOrderStatus(12));
                }
            }
        }, new CodeErrorListener(this) {
            @Override
            public boolean onCodeError(CodeError codeError) {
                return super.onCodeError(codeError);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The completion screen sets RESULT_OK when it is left, so this screen passes OK on to its
        // own caller and closes.
        if (requestCode == COLLECTION_COMPLETED && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_collection;
    }
}

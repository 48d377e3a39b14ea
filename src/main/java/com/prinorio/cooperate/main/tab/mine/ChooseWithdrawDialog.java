/*
 * Bottom-sheet dialog for choosing the default withdrawal account. newInstance stores the two
 * account strings as fragment arguments, and onCreate reads them back. onCreateDialog builds a
 * full-width window anchored to the bottom, then fills the labels and values and marks the current
 * choice. The choice is read from and written to SPUtils under "DEFAULT_WITHDRAW". Tapping either
 * row stores that choice and closes the dialog.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.github.carecluse.superutil.SPUtils;

public class ChooseWithdrawDialog extends DialogFragment implements View.OnClickListener {

    private TextView tvAlipayLabel;
    private TextView tvAlipayValue;
    private ImageView ivAlipaySelected;
    private LinearLayout llAlipay;

    private TextView tvWechatLabel;
    private TextView tvWechatValue;
    private ImageView ivWechatSelected;
    private LinearLayout llWechat;

    private String alipayAccount;
    private String wechatAccount;

    /**
     * Format string with a single %s. getText inserts a word there and colours just that word.
     */
    private String withdrawStr = "我的提现%s账号:";

    /**
     * These two values are what gets stored under "DEFAULT_WITHDRAW".
     */
    public static final String WITHDRAW_TYPE_ALIPAY = "alipay";
    public static final String WITHDRAW_TYPE_WECHAT = "wechat";

    /**
     * Passing data through setArguments keeps it across fragment recreation. The key strings must
     * match the ones read in onCreate.
     */
    public static ChooseWithdrawDialog newInstance(String alipayAccount,String wechatAccount) {

        Bundle args = new Bundle();
        args.putString("alipayAccount", alipayAccount);
        args.putString("wechatAccount", wechatAccount);
        ChooseWithdrawDialog fragment = new ChooseWithdrawDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            alipayAccount = getArguments().getString("alipayAccount");
            wechatAccount = getArguments().getString("wechatAccount");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Before applying the bottom gravity, full width, wrap-content height and slide animation,
        // the window is checked for null.
        Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choose_withdraw);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.AnimBottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog){
        tvAlipayLabel = (TextView) dialog.findViewById(R.id.tv_choose_withdraw_alipay_label);
        tvAlipayValue = (TextView) dialog.findViewById(R.id.tv_choose_withdraw_alipay_value);
        ivAlipaySelected = (ImageView) dialog.findViewById(R.id.iv_choose_withdraw_alipay_selected);
        llAlipay = (LinearLayout) dialog.findViewById(R.id.ll_choose_withdraw_alipay);

        tvWechatLabel = (TextView) dialog.findViewById(R.id.tv_choose_withdraw_wechat_label);
        tvWechatValue = (TextView) dialog.findViewById(R.id.tv_choose_withdraw_wechat_value);
        ivWechatSelected = (ImageView) dialog.findViewById(R.id.iv_choose_withdraw_wechat_selected);
        llWechat = (LinearLayout) dialog.findViewById(R.id.ll_choose_withdraw_wechat);

        llWechat.setOnClickListener(this);
        llAlipay.setOnClickListener(this);

        updateUI();
    }

    private void updateUI(){
        // The second row's label inserts "银行卡" in cyan, while its value shows wechatAccount and
        // its tap stores WITHDRAW_TYPE_WECHAT.
        tvAlipayLabel.setText(getText(withdrawStr,"支付宝", R.color.c_0093ff));
        tvWechatLabel.setText(getText(withdrawStr,"银行卡", R.color.cyan));
        tvAlipayValue.setText(alipayAccount);
        tvWechatValue.setText(wechatAccount);
        // Falls back to alipay when nothing is stored. selectWithdraw writes the value back, so
        // just opening the dialog persists a default even if nothing is tapped.
        selectWithdraw(SPUtils.getString("DEFAULT_WITHDRAW",WITHDRAW_TYPE_ALIPAY));
    }

    private SpannableString getText(String formatStr,String highLightStr,int colorId){
        String content = String.format(formatStr, highLightStr);
        SpannableString spannableString = new SpannableString(content);
        // The span starts at the '%' index of the format string and runs for the inserted word's
        // length. With "支付宝", '%' sits at index 4, so the span covers 4 to 7, exactly the
        // substituted text. This holds only while %s is the first specifier.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(colorId)), formatStr.indexOf('%'), formatStr.indexOf('%') + highLightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void selectWithdraw(String withType){
        // The comparison ignores case. Any value other than alipay, including an unknown stored
        // string, selects the second row, so exactly one check mark is visible.
        ivAlipaySelected.setVisibility(WITHDRAW_TYPE_ALIPAY.equalsIgnoreCase(withType)?View.VISIBLE:View.INVISIBLE);
        ivWechatSelected.setVisibility(!WITHDRAW_TYPE_ALIPAY.equalsIgnoreCase(withType)?View.VISIBLE:View.INVISIBLE);
        SPUtils.put("DEFAULT_WITHDRAW",withType);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_choose_withdraw_alipay:
                selectWithdraw(WITHDRAW_TYPE_ALIPAY);
                break;
            case R.id.ll_choose_withdraw_wechat:
                selectWithdraw(WITHDRAW_TYPE_WECHAT);
                break;
        }
        // Runs after every click this listener receives, so the dialog closes whichever row was
        // tapped.
        dismiss();
    }
}

/*
 * Lets the cashier pick cash or one of two QR payment screens. Each tap copies every extra of the
 * incoming intent onto the next intent, so the order id, amount and trade type reach the chosen
 * screen unchanged. Both QR choices open OnlinePayActivity and differ only in the "mode" extra
 * they add.
 */
package com.prinorio.cooperate.main.collection;

import android.content.Intent;
import android.view.View;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;

/**
 * Entry screen for choosing how to collect: cash, or a QR payment screen. The order it was started
 * with (sgoid, money, tradeType) is handed on to the chosen screen.
 */
public class ChooseCollectionActivity extends BaseActivity {

    @Override
    protected void initView() {
        View cash = mFindViewById(R.id.cash);
        View weixin = mFindViewById(R.id.weixin);
        View alipay = mFindViewById(R.id.alipay);

        cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a request code, so the RESULT_OK that the collection screens set
                // when they finish is not delivered back to this screen.
                startActivity(new Intent(ChooseCollectionActivity.this, CollectionActivity.class).putExtras(getIntent()));
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseCollectionActivity.this, OnlinePayActivity.class).putExtras(getIntent());
                // OnlinePayActivity maps mode 1 to WECHATPAY and any other value to ALIPAY, so
                // this 1 and the 2 below must match that check.
                intent.putExtra("mode", 1);
                startActivity(intent);
            }
        });
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseCollectionActivity.this, OnlinePayActivity.class).putExtras(getIntent());
                intent.putExtra("mode", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_choose_collection;
    }
}

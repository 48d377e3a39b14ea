/*
 * Shows the order-finished screen, whose single link opens OrderListAct and closes this screen.
 */
package com.prinorio.cooperate.main.activity.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;

public class OrderFinishedAct extends BaseActivity {

    private TextView checkList;

    @Override
    protected void initView() {

        initTitleUI(R.string.order_finished);

        checkList = (TextView) findViewById(R.id.check_purchase_list);

        checkList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() drops this screen, so Back from the order list skips it.
                startActivity(new Intent(OrderFinishedAct.this, OrderListAct.class));
                finish();
            }
        });
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_order_finished;
    }

}

/*
 * Shows the read-only result of a finished check: it takes the SupplyOrder from the order extra,
 * lists its details through a CheckGoodsAdapter in TYPE_SHOW mode and displays their total.
 */
package com.prinorio.cooperate.main.activity.purchase;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.library.utils.MoneyTextUtil;

import java.util.ArrayList;

/**
 * 类描述: 此单核對記錄（checkOrder后显示单子）
 */
public class CheckRecordAct extends BaseActivity {
    private LinearLayout activityCheckRecord;
    private ListView listView;
    private TextView realPrice;  //实付金额
    private ArrayList<OrderDetail> details;
    private CheckGoodsAdapter adapter;
    private int orderId;
    private SupplyOrder order;


    private void assignViews() {
        activityCheckRecord = (LinearLayout) findViewById(R.id.activity_check_record);
        listView = (ListView) findViewById(R.id.list_view);
        realPrice = (TextView) findViewById(R.id.real_price);

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_check_record;
    }

    @Override
    protected void initView() {
        assignViews();
        initTitleUI(R.string.goods_check_record);
    }

    @Override
    protected void initData() {
        order = (SupplyOrder) getIntent().getSerializableExtra("order");
        orderId = getIntent().getIntExtra("orderId", 0);
        // Requires the order extra and a details list that is an ArrayList at runtime; a missing
        // extra fails here.
        details = (ArrayList<OrderDetail>) order.getDetails();
    }

    @Override
    protected void initAction() {
        adapter = new CheckGoodsAdapter(this, CheckGoodsAdapter.TYPE_SHOW);
        listView.setAdapter(adapter);
        adapter.setDatas(details);
        refreshRealPrice();
    }


    /**
     * Uses actualQuantity alone because OrderCheckAct subtracts lack and return before starting
     * this screen; e.g. 7 units at 5 add 35.
     */
    public void refreshRealPrice() {
        double price = 0;
        for (OrderDetail detail : details) {
            int num = detail.getActualQuantity();
            price += num * detail.getActualPrice();
        }
        realPrice.setText(MoneyTextUtil.getMoneyText(price));
    }

}

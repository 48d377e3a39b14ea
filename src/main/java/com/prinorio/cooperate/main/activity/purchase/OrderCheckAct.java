/*
 * Lets the user check a supply order item by item before submitting it. Details from the order
 * extra are shown through a CheckGoodsAdapter in TYPE_CHECK mode, and marking rows changes those
 * same OrderDetail objects. A CheckOrderPriceChange event, received on the main thread, recomputes
 * the paid total. Search narrows the list by goods name without copying items; confirm refuses to
 * send while any item is unchecked, then submits and opens CheckRecordAct with reduced quantities.
 * Event registration in initAction is undone in onDestroy.
 */
package com.prinorio.cooperate.main.activity.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.event.CheckOrderPriceChange;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.purchase.CheckOrderRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述: 核對订单
 */
public class OrderCheckAct extends BaseActivity {
    private EditText searchEdit; //搜索框
    private TextView cancel; //取消
    private TextView search; //搜索
    private ListView listView;
    private ArrayList<OrderDetail> details;
    private CheckGoodsAdapter adapter;
    private TextView realPrice;  //实付金额
    private TextView totalPrice;  //原总金额
    private TextView confirm;

    private int orderId;
    private SupplyOrder order;


    private void assignViews() {
        searchEdit = (EditText) findViewById(R.id.search_edit);
        cancel = (TextView) findViewById(R.id.cancel);
        search = (TextView) findViewById(R.id.search);
        listView = (ListView) findViewById(R.id.list_view);
        realPrice = (TextView) findViewById(R.id.real_price);
        totalPrice = (TextView) findViewById(R.id.total_price);
        confirm = (TextView) findViewById(R.id.confirm);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.act_order_check;
    }

    @Override
    protected void initView() {
        assignViews();
        initTitleUI(R.string.goods_check);
    }

    @Override
    protected void initData() {
        order = (SupplyOrder) getIntent().getSerializableExtra("order");
        orderId = getIntent().getIntExtra("orderId", 0);
        details = (ArrayList<OrderDetail>) order.getDetails();
    }

    @Override
    protected void initAction() {
        adapter = new CheckGoodsAdapter(this, CheckGoodsAdapter.TYPE_CHECK);
        listView.setAdapter(adapter);
        adapter.setDatas(details);
        totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  //文字中划线
        // The struck-through figure is the order's total as received; nothing in this class
        // updates it afterwards.
        totalPrice.setText(MoneyTextUtil.getMoneyText(order.getOrderActualPrice()));  //原价金额
        refreshRealPrice();  //刷新实际价格

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //确认核对
                confirmCheck();
            }
        });
        //点击搜索
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchGoods();
            }
        });
        //取消搜索
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                adapter.setDatas(details);

            }
        });
        // Without this registration the paid total would not follow rows marked correct; onDestroy
        // removes it.
        BaseApplication.getDefault().register(this);
        searchEdit.clearFocus();
    }

    /**
     * 搜索
     */
    private void searchGoods() {
        String ss = searchEdit.getText().toString();
        // An empty query leaves the current list shown; only the cancel button restores the full
        // list.
        if (ss.isEmpty()) {
            return;
        }
        ArrayList<OrderDetail> list = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            String title = StringUtil.getNotNull(details.get(i).getGoodsName());
            // Case-sensitive substring match; when nothing matches the previous list stays on
            // screen and only a toast appears.
            if (title.contains(ss)) {
                list.add(details.get(i));
            }
        }
        if (list.isEmpty()) {
            Toast.makeText(mySelf, "未搜索到符合条件商品", Toast.LENGTH_SHORT).show();
        } else {
            adapter.setDatas(list);
        }
        int[] location = new int[2];
        totalPrice.getLocationInWindow(location);
        // Hides the keyboard only when the total-price view sits more than 100 dp down the window.
        if (location[1] > ScreenUtils.dpToPx(100)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getApplicationWindowToken(), 0); //强制隐藏键盘
        }
    }


    private void confirmCheck() {
        //查看是否全部为核对所有商品
        int i = 0;
        for (OrderDetail detail : details) {
            int flag = detail.getNumFlag();
            // numFlag 0 marks a row the user has not handled yet; e.g. two such rows give
            // 有2种商品尚未核对 and nothing is sent.
            if (flag == 0) {
                i++;
            }
        }
        if (i > 0) {
            Toast.makeText(mySelf, "有" + i + "种商品尚未核对", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();

        // Sends the full details list, not the filtered one on screen, carrying each row's numFlag
        // and counts.
        CheckOrderRequest request = new CheckOrderRequest(orderId, details, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                Intent intent = new Intent(OrderCheckAct.this, CheckRecordAct.class);
                intent.putExtra("orderId", orderId);
                //实际数量为订单的总数量 : actualQuantity - lackQuantity - returnQuantity
                for (OrderDetail detail : order.getDetails()) {
                    // After this loop actualQuantity holds the net amount CheckRecordAct relies
                    // on; it runs once, only on success, because a second pass would subtract
                    // again.
                    detail.setActualQuantity(detail.getActualQuantity() - detail.getLackQuantity() - detail.getReturnQuantity());
                }
                intent.putExtra("order", order);
                startActivity(intent);
                OrderCheckAct.this.progressDialog.dismiss();
                finish();
            }
        }, new CodeErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // Keeps CodeErrorListener's own handling, then closes the progress dialog so the
                // user can confirm again.
                super.onErrorResponse(e);
                OrderCheckAct.this.progressDialog.dismiss();
            }
        });
        asyncHttp.addRequest(request);
    }

    /**
     * Runs on the main thread because it writes to views; CheckGoodsAdapter posts the event when a
     * row is marked correct.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckOrderPriceChange(CheckOrderPriceChange event) {
        refreshRealPrice();
        totalPrice.postDelayed(new Runnable() {
            @Override
            public void run() {   //延迟300毫秒执行
                int[] location = new int[2];
                totalPrice.getLocationInWindow(location);
                if (location[1] > ScreenUtils.dpToPx(100)) {  //如果距离有一定距离，强制隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getApplicationWindowToken(), 0); //强制隐藏键盘
                }
            }

        }, 300);
    }


    public void refreshRealPrice() {
        double price = 0;
        for (OrderDetail detail : details) {
            // Paid total from remaining quantities, e.g. 10 ordered, 2 short and 1 returned at a
            // price of 5 gives 7 × 5 = 35.
            int num = detail.getActualQuantity() - detail.getLackQuantity() - detail.getReturnQuantity();
            price += num * detail.getActualPrice();
        }
        realPrice.setText(MoneyTextUtil.getMoneyText(price));
    }

    @Override
    protected void onDestroy() {
        BaseApplication.getDefault().unregister(this);
        super.onDestroy();
    }

}

/*
 * Shows the goods in one merchant's shopping cart for review, loads the buyer store's contact
 * details, and sends the cart to the server as a purchase order. The merchant comes from the
 * "store" Intent extra and selects the ShopCartCache whose list feeds both the on-screen adapter
 * and the order built in submitOrder. requestOrder fills storeResult asynchronously, and
 * submitting does nothing until that data exists. A successful submit clears the cart and moves on
 * to OrderFinishedAct, and onStart closes the screen whenever the cart is empty.
 */
package com.prinorio.cooperate.main.activity.purchase;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.purchase.ShopCartCache;
import com.prinorio.cooperate.entry.purchase.StoreMerchant;
import com.prinorio.cooperate.entry.purchase.goods.ShopCartGoods;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.purchase.ConfirmOrder;
import com.prinorio.cooperate.request.purchase.ConfirmOrderRequest;
import com.prinorio.cooperate.request.purchase.GetUserStoreInfo;
import com.prinorio.cooperate.request.purchase.UserStoreInfoResult;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.utils.ViewsUtils;
import com.prinorio.library.views.swipe.SwipeRefreshDefaultLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class OrderConfirmActivity extends BaseActivity implements View.OnClickListener {


    private SwipeRefreshDefaultLayout refreshLayout;
    private TextView userStoreName;
    private TextView name;
    private TextView phoneNumber;
    private TextView address;
    private TextView storeName;
    private ListView goodsListView;
    private TextView waitPay;
    private TextView commitOrder;

    /**
     * Row adapter over cartGoodsList; it is created in init() so it exists before initAction binds
     * it to the list.
     */
    private MyAdapter myAdapter;

    private StoreMerchant storeMerchant;
    private ShopCartCache shopCartCache;

    /**
     * Result of shopCartCache.getList() cast to ArrayList; the adapter reads its size and items
     * directly.
     */
    private ArrayList<ShopCartGoods> cartGoodsList;

    /**
     * Stays null until the first GetUserStoreInfo response arrives; checkAndRefreshAddress and
     * submitOrder both return early while it or its data is null.
     */
    private UserStoreInfoResult storeResult;

    private void assignViews() {
        refreshLayout = (SwipeRefreshDefaultLayout) findViewById(R.id.refresh_layout);
        name = (TextView) findViewById(R.id.name);
        phoneNumber = (TextView) findViewById(R.id.phone_number);
        address = (TextView) findViewById(R.id.address);
        storeName = (TextView) findViewById(R.id.store_name);
        goodsListView = (ListView) findViewById(R.id.goods_list);
        waitPay = (TextView) findViewById(R.id.wait_pay);
        commitOrder = (TextView) findViewById(R.id.commit_order);
        userStoreName = (TextView) findViewById(R.id.user_store_name);

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_order_confirmation;
    }

    @Override
    protected void init() {
        // The merchant must arrive as the serializable "store" extra; it picks the cart cache and
        // later supplies the shop name and the supplier id.
        storeMerchant = (StoreMerchant) getIntent().getSerializableExtra("store");
        shopCartCache = ShopCartCache.getInstance(storeMerchant);
        cartGoodsList = (ArrayList<ShopCartGoods>) shopCartCache.getList();

        // These fields are set before super.init(), because initAction uses myAdapter,
        // storeMerchant and shopCartCache and they must exist by the time it runs.
        myAdapter = new MyAdapter();
        super.init();
    }

    @Override
    protected void initView() {
        initTitleUI(R.string.order_confirm);
        assignViews();
    }

    @Override
    protected void initAction() {
        goodsListView.setAdapter(myAdapter);
        // Called after setAdapter so the helper can see the rows; the width it is given is the
        // screen width minus 30dp.
        ViewsUtils.setListViewHeightBasedOnChildren(goodsListView, ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30), null);
        commitOrder.setOnClickListener(this);

        refreshLayout.setColorSchemeResources(R.color.main);

        refreshLayout.setOnRefreshListener(new SwipeRefreshDefaultLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestOrder();
            }
        });
        // refreshInfo shows the shop name and total at once, but its address step returns early
        // here because storeResult is still null; the address fields are filled when
        // requestOrder's response arrives.
        refreshInfo();
        requestOrder();

    }

    private void requestOrder() {
        // The spinner is turned off again in both the success and the error callback below.
        refreshLayout.setRefreshing(true);
        asyncHttp.addRequest(new GetUserStoreInfo(new Response.Listener<UserStoreInfoResult>() {
            @Override
            public void onResponse(UserStoreInfoResult response) {
                refreshLayout.setRefreshing(false);
                // Each response replaces the stored result, so a pull-to-refresh redraws the
                // contact fields with the new data.
                storeResult = response;

                checkAndRefreshAddress();
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The base listener runs first, then the spinner is stopped.
                super.onErrorResponse(error);
                refreshLayout.setRefreshing(false);
            }
        }));
    }

    private void refreshInfo() {
        checkAndRefreshAddress();
        storeName.setText(storeMerchant.getSmiName());
        waitPay.setText(MoneyTextUtil.getMoneyText(shopCartCache.getTotalPrice(false)));
    }

    private void checkAndRefreshAddress() {
        // Without store data there is nothing to show, so the fields keep whatever text they
        // already had.
        if (storeResult == null || storeResult.getData() == null) {
            return;
        }
        name.setText(StringUtil.getNotNull(storeResult.getData().getRealName()));
        phoneNumber.setText(StringUtil.getNotNull(storeResult.getData().getSmiPhone()));
        address.setText(StringUtil.getNotNull(storeResult.getData().getSmiAddress()));
        userStoreName.setText(StringUtil.getNotNull(storeResult.getData().getSmiName()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.commit_order) {
            submitOrder();
        }
    }

    private void submitOrder() {
        // A tap before the store info has loaded does nothing: no dialog and no request.
        if (storeResult == null || storeResult.getData() == null) {
            return;
        }

        // Dismissed in both the success and the error callback.
        progressDialog.show();

        ConfirmOrder confirmOrder = new ConfirmOrder();
        confirmOrder.setMerchantId(storeResult.getData().getMerchantId());
        confirmOrder.setPersonInCharge(storeResult.getData().getRealName());
        // Both the actual and the ordered total are set to the same cart total.
        confirmOrder.setOrderActualPrice(shopCartCache.getTotalPrice());
        confirmOrder.setOrderTotalPrice(shopCartCache.getTotalPrice());
        confirmOrder.setSupplierId(storeMerchant.getSupplierId());

        ArrayList<ConfirmOrder.DetailsEntity> confirmOrderList = new ArrayList<ConfirmOrder.DetailsEntity>();

        // One detail per cart item, with actual and ordered fields equal; for example, an item
        // with unit price 2.5 and count 3 becomes a detail with both prices 2.5 and both
        // quantities 3.
        for(int i=0; i < shopCartCache.getList().size(); i++){
            ShopCartGoods goods = (ShopCartGoods) shopCartCache.getList().get(i);
            ConfirmOrder.DetailsEntity detailsEntity = new ConfirmOrder.DetailsEntity();
            detailsEntity.setActualPrice(goods.getUnitPrice());
            detailsEntity.setOrderPrice(goods.getUnitPrice());
            detailsEntity.setActualQuantity(goods.getCount());
            detailsEntity.setOrderQuantity(goods.getCount());
            detailsEntity.setGoodsId(goods.goodsId);
            detailsEntity.setStandard(goods.standard);
            detailsEntity.setGoodsName(goods.getSgiName());

            confirmOrderList.add(detailsEntity);
        }

        confirmOrder.setDetails(confirmOrderList);

        asyncHttp.addRequest(new ConfirmOrderRequest(confirmOrder, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                // The cart is cleared only after the server accepts the order; on error the cart
                // and this screen stay as they were, so the order can be sent again.
                shopCartCache.clearCurrentCache();
                startActivity(new Intent(OrderConfirmActivity.this, OrderFinishedAct.class));
                progressDialog.dismiss();
                // finish() removes this screen, so Back from OrderFinishedAct does not return to
                // the submitted order.
                finish();
            }
        }, new CodeErrorListener(this){
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Closes the screen whenever it becomes visible with an empty cart, since there would be
        // nothing to order.
        if (shopCartCache.getList().isEmpty()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);           //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Lists each cart item with its name, count and unit price.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cartGoodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated once and then recycled; the ViewHolder is stored as the view's tag
            // so later binds skip the findViewById lookups.
            if (null == convertView) {
                convertView = LayoutInflater.from(OrderConfirmActivity.this).inflate(R.layout.item_order_confirm_list, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ShopCartGoods cartGoods = cartGoodsList.get(position);

            viewHolder.name.setText(cartGoods.getSgiName());
            // The count is shown with an x prefix, for example 3 becomes "x3".
            viewHolder.number.setText("x" + String.valueOf(cartGoods.getCount()));
            viewHolder.price.setText(MoneyTextUtil.getText(cartGoods.getUnitPrice(), 2));
            // Clears any click listener left on a recycled row, so rows have no click action.
            convertView.setOnClickListener(null);
            return convertView;
        }

        /**
         * Holds the row's three text views; root keeps the row view itself.
         */
        public class ViewHolder {
            public final TextView name;
            public final TextView number;
            public final TextView price;

            public final View root;

            public ViewHolder(View root) {
                name = ((TextView) root.findViewById(R.id.name));
                number = ((TextView) root.findViewById(R.id.number));
                price = ((TextView) root.findViewById(R.id.price));
                this.root = root;
            }
        }
    }
}

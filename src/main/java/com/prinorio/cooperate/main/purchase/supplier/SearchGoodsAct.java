/*
 * Screen that searches a supplier's goods by keyword and lets the user adjust cart quantities from
 * the results. The store arrives as a serialized intent extra and selects the ShopCartCache
 * instance. That one cache is shared by the GoodsAdapter for the list and by the ShopCartHolder
 * for the cart UI, with the activity acting as host for both. A search runs from the execute
 * action or a pull-to-refresh, and its results are passed through the cache before being shown.
 */
package com.prinorio.cooperate.main.purchase.supplier;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.ChatUser;
import com.prinorio.cooperate.entry.purchase.ShopCartCache;
import com.prinorio.cooperate.entry.purchase.StoreMerchant;
import com.prinorio.cooperate.main.purchase.shopcart.ShopCartContent;
import com.prinorio.cooperate.main.purchase.shopcart.ShopCartHolder;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.purchase.GetSupplyGoodsRequest;
import com.prinorio.cooperate.request.purchase.SupplyGoodsResult;
import com.prinorio.library.views.swipe.SwipeRefreshDefaultLayout;

public class SearchGoodsAct extends BaseActivity implements GoodsContent, ShopCartContent {

    private SwipeRefreshDefaultLayout refreshLayout;
    private ListView listView;
    private GoodsAdapter goodsAdapter;
    private ShopCartCache shopCartCache;
    private ShopCartHolder shopCartHolder;
    private StoreMerchant storeMerchant;

    private EditText searchEdit;
    private ImageView clear;

    private void assignViews() {
        searchEdit = (EditText) findViewById(R.id.search_edit);
        clear = (ImageView) findViewById(R.id.clear);
        refreshLayout = (SwipeRefreshDefaultLayout) findViewById(R.id.refresh_layout);
        listView = (ListView) findViewById(R.id.list_view);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.act_search_supply_goods;
    }

    @Override
    protected void initView() {
        initTitleUI();

        // The execute control set up by the base class starts a search with the current text.
        initExecute(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        assignViews();
    }

    @Override
    protected void initAction() {
        // Uses clear and refreshLayout, which assignViews sets in initView, so it relies on
        // initView having run first.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                // Clearing also empties the list, since a null data list counts as zero rows.
                goodsAdapter.setDatas(null);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshDefaultLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search();
            }
        });

        // The store extra picks the cache instance; the adapter and cart holder get the same
        // cache, so both read and change the same cart.
        storeMerchant = (StoreMerchant) getIntent().getSerializableExtra("store");
        shopCartCache = ShopCartCache.getInstance(storeMerchant);
        shopCartHolder = new ShopCartHolder(this, shopCartCache);
        goodsAdapter = new GoodsAdapter(this, shopCartCache);
        listView.setAdapter(goodsAdapter);
    }

    private void search() {
        // The spinner is turned on for every search and turned off in both the response and error
        // handlers.
        refreshLayout.setRefreshing(true);
        asyncHttp.addRequest(new GetSupplyGoodsRequest(storeMerchant.getSupplierId(), 0, 0, 0, searchEdit.getText().toString(),
                new Response.Listener<SupplyGoodsResult>() {
                    @Override
                    public void onResponse(SupplyGoodsResult response) {
                        // Results pass through the cache's syncGoodsInfo, and the returned list is
                        // what the adapter shows.
                        goodsAdapter.setDatas(shopCartCache.syncGoodsInfo(response.data.items));
                        refreshLayout.setRefreshing(false);
                    }
                }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                refreshLayout.setRefreshing(false);
            }
        }));
    }

    @Override
    public <T extends View> T findView(int viewID) {
        return mFindViewById(viewID);
    }

    @Override
    public void requestStart() {
        progressDialog.show();
    }

    @Override
    public void requestOver() {
        progressDialog.dismiss();
    }

    @Override
    public ShopCartHolder getCartHolder() {
        return shopCartHolder;
    }

    @Override
    public ChatUser getContentChatUser() {
        // Returns null: this screen supplies no chat user.
        return null;
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onShopCartDismiss() {
    }
}

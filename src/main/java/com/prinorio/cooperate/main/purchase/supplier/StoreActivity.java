/*
 * Hosts a supplier's store page. It reads the store from the launching intent and builds the cart
 * cache, cart holder, menu controller and goods adapter, then loads the store info, the menu
 * categories and the goods list over Volley. The goods request takes its category ids and sort id
 * from StoreMenuModle, so menu choices reach the server through refresh and refreshGoods. A scroll
 * listener fades the title bar in as the store header moves up, and a layout listener sizes the
 * goods area to the visible height. Cart changes arrive on the event bus, which is registered in
 * init and unregistered in onDestroy, and either refetch goods or redraw from the cache.
 */
package com.prinorio.cooperate.main.purchase.supplier;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.ChatUser;
import com.prinorio.cooperate.entry.event.ShopCartUpDate;
import com.prinorio.cooperate.entry.purchase.ShopCartCache;
import com.prinorio.cooperate.entry.purchase.StoreMerchant;
import com.prinorio.cooperate.entry.purchase.StoreSortBean;
import com.prinorio.cooperate.entry.purchase.goods.ShopCartGoods;
import com.prinorio.cooperate.main.purchase.shopcart.ShopCartContent;
import com.prinorio.cooperate.main.purchase.shopcart.ShopCartHolder;
import com.prinorio.cooperate.main.views.scollrright.ScrollRightListView;
import com.prinorio.cooperate.main.views.scollrright.ScrollRightScrollView;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.RequestCode;
import com.prinorio.cooperate.request.purchase.GetStoreInfoRequest;
import com.prinorio.cooperate.request.purchase.GetSupplyGoodsRequest;
import com.prinorio.cooperate.request.purchase.GetSupplyMenusRequest;
import com.prinorio.cooperate.request.purchase.StoreInfoResult;
import com.prinorio.cooperate.request.purchase.SupplyGoodsResult;
import com.prinorio.cooperate.request.purchase.SupplyMenusResult;
import com.prinorio.library.utils.ScreenUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreActivity extends BaseActivity implements ShopCartContent, GoodsContent,
        StoreCotext {

    private ScrollRightScrollView scrollView;
    private ScrollRightListView   listView;
    private RelativeLayout goodsContentLay;
    private View          titleLay;
    private View          storeInfo;

    private ShopCartHolder shopCartHolder;
    private StoreMerchant  storeMerchant;
    private StoreMenuModle menuModle;

    private ArrayList<ShopCartGoods> list         = new ArrayList<>();
    private GoodsAdapter             goodsAdapter;
    /**
     * Stays true until the first store-info response after a store is loaded. It also gates
     * capturing topOffect and the initial scroll to the top.
     */
    private boolean                  isFirstChange = true;
    private   ShopCartCache shopCartCache;
    /**
     * Window y of the store info view relative to topOffect, capped at 0, so it becomes negative
     * as the header moves up.
     */
    private   int     scrollOffect;
    private   int     storeHeadHeight = ScreenUtils.dpToPx(117);//店铺信息模块高度
    private   int     titleHeight     = ScreenUtils.dpToPx(45);//标题高度
    private   int     contentHeight;//容器高度
    /**
     * Request code for the search screen; its result only triggers a redraw from the cart cache.
     */
    private   int     TO_OTHER_TAG    = 10;
    private   ChatUser chatUser;
    /**
     * Taken from the "show" extra and consumed once in onResume.
     */
    private   boolean  showCartPop    = false;
    /**
     * Window y of the scroll view, captured during layout while isFirstChange is true.
     */
    private   int      topOffect;

    @Override protected int setLayoutResourceID() {
        return R.layout.act_supplier;
    }

    /**
     * The search action opens SearchGoodsAct with the current store, using TO_OTHER_TAG so
     * onActivityResult can redraw cart state on return.
     */
    @Override protected void initView() {
        initTitleUI();
        initExecute(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(StoreActivity.this, SearchGoodsAct.class);
                intent.putExtra("store", storeMerchant);
                startActivityForResult(intent, TO_OTHER_TAG);
            }
        });
        assignViews();
        initContentHeight();
        listView.setScrollParent(scrollView);
    }

    private void assignViews() {
        scrollView = (ScrollRightScrollView) findViewById(R.id.scrollView);
        goodsContentLay = (RelativeLayout) findViewById(R.id.goods_content_lay);

        listView = (ScrollRightListView) findViewById(R.id.list_view);
        titleLay = findViewById(R.id.title_lin);
        storeInfo = findViewById(R.id.store_info);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The store id is compared with the one in the new intent. If it matches, the page is kept
        // and only redrawn or reloaded.
        if (intent.getSerializableExtra("store") != null && storeMerchant.getSmiid() ==
                                                                 ((StoreMerchant) intent.getSerializableExtra("store")).getSmiid()) {
            // For the same store, a true "show" extra refetches goods; otherwise the adapter only
            // redraws from the cache.
            boolean isShowCart = intent.getBooleanExtra("show", false);
            if (isShowCart) {
                refreshGoods();
            } else {
                goodsAdapter.notifyCacheDataSetChanged();
            }
            return;
        }
        // For a different store, the old cart holder is unregistered before initDelivery builds a
        // new one. The list is cleared and isFirstChange is reset so the next info response
        // scrolls to the top again, and initAction then reloads everything.
        shopCartHolder.unRegister();
        initDelivery(intent);
        list.clear();
        isFirstChange = true;
        goodsAdapter.setDatas(shopCartCache.updateCartGoods(list));
        initAction();
    }

    @Override protected void init() {
        ShopCartCache.getEventBus().register(this);
        super.init();
    }

    @Override protected void initData() {
        initDelivery(getIntent());
    }

    /**
     * Both the first launch and onNewIntent pass through here. It stores the merchant and the
     * one-shot cart popup flag, then rebuilds the per-store objects.
     */
    protected void initDelivery(Intent intent) {
        storeMerchant = (StoreMerchant) intent.getSerializableExtra("store");
        showCartPop = intent.getBooleanExtra("show", false);
        initData(storeMerchant);
    }

    @Override protected void initAction() {
        refreshStoreUI();
        listView.setAdapter(goodsAdapter);
        scrollView.setOnScrollChangedListener(new ScrollRightScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                int[] k = new int[2];
                storeInfo.getLocationInWindow(k);
                // Example: with topOffect 200 and the info view now at window y 150, scrollOffect
                // becomes -50. A position below topOffect would be positive and is clamped to 0.
                // The title is only recoloured when the value changes.
                if (scrollOffect != k[1] - topOffect) {
                    scrollOffect = k[1] - topOffect;
                    scrollOffect = Math.min(0, scrollOffect);
                    refreshTitleBack();
                }
            }
        });
        refreshTitleBack();
        requestStoreInfo();
        requestStoreMenus();
    }

    /**
     * On success the categories are installed and a single sort option of type 0 is set, which
     * resets sortId to 0. Goods are then requested, and refreshGoods dismisses the dialog when it
     * finishes.
     */
    private void requestStoreMenus() {
        progressDialog.show();
        asyncHttp.addRequest(new GetSupplyMenusRequest(new Response.Listener<SupplyMenusResult>
                () {
                    @Override
                    public void onResponse(SupplyMenusResult response) {
                        menuModle.setGoodsMenus(response.data);
                        ArrayList<StoreSortBean> sort = new ArrayList<>(1);
                        sort.add(new StoreSortBean(0, "综合排序"));
                        menuModle.setSortDates(sort);
                        progressDialog.show();
                        refreshGoods();
                    }
                }, new CodeErrorListener(this) {
            @Override public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    /**
     * Builds the per-store objects. A new StoreMenuModle is made here, so the menu views are
     * looked up again whenever the store changes. The adapter is first filled from
     * shopCartCache.updateCartGoods(list) before any network data arrives.
     */
    private void initData(StoreMerchant storeMerchant) {
        this.storeMerchant = storeMerchant;
        shopCartCache = ShopCartCache.getInstance(storeMerchant);
        shopCartHolder = new ShopCartHolder(this, shopCartCache);
        menuModle = new StoreMenuModle(this);
        menuModle.setGoodsMenus(null);
        goodsAdapter = new GoodsAdapter(this, shopCartCache);
        goodsAdapter.setDatas(shopCartCache.updateCartGoods(list));
    }

    private void requestStoreInfo() {
        asyncHttp.addRequest(new GetStoreInfoRequest(storeMerchant.getSupplierId(), new Response
                .Listener<StoreInfoResult>() {
            @Override public void onResponse(StoreInfoResult response) {
                if (response.data != null) {
                    storeMerchant = response.data;
                    ShopCartCache.getInstance(storeMerchant);
                }
                shopCartHolder.refreshStoreMerchant(storeMerchant);
                refreshStoreUI();
                // Only the first info response after a store load scrolls back to the top, posted
                // 100 ms later.
                if (isFirstChange) {
                    isFirstChange = false;
                    scrollView.postDelayed(new Runnable() {
                        @Override public void run() {
                            scrollView.smoothScrollTo(0, 0);
                        }
                    }, 100);
                }
            }
        }, new CodeErrorListener(this)));
    }

    private void refreshStoreUI() {
        title_tv.setText(storeMerchant.getSmiName());
    }

    /**
     * The goods area height is the scroll view height minus the 45 dp title. Differences of 5 px
     * or less are ignored, since the requestLayout below triggers another global layout. Example:
     * a 1800 px scroll view with a 135 px title gives 1665 px.
     */
    private void initContentHeight() {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                int h = scrollView.getHeight() - titleHeight;
                if (Math.abs(h - contentHeight) > 5) {
                    contentHeight = h;
                    goodsContentLay.getLayoutParams().height = contentHeight;
                    goodsContentLay.requestLayout();
                    if (isFirstChange) {
                        scrollView.smoothScrollTo(0, 0);
                        int[] k = new int[2];
                        scrollView.getLocationInWindow(k);
                        topOffect = k[1];
                    }
                }
            }
        });
    }

    /**
     * alpha is |scrollOffect * 255 / storeHeadHeight|, capped at 255, over a fixed RGB colour.
     * Example: storeHeadHeight 351 px and scrollOffect -175 give -44625 / 351 = -127 (integer
     * division truncates toward zero), so alpha is 127 and the bar is about half opaque.
     */
    private void refreshTitleBack() {
        int alpha_off = scrollOffect * 255 / storeHeadHeight;
        int alpha = Math.abs(alpha_off) > 255 ? 255 : Math.abs(alpha_off);
        titleLay.setBackgroundColor(Color.argb(alpha, 255, 215, 5));
    }

    /**
     * Any pending goods request is cancelled by its tag first, so only the response for the latest
     * filter updates the adapter. The items pass through shopCartCache.syncGoodsInfo before
     * display.
     */
    public void refreshGoods() {
        progressDialog.show();
        asyncHttp.cancelAll(RequestCode.GET_GOODS_LIST);
        asyncHttp.addRequest(RequestCode.GET_GOODS_LIST, new GetSupplyGoodsRequest(storeMerchant
                .getSupplierId(), menuModle.getFmid(), menuModle.getSmid(), menuModle.getSortId(), null, new Response
                .Listener<SupplyGoodsResult>() {
            @Override public void onResponse(SupplyGoodsResult response) {
                goodsAdapter.setDatas(shopCartCache.syncGoodsInfo(response.data.items));
                progressDialog.dismiss();
            }
        }, new CodeErrorListener(this) {
            @Override public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    /**
     * Runs on the main thread. requestGoods chooses between a server refetch and a redraw from the
     * cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGoods(ShopCartUpDate date) {
        if (date.requestGoods) {
            refreshGoods();
        } else {
            goodsAdapter.notifyCacheDataSetChanged();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_OTHER_TAG) {
            goodsAdapter.notifyCacheDataSetChanged();
        }
    }

    /**
     * The menu controller sees each touch first. When it consumes one (a press above the divider
     * while the panel is open), the event never reaches the page's views.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (menuModle != null) {
            if (menuModle.dispatchTouchEvent(ev)) {
                return true;
            } else return super.dispatchTouchEvent(ev);
        } else
            return super.dispatchTouchEvent(ev);
    }

    /**
     * The cart popup is shown once after a launch with "show" true. The flag is cleared first so
     * later resumes skip it.
     */
    @Override protected void onResume() {
        super.onResume();
        if (showCartPop) {
            showCartPop = false;
            shopCartHolder.showPop();
        }
    }

    @Override protected void onDestroy() {
        // shopCartHolder is only set in initData, hence the null check.
        if (shopCartHolder != null) {
            shopCartHolder.unRegister();
        }
        ShopCartCache.getEventBus().unregister(this);
        super.onDestroy();
    }

    /**
     * menuModle.onBackPressed returns false when it closed the panel. Back therefore closes an
     * open menu first and leaves the page on a later press.
     */
    @Override public void onBackPressed() {
        if (menuModle != null) {
            if (menuModle.onBackPressed()) {
                super.onBackPressed();
            }
        } else
            super.onBackPressed();
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller.
     */
    @Override public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * StoreCotext entry point that StoreMenuModle calls after a menu choice is committed.
     */
    @Override public void refresh() {
        refreshGoods();
    }

    @Override public ShopCartHolder getCartHolder() {
        return shopCartHolder;
    }
    ///////////////////////////////////////////////////////////////////////////
    // 购物车
    ///////////////////////////////////////////////////////////////////////////

    @Override public void onShopCartDismiss() {
        goodsAdapter.notifyCacheDataSetChanged();
    }

    @Override public void requestStart() {
        progressDialog.show();
    }

    @Override public void requestOver() {
        progressDialog.dismiss();
    }

    @Override public ChatUser getContentChatUser() {
        return chatUser;
    }

    @Override public Activity getContext() {
        return this;
    }
}

/*
 * Manages goods by shelf state: three tabs choose a type, each change reloads the left category
 * menu from the server, and the menu callback then reloads the right-hand content for that type.
 * MenuFgt wraps a ContentFragment that fetches goods, and the activity reaches its left, top and
 * right parts directly. The current type is kept in the field type so onStart reloads the tab in
 * view.
 */
package com.prinorio.cooperate.main.activity.marketmanager;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActivityGrid4MarketManagerBinding;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.entry.marketmgr.SecondMenu;
import com.prinorio.cooperate.main.activity.CTInterface.ContentChangeListener;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.marketmanager.fragment.ContentFragment;
import com.prinorio.cooperate.main.activity.postbaby.ApplyGoodsActivity;
import com.prinorio.cooperate.main.activity.postbaby.fragment.MenuFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.marketmgr.GetBarCodeNullMenuRequest;
import com.prinorio.cooperate.request.marketmgr.GetMerchantAllMenusRequest;
import com.prinorio.cooperate.utils.TextViewUtil;
import com.prinorio.cooperate.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/*********
 *  商品管理 --- 上下架
 */
public class MarketManagerAct extends BaseActivity {

    ActivityGrid4MarketManagerBinding mBinding;

    /**
     * Type codes: show and nothing are sent with the all-menus request, while store uses
     * GetBarCodeNullMenuRequest instead.
     */
    public static final int store = -1;
    public static final int nothing = 0;
    public static final int show = 1;

    /**
     * Last type requested; read again by onStart and by the store menu callback.
     */
    public int type = show;//默认显示
    ContentFragment fragment;
    public MenuFgt menuFgt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useBinding = true;
        // The binding must exist before initToolbar, which builds on mBinding.titleBar, and the
        // menu fragment is created only after super.onCreate.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_grid4_market_manager);

        initToolbar();

        super.onCreate(savedInstanceState);

        initFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on each start, including a return from the search or add-goods screens, so the
        // current tab's menu is reloaded.
        sendRequest(type);
    }

    private void initFragment() {
        fragment = new ContentFragment();
        // The listener maps refresh to sendRequest(false) and load-more to sendRequest(true), the
        // same false flag the menu callbacks pass after a tab change.
        ContentChangeListener contentChangeListener = new ContentChangeListener() {
            @Override
            public void refresh() {//刷新数据
                fragment.sendRequest(false);
            }

            @Override
            public void onLoad() {//加载更多
                fragment.sendRequest(true);
            }
        };
        fragment.setContentChangeListener(contentChangeListener);
        // MenuFgt is given the content fragment and is the fragment placed in the container;
        // replace drops whatever was there.
        menuFgt = MenuFgt.newInstance(fragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, menuFgt);
        transaction.commit();
    }

    private void initToolbar() {
        // A 16 by 16 dp back image on the left closes the activity; the search button opens
        // SearchAct with the extra SearchAct set to 0.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16),
                ViewUtils.dipToPx(this, 16)));
        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle(R.string.grid_4_title)
                .setImageButton(3, R.drawable.market_search, 16, 16, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mySelf, SearchAct.class);
                        intent.putExtra("SearchAct", 0);
                        startActivity(intent);
                    }
                })
                .setLeftCustomeView(imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }

    @Override
    protected void initView() {
        //默认上架显示
        TextViewUtil.updateTabStatus(mBinding.text1, mBinding.text3, mBinding.text2);

        // Each tab passes itself first to updateTabStatus, then fetches menus for its type; the
        // show and nothing tabs hide the left footer.
        mBinding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtil.updateTabStatus(mBinding.text1, mBinding.text3, mBinding.text2);
                sendRequest(show);
                menuFgt.leftFragment.setFooter(false, null, null);
            }
        });
        mBinding.text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtil.updateTabStatus(mBinding.text2, mBinding.text1, mBinding.text3);
                sendRequest(nothing);
                menuFgt.leftFragment.setFooter(false, null, null);
            }
        });
        // The store tab alone shows a footer button in the left menu that opens
        // ApplyGoodsActivity.
        mBinding.text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextViewUtil.updateTabStatus(mBinding.text3, mBinding.text1, mBinding.text2);
                sendRequest(store);
                menuFgt.leftFragment.setFooter(true, "新增商品", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MarketManagerAct.this, ApplyGoodsActivity.class));
                    }
                });
            }
        });

    }

    //请求数据菜单menu
    private void sendRequest(int type) {
        // Focus in the left menu and in the top spinner goes back to position 0 before the new
        // menu arrives; in the left menu that is the 全部商品 entry inflateMenu always puts first.
        this.type = type;
        menuFgt.leftFragment.adapter.focus = 0;
        menuFgt.topFragment.spinnerPopWindow.getAdapter().focus = 0;
        // Types 0 and 1 share one request that carries the type; -1 uses its own request; any
        // other value only stores the type and resets focus.
        switch (type) {
            case 0:
            case 1:
                requestGoodsMenu(type);
                break;
            case -1:
                requestNewGoodsMenu();
                break;
        }
    }

    private void requestGoodsMenu(int type) {
        progressDialog.show();
        // The dialog is dismissed on success and on error; on error CodeErrorListener handles the
        // failure first.
        GetMerchantAllMenusRequest getMenusRequest = new GetMerchantAllMenusRequest(-1, type,
                new Response.Listener<GoodsMenu>() {
                    @Override
                    public void onResponse(GoodsMenu response) {
                        progressDialog.dismiss();
                        // After the left menu is refilled, the right fragment is reloaded for the
                        // same type, captured from the parameter.
                        List<SecondMenu> menuSecondResponses = inflateMenu(response);
                        //更新leftFragment
                        menuFgt.leftFragment.updateUI(menuSecondResponses);
                        //更新右侧rightFragment
                        menuFgt.rightFragment.setType(type).sendRequest(false);
                    }
                }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        });

        asyncHttp.addRequest(getMenusRequest);
    }

    private void requestNewGoodsMenu() {
        progressDialog.show();
        GetBarCodeNullMenuRequest request = new GetBarCodeNullMenuRequest(1,
                new Response.Listener<GoodsMenu>() {
                    @Override
                    public void onResponse(GoodsMenu response) {
                        progressDialog.dismiss();
                        // Here type is the field, read when the response arrives; sendRequest set
                        // it to -1 before this request.
                        List<SecondMenu> menuSecondResponses = inflateMenu(response);
                        //更新leftFragment
                        menuFgt.leftFragment.updateUI(menuSecondResponses);
                        //更新右侧rightFragment
                        menuFgt.rightFragment.setType(type).sendRequest(false);
                    }
                }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        });
        asyncHttp.addRequest(request);
    }

    /**
     * Builds the left menu list: a 全部商品 entry first, then the second-level menus of each top-level
     * menu in server order. With two menus holding 2 and 3 entries the list has 6; a null response
     * or null or empty data gives just the leading entry.
     */
    @NonNull
    private List<SecondMenu> inflateMenu(GoodsMenu response) {
        List<SecondMenu> menuSecondResponses = new ArrayList<>();
        SecondMenu all = new SecondMenu("全部商品");
        menuSecondResponses.add(all);
        if (response != null && response.data != null && !response.data.isEmpty()) {
            for (GoodsMenu menu : response.data) {
                menuSecondResponses.addAll(menu.getMenuSecondResponses());
            }
        }
        return menuSecondResponses;
    }

}

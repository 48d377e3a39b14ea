/*
 * Lets the user pick one goods item for a sale-give activity and returns it to the caller as a
 * CheckStock under "data" with RESULT_OK. onCreate reads the mode (type), the activity id and the
 * already-chosen list from the intent, and initView puts a MenuFgt wrapping an AddSaleGiveFgt into
 * the container. onStart marks the already-chosen items and loads the left menu, and a successful
 * menu load then fetches the first goods page in the right fragment. The toolbar's right button
 * returns the adapter's single selection. The centre search view opens SearchAct, whose result is
 * either passed back to the caller or turned into the same RESULT_OK reply.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.addGoods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActAddHalfFoodBinding;
import com.prinorio.cooperate.databinding.ItemAddBargainFoodTitleBinding;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.entry.marketmgr.SecondMenu;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.postbaby.fragment.MenuFgt;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.menus.get.GetPromotionMenusRequest;
import com.prinorio.cooperate.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddSaleGiveAct extends BaseActivity {

    public static String Tag = "AddSaleGiveAct";
    private ActAddHalfFoodBinding mBinding;
    private MenuFgt menuFgt;
    private AddSaleGiveFgt contentFgt;
    /**
     * Selection read from the adapter when the confirm button is pressed; null means nothing has
     * been picked yet.
     */
    private CheckStock pickMode;
    private ToolbarHelper toolbarHelper;
    /**
     * Read from the "type" extra with default 0; it indexes titleStr, so only 0 and 1 work, and 0
     * is the only mode that passes activityid to the fragment, the search screen and the menu
     * request.
     */
    private int type;
    /**
     * Items the caller has already chosen; never null after onCreate. In mode 0 they are shown
     * greyed out in the grid, and in every mode they are sent to the search screen.
     */
    private List<CheckStock> preData;
    private String activityid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        activityid = getIntent().getStringExtra("id");
        preData = (List<CheckStock>) getIntent().getSerializableExtra("data");
        if (preData == null) {
            preData = new ArrayList<CheckStock>();
        }
        // The layout is bound before initToolbar runs, because the toolbar is built on
        // mBinding.titleBar.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_half_food);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the caller's list is applied again before the menu and the
        // first goods page are reloaded.
        if (type == 0)
            contentFgt.setExistList(preData);
        requestMenu();
    }

    /**
     * Right-button labels, picked by type (index 0 or 1).
     */
    private String[] titleStr = {"加入活动", "完成选择"};

    private void initToolbar() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils
                .dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));


        toolbarHelper = ToolbarHelper.build(this, mBinding.titleBar).
                setTextBtn(4, titleStr[type], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This expects the menu's right fragment to be an AddSaleGiveFgt. Its
                        // adapter holds at most one selection, so the reply carries a single
                        // CheckStock.
                        pickMode = ((AddSaleGiveFgt) menuFgt.rightFragment).adapter.selectData;
                        if (pickMode == null) {
                            AToast.Show("请先选择需要的商品");
                        } else {
                            Intent data = new Intent();
                            data.putExtra("data", pickMode);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                }).setLeftCustomeView(imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ItemAddBargainFoodTitleBinding itemAddBargainFoodTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.item_add_bargain_food_title, toolbarHelper.getCenterRegion(), false);

        itemAddBargainFoodTitleBinding.titleText.setText("搜索商品");
        View vv = itemAddBargainFoodTitleBinding.getRoot();
        vv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mySelf, SearchAct.class);
                if (type == 0) {//表示加入活动的时候查询
                    intent.putExtra("id", activityid);
                }
                // The search screen gets the chosen list and mode code 7, and it replies under
                // REQUEST_OK, which onActivityResult handles.
                intent.putExtra("data", (Serializable) preData);
                intent.putExtra("SearchAct", 7);
                startActivityForResult(intent, REQUEST_OK);
            }
        });
        toolbarHelper.setCenterCustomView(vv);
    }


    @Override
    protected void initView() {
        contentFgt = new AddSaleGiveFgt();
        // Only mode 0 gives the fragment an activity id; in other modes its goods requests send a
        // null activityId.
        if (type == 0)
            contentFgt.setActivityId(activityid);
        menuFgt = MenuFgt.newInstance(contentFgt);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, menuFgt);
        fragmentTransaction.commit();
    }


    /**
     * Shows the progress dialog and dismisses it on both success and error. On a response with
     * data, the left menu is filled with the flattened second-level menus before the right
     * fragment reloads from its first page. That order matters because the goods request reads the
     * focused left-menu id.
     */
    private void requestMenu() {
        progressDialog.show();
        GetPromotionMenusRequest.RequestData requestData = new GetPromotionMenusRequest.RequestData();
        if (type == 0) {
            requestData.activityId = activityid;
        }
        asyncHttp.addRequest(new GetPromotionMenusRequest(requestData,
                new Response.Listener<GoodsMenu>() {
                    @Override
                    public void onResponse(GoodsMenu response) {
                        progressDialog.dismiss();
                        if (response.data != null) {
                            menuFgt.leftFragment.updateUI(getSecondMenu(response));
                            menuFgt.rightFragment.sendRequest(false);
                        }
                    }
                }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    /**
     * Joins each top-level menu's second-level list in order. For example, two menus with 3 and 2
     * sub-menus give a 5-entry list. A null or empty response gives an empty list, never null. The
     * double cast through a raw List treats data's elements as GoodsMenu.
     */
    @NonNull
    private List<SecondMenu> getSecondMenu(GoodsMenu response) {
        List<SecondMenu> lists = new ArrayList<>();
        if (response != null && response.data != null && !response.data.isEmpty()) {
            for (int i = 0; i < response.data.size(); i++) {
                GoodsMenu goodsMenu = ((List<GoodsMenu>) (List) response.data).get(i);
                lists.addAll(goodsMenu.getMenuSecondResponses());
            }
        }
        return lists;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OK) {
            // A refresh result from the search screen is passed straight back to the caller, and
            // this screen closes.
            if (resultCode == RESULT_REFRESH) {
                setResult(RESULT_REFRESH);
                finish();
            }
            if (resultCode == RESULT_FINISH) {//加入活动进入搜索商品
                // The search screen returns a list, and only its first element becomes the reply,
                // matching the single CheckStock the confirm button returns.
                List<CheckStock> pickMode = (List<CheckStock>) data.getSerializableExtra("data");
                activityid = data.getStringExtra("id");
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) pickMode.get(0));
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }
}

/*
 * Hosts the goods picker for a store full-reduction activity. It reads the activity id, a location
 * and the already-set goods from the launching intent, then places a MenuFgt that pairs a menu
 * list with a StoreFullCutFgt goods grid. On every start it loads the promotion menus, fills the
 * left list and reloads the right side. The toolbar's confirm button hands the picked goods to
 * EditFullCutAct, and the search box opens SearchAct. Results from either screen are passed back
 * to the caller before this screen closes.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.store;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActAddHalfFoodBinding;
import com.prinorio.cooperate.databinding.ItemAddBargainFoodTitleBinding;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.entry.marketmgr.SecondMenu;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.postbaby.fragment.MenuFgt;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullCut.edit.EditFullCutAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.menus.get.GetPromotionMenusRequest;
import com.prinorio.cooperate.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店满减
 */

public class StoreFullCutAct extends BaseActivity {
    public static String Tag = "StoreFullCutAct";

    private ToolbarHelper toolbarHelper;

    private ActAddHalfFoodBinding mBinding;

    /**
     * Goods grid inside menuFgt; its adapter's saveDate holds the current picks, which the confirm
     * button sends on.
     */
    private StoreFullCutFgt contentFgt;

    private String activityId;

    private int type;

    private int location;

    /**
     * Goods already set for this activity; the grid shows them with a hint and blocks picking
     * them, and SearchAct receives them too.
     */
    private List<CheckStock> preData;

    private MenuFgt menuFgt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read and the layout bound before super.onCreate, because initView needs
        // preData, activityId and the container view in place when it runs.
        type = getIntent().getIntExtra("type", 0);
        activityId = getIntent().getStringExtra("id");
        location = getIntent().getIntExtra("location", 0);
        preData = (List<CheckStock>) getIntent().getSerializableExtra("data");
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_half_food);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        // Loading here rather than in onCreate repeats the menu request whenever the screen
        // returns to view, such as after SearchAct or EditFullCutAct.
        super.onStart();
        //请求商品菜单
        requestMenu();
    }

    private void initToolbar() {
        ImageView backIcon = new ImageView(this);
        backIcon.setBackgroundResource(R.drawable.market_back);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16.0F), ViewUtils.dipToPx(this, 16.0F));
        backIcon.setLayoutParams(lp);

        toolbarHelper = ToolbarHelper.build(this, mBinding.titleBar)
                .setTextBtn(4, "选好商品", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picks go out in tap order with type 0; the reply comes back through
                        // onActivityResult under REQUEST_OK.
                        Intent intent = new Intent(mySelf, EditFullCutAct.class);
                        intent.putExtra("data", (Serializable) contentFgt.adapter.saveDate);
                        intent.putExtra("location", location);
                        intent.putExtra("type", 0);
                        intent.putExtra("id", activityId);
                        startActivityForResult(intent, REQUEST_OK);
                    }
                })
                .setLeftCustomeView(backIcon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ItemAddBargainFoodTitleBinding searchBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_add_bargain_food_title, toolbarHelper.getCenterRegion(), false);
        searchBinding.titleText.setText("搜索商品");
        View searchView = searchBinding.getRoot();
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search receives the already-set goods, not the current picks, and shares
                // REQUEST_OK with the confirm button, so both results are handled alike.
                Intent intent = new Intent(mySelf, SearchAct.class);
                intent.putExtra("id", activityId);
                intent.putExtra("data", (Serializable) preData);
                intent.putExtra("SearchAct", 12);
                startActivityForResult(intent, REQUEST_OK);
            }
        });

        toolbarHelper.setCenterCustomView(searchView);
    }

    @Override
    protected void initView() {
        // preData and the activity id go on the fragment before it is added, since its onStart
        // hands preData to the adapter and its requests send the id.
        contentFgt = new StoreFullCutFgt();
        contentFgt.preData = preData;
        contentFgt.setActivityId(activityId);
        menuFgt = MenuFgt.newInstance(contentFgt);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, menuFgt);
        transaction.commit();
    }

    /**
     * 请求商品菜单
     */
    private void requestMenu() {
        progressDialog.show();
        GetPromotionMenusRequest.RequestData requestData = new GetPromotionMenusRequest.RequestData();
        requestData.activityId = activityId;

        asyncHttp.addRequest(new GetPromotionMenusRequest(requestData, new Response.Listener<GoodsMenu>() {
            @Override
            public void onResponse(GoodsMenu goodsMenu) {
                // The dialog closes on success and on error; a response with null data changes
                // neither list.
                progressDialog.dismiss();
                if (goodsMenu.data != null) {
                    // The left list is filled before the right side is asked to reload with
                    // isOnLoad false.
                    menuFgt.leftFragment.updateUI(getSecondMenu(goodsMenu));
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

    @NonNull
    private List<SecondMenu> getSecondMenu(GoodsMenu goodsMenu) {
        // Concatenates each top-level menu's second-level menus in order, so menus holding 2 and 3
        // entries give 5; null or empty data gives an empty list rather than null.
        List<SecondMenu> leftMenu = new ArrayList<>();
        if (goodsMenu != null && goodsMenu.data != null && !goodsMenu.data.isEmpty()) {
            for (GoodsMenu menu : (List<GoodsMenu>) (List) goodsMenu.data) {
                leftMenu.addAll(menu.getMenuSecondResponses());
            }
        }
        return leftMenu;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_REFRESH is passed up and this screen closes; RESULT_FINISH returns the child's
        // data extra with -1 (RESULT_OK). Other codes keep the screen open.
        if (requestCode == REQUEST_OK) {
            if (resultCode == RESULT_REFRESH) {
                setResult(RESULT_REFRESH);
                finish();
            }
            if (resultCode == RESULT_FINISH) {

                Intent intent = new Intent();
                intent.putExtra("data", data.getSerializableExtra("data"));
                setResult(-1, intent);
                finish();

            }
        }
    }
}

/*
 * Lets the user pick goods for a store full-discount activity and hands the choice on to the edit
 * screen. onCreate reads the launch extras, then initView places a StoreFullDiscountFgt inside a
 * MenuFgt, giving it the earlier picks and the activity id. Each onStart requests the promotion
 * menus. On success, the second-level menus fill the left pane and the right pane loads its first
 * page. The toolbar button sends the adapter's current selection to EditFullDiscountAct, and
 * results from that screen or from search are passed back to this screen's caller.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.store;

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
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActAddHalfFoodBinding;
import com.prinorio.cooperate.databinding.ItemAddBargainFoodTitleBinding;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.entry.marketmgr.SecondMenu;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.postbaby.fragment.MenuFgt;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullDiscount.edit.EditFullDiscountAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.menus.get.GetPromotionMenusRequest;
import com.prinorio.cooperate.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ Explain:店铺满减
 */

public class StoreFullDiscountAct extends BaseActivity {


    public static String Tag="StoreFullDiscountAct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before setContentView and super.onCreate, so the fields are already set
        // when base-class setup runs. Missing int extras default to 0, and a missing data extra
        // leaves preData null.
        type=getIntent().getIntExtra("type",0);
        activityId=getIntent().getStringExtra("id");
        location=getIntent().getIntExtra("location",0);
        preData= (List<CheckStock>) getIntent().getSerializableExtra("data");
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_half_food);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the foreground, including after SearchAct or
        // EditFullDiscountAct, so the menus and the first goods page reload each time. The
        // selection held in adapter.saveDate is not reset by this reload.
        requestMenu();//请求菜单
    }

    private int location;
    private int type;
    private ActAddHalfFoodBinding mBinding;
    private String activityId;
    private StoreFullDiscountFgt contentFgt;
    private MenuFgt menuFgt;
    private List<CheckStock> preData;
    private ToolbarHelper toolbarHelper;

    /**
     * 初始化titlebar
     */
    private void initToolbar() {
        ImageView imgLeft = new ImageView(this);
        imgLeft.setBackgroundResource(R.drawable.market_back);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16));
        imgLeft.setLayoutParams(params);
        toolbarHelper = ToolbarHelper.build(this, mBinding.titleBar).
                setTextBtn(4, "选好商品", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mySelf, EditFullDiscountAct.class);
                        // Sends the adapter's live selection list. saveDate is an ArrayList, so
                        // the Serializable cast holds.
                        intent.putExtra("data", (Serializable) contentFgt.adapter.saveDate);
                        intent.putExtra("location", location);
                        intent.putExtra("type",0);
                        intent.putExtra("id", activityId);
                        startActivityForResult(intent,REQUEST_OK);
                    }
                }).setLeftCustomeView(imgLeft, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Inflated against the toolbar's center region without attaching, so it gets that parent's
        // layout params and is added only by setCenterCustomView.
        ItemAddBargainFoodTitleBinding addFoodTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_add_bargain_food_title, toolbarHelper.getCenterRegion(), false);
        addFoodTitleBinding.titleText.setText("搜索商品");
        View view = addFoodTitleBinding.getRoot();
        view.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // Search gets the activity id and the earlier picks in preData. It uses the same
                // request code as the edit screen, so both screens' results are handled together
                // in onActivityResult.
                Intent intent = new Intent(mySelf, SearchAct.class);
                intent.putExtra("id", activityId);
                intent.putExtra("data", (Serializable) preData);
                intent.putExtra("SearchAct", 13);
                startActivityForResult(intent,REQUEST_OK);
            }
        });
        toolbarHelper.setCenterCustomView(view);

    }

    @Override
    protected void initView() {
        // The fragment gets preData and the activity id before it is wrapped. Its onStart hands
        // preData to the adapter, and sendRequest puts the id in every page request.
        contentFgt = new StoreFullDiscountFgt();
        contentFgt.preData = preData;
        contentFgt.setActivityId(activityId);
        menuFgt= MenuFgt.newInstance(contentFgt);
        FragmentManager fmg = getSupportFragmentManager();
        FragmentTransaction ft = fmg.beginTransaction();
        ft.replace(R.id.container, menuFgt);
        ft.commit();
    }

    /**
     * 请求菜单
     */
    private void requestMenu() {
        // The dialog is dismissed on both the success path and the error path. When the response
        // has null data, nothing else happens and the goods pane is not requested.
        progressDialog.show();
        GetPromotionMenusRequest.RequestData requestData = new GetPromotionMenusRequest.RequestData();
        requestData.activityId =activityId;
        asyncHttp.addRequest(new GetPromotionMenusRequest(requestData, new Response.Listener<GoodsMenu>() {
            @Override
            public void onResponse(GoodsMenu o) {
                progressDialog.dismiss();
                if (o.data != null) {

                    // The left pane is filled first because the right pane's fresh first-page
                    // fetch (false clears the grid) reads the focused menu id from the left pane's
                    // adapter.
                    menuFgt.leftFragment.updateUI(getSecondMenu(o));
                    menuFgt.rightFragment.sendRequest(false);
                }
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                progressDialog.dismiss();
            }
        }
        ));
    }

    /**
     * 把所有菜单的二级菜单合成一个列表
     */
    @NonNull
    private List<SecondMenu> getSecondMenu(GoodsMenu o) {
        // Never returns null. The raw double cast lets o.data be iterated as GoodsMenu entries.
        // For example, two menus with 3 and 2 second-level entries give one list of 5, in menu
        // order.
        List<SecondMenu> newList = new ArrayList<>();
        if (o == null || o.data == null || o.data.isEmpty()) {
            return newList;
        } else {
            for (GoodsMenu menu : (List<GoodsMenu>) (List) o.data) {
                newList.addAll(menu.getMenuSecondResponses());
            }
            return newList;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_REFRESH is forwarded with no data. RESULT_FINISH forwards the child's data extra
        // under result code -1, which is Activity.RESULT_OK. In both cases this screen closes.
        if(requestCode==REQUEST_OK){
            if(resultCode==RESULT_REFRESH){
                setResult(RESULT_REFRESH);
                finish();
            }
            if(resultCode==RESULT_FINISH){
                Intent intent1=new Intent();
                intent1.putExtra("data",data.getSerializableExtra("data"));
                setResult(-1,intent1);
                finish();
            }
        }
    }
}

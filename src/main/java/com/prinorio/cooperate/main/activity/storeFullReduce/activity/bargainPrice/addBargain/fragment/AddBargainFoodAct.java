/*
 * Lets the user pick goods for the activity named by the "activityid" extra from a two-pane menu,
 * then passes the picks to BargainFoodEditAct. onCreate reads the extras and builds the toolbar,
 * and initView puts a MenuFgt that wraps an AddBargainFoodFgt into the container. Each onStart
 * fetches the promotion menus, fills the left pane with every second-level menu and has the right
 * pane reload from its first page. The toolbar button reads the selection held by the right pane's
 * adapter. Results from the edit and search screens are passed back to this screen's caller, and
 * then this screen closes.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.fragment;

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
import com.prinorio.cooperate.databinding.ActAddBargainFoodBinding;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.entry.marketmgr.SecondMenu;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.postbaby.fragment.MenuFgt;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.AddBargainActivityAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.editBargainFood.BargainFoodEditAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.menus.get.GetPromotionMenusRequest;
import com.prinorio.cooperate.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddBargainFoodAct extends BaseActivity {

    /**
     * Also the intent extra key under which the caller must put the int that becomes type.
     */
    public static String Tag = "AddBargainFoodAct";
    ActAddBargainFoodBinding mBinding;
    ToolbarHelper toolbarHelper;
    MenuFgt menuFgt;
    /**
     * Stays 0 when the launching intent has no such extra; it is only forwarded to
     * BargainFoodEditAct under "Type".
     */
    private int type = 0;
    private String activityid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before anything else runs, so activityid is already set when
        // initView and requestMenu use it.
        type = getIntent().getIntExtra(Tag, 0);
        activityid = getIntent().getStringExtra("activityid");
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_bargain_food);
        super.onCreate(savedInstanceState);
        // Runs after mBinding is assigned, because the toolbar is built on mBinding.titleBar.
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible again, including on return from search or
        // edit. The right pane is reset to its first page each time.
        requestMenu();
    }

    private void initToolbar() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
        toolbarHelper = ToolbarHelper.build(this, mBinding.titleBar).setTextBtn(4, "设置特价", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because initView gives MenuFgt an AddBargainFoodFgt. The
                // adapter's live selection list is sent as is, not a copy.
                List<CheckStock> checkstocks = ((AddBargainFoodFgt) menuFgt.rightFragment).adapter.saveDate;
                if (checkstocks.isEmpty()) {
                    AToast.Show("请先选择需要的商品");
                } else {
                    Intent intent = new Intent(mySelf, BargainFoodEditAct.class);
                    // The adapter's ArrayList is Serializable, but its CheckStock elements must be
                    // serializable as well for the extra to be written.
                    intent.putExtra(BargainFoodEditAct.Tag, (Serializable) checkstocks);
                    intent.putExtra("Type", type);
                    intent.putExtra("activityid", activityid);
                    // The edit and search screens share REQUEST_OK, so onActivityResult treats
                    // their results the same way.
                    startActivityForResult(intent, REQUEST_OK);
                }
            }
        }).setLeftCustomeView(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflated without attaching to the center region, because setCenterCustomView adds it
        // afterwards.
        View titleView = DataBindingUtil.inflate(LayoutInflater.from(AddBargainFoodAct.this), R.layout.item_add_bargain_food_title, toolbarHelper.getCenterRegion(), false).getRoot();
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mySelf, SearchAct.class);
                intent.putExtra("SearchAct", 4);
                intent.putExtra("id", activityid);
                startActivityForResult(intent, REQUEST_OK);
            }
        });
        toolbarHelper.setCenterCustomView(titleView);
    }

    @Override
    protected void initView() {
        AddBargainFoodFgt foodFgt = new AddBargainFoodFgt();
        // The id is set before wrapping, so every goods request from the right pane includes it.
        foodFgt.setActivityId(activityid);
        menuFgt = MenuFgt.newInstance(foodFgt);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.replace(R.id.container, menuFgt);
        // The commit is carried out later, not at once. requestMenu reaches menuFgt's panes only
        // inside the response callback.
        beginTransaction.commit();
    }

    private void requestMenu() {
        // Both the success and the error listener dismiss the dialog.
        progressDialog.show();
        GetPromotionMenusRequest.RequestData requestData = new GetPromotionMenusRequest.RequestData();
        requestData.activityId = activityid;
        asyncHttp.addRequest(new GetPromotionMenusRequest(requestData, new Response.Listener<GoodsMenu>() {
            @Override
            public void onResponse(GoodsMenu response) {
                progressDialog.dismiss();
                // When data is null, neither pane is updated and the right pane does not reload.
                if (response.data != null) {
                    List<SecondMenu> menus = getSecondMenu(response);
                    menuFgt.leftFragment.updateUI(menus);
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
    private List<SecondMenu> getSecondMenu(GoodsMenu response) {
        List<SecondMenu> menus = new ArrayList<>();
        if (response != null) {
            // response.data is cast through a raw List to a list of GoodsMenu. Each first-level
            // menu's second-level menus are added in order, so first-level menus holding 2 and 3
            // entries give a flat list of 5. A null response or empty data gives an empty list.
            List<GoodsMenu> datas = (List<GoodsMenu>) (List) response.data;
            if (datas != null && !datas.isEmpty()) {
                for (GoodsMenu firstmenu : datas) {
                    menus.addAll(firstmenu.getMenuSecondResponses());
                }
            }
        }
        return menus;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK passes the returned extra up and closes this screen. RESULT_FINISH is passed
        // up as RESULT_REFRESH. Any other result code keeps this screen open.
        if (requestCode == REQUEST_OK) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                if (data != null) {
                    // When data is null, an intent with no extras is still returned under
                    // RESULT_OK.
                    intent.putExtra(AddBargainActivityAct.Tag, data.getSerializableExtra(AddBargainActivityAct.Tag));
                }
                setResult(RESULT_OK, intent);
                finish();
            } else if (resultCode == RESULT_FINISH) {
                setResult(RESULT_REFRESH);
                finish();
            }
        }

    }
}

/*
 * A goods picker for one promotion activity. It reads the activity id, location and previously
 * used goods from the launching intent, and hosts a MenuFgt that wraps a StoreFullCutDiscountFgt.
 * Each time the activity starts it reloads the promotion menu, fills the left menu with it, and
 * then asks for the goods. The toolbar button sends the adapter's selected goods to
 * EditFullCutDiscountAct, and the title view opens SearchAct. A refresh or finish result from
 * either screen is passed back to this activity's caller, and then this screen closes.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.store;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.postbaby.fragment.MenuFgt;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.fullxDiscount.edit.EditFullCutDiscountAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.menus.get.GetPromotionMenusRequest;
import com.prinorio.cooperate.utils.ViewUtils;

import java.io.Serializable;
import java.util.List;

public class StoreFullCutDiscountAct extends BaseActivity {

    public static String Tag = "StoreFullCutDiscountAct";

    private ActAddHalfFoodBinding mBinding;
    private ToolbarHelper toolbarHelper;
    private StoreFullCutDiscountFgt contentFgt;
    private MenuFgt menuFgt;

    private int type;
    private String activityId;
    private int location;
    private List<CheckStock> preData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before the layout and base setup, so activityId and preData are already
        // set when initView builds the fragment. Missing int extras become 0, and a missing id or
        // data extra stays null.
        type = getIntent().getIntExtra("type", 0);
        activityId = getIntent().getStringExtra("id");
        location = getIntent().getIntExtra("location", 0);
        preData = (List<CheckStock>) getIntent().getSerializableExtra("data");

        // The layout is bound by DataBindingUtil before super.onCreate runs, and useBinding flags
        // this to the base class.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_half_food);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The menu request sits in onStart rather than onCreate, so the menu and goods reload
        // every time this screen becomes visible again, including on return from the edit or
        // search screens.
        requestMenu();
    }

    private void initToolbar() {
        ImageView backImg = new ImageView(this);
        backImg.setBackgroundResource(R.drawable.market_back);
        backImg.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16),
                ViewUtils.dipToPx(this, 16)));

        toolbarHelper = ToolbarHelper.build(this, mBinding.titleBar)
                .setTextBtn(4, "选好商品", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The selection is read live from the content fragment's adapter, so it
                        // holds exactly the goods toggled on in the grid at the moment of the tap.
                        // The type sent is always 0, whatever type this screen received.
                        Intent intent = new Intent(mySelf, EditFullCutDiscountAct.class);
                        intent.putExtra("data", (Serializable) contentFgt.adapter.saveDate);
                        intent.putExtra("location", location);
                        intent.putExtra("type", 0);
                        intent.putExtra("id", activityId);
                        startActivityForResult(intent, REQUEST_OK);
                    }
                })
                .setLeftCustomeView(backImg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        ItemAddBargainFoodTitleBinding titleBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.item_add_bargain_food_title, toolbarHelper.getCenterRegion(), false);
        titleBinding.titleText.setText("搜索商品");
        View root = titleBinding.getRoot();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen gets the same activity id and the goods already in the
                // activity, and it reports back through the same REQUEST_OK path as the edit
                // screen.
                Intent intent = new Intent(mySelf, SearchAct.class);
                intent.putExtra("id", activityId);
                intent.putExtra("data", (Serializable) preData);
                // Mode 14 is SearchAct's type-9 search, whose goods go on to EditFullCutDiscountAct.
                intent.putExtra("SearchAct", 14);
                startActivityForResult(intent, REQUEST_OK);
            }
        });
        toolbarHelper.setCenterCustomView(root);
    }

    @Override
    protected void initView() {
        // contentFgt gets preData and activityId before it is wrapped, because its onStart hands
        // preData to the adapter. Its sendRequest reads activityId.
        contentFgt = new StoreFullCutDiscountFgt();
        contentFgt.preData = preData;
        contentFgt.setActivityId(activityId);
        // requestMenu's callback reads menuFgt.leftFragment and rightFragment, so menuFgt must
        // exist before any menu response arrives.
        menuFgt = MenuFgt.newInstance(contentFgt);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, menuFgt);
        transaction.commit();
    }

    private void requestMenu() {
        // The progress dialog is dismissed on both success and error. A successful response with
        // null data leaves the menus and goods as they were.
        progressDialog.show();
        GetPromotionMenusRequest.RequestData requestData = new GetPromotionMenusRequest.RequestData();
        requestData.activityId = activityId;
        GetPromotionMenusRequest bargainMenuRequest = new GetPromotionMenusRequest(requestData, new Response.Listener<GoodsMenu>() {
            @Override
            public void onResponse(GoodsMenu result) {
                progressDialog.dismiss();
                if (result.data != null) {
                    // The left menu is filled before the goods request, because that request reads
                    // the focused left-menu id to choose its category. Passing false makes it a
                    // fresh load that clears the old list and page cursor.
                    menuFgt.leftFragment.updateUI(result.data);
                    menuFgt.rightFragment.sendRequest(false);
                }
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        });
        asyncHttp.addRequest(bargainMenuRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_REFRESH is passed up unchanged. RESULT_FINISH forwards the child's "data" extra
        // under -1, which is Activity.RESULT_OK. In both cases this screen closes, so the caller
        // sees the outcome directly.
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

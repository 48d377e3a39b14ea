/*
 * Lets the user pick goods for a second-item-half-price activity, in one of two modes taken from
 * the int extra keyed by Tag. In ADD mode the picked goods go back to the caller as the result,
 * and in UPDATE mode they are posted to the server for activity "id". A MenuFgt hosts a menu list
 * on the left and an AddHalfFoodFgt goods grid on the right. onStart hands the current selection
 * to the grid and loads the menus, and the menu response then triggers the grid's first goods
 * request. The toolbar's right button reads the selection back from the grid's adapter, and the
 * title area opens SearchAct.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.addGoods;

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
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActAddHalfFoodBinding;
import com.prinorio.cooperate.databinding.ItemAddBargainFoodTitleBinding;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.entry.marketmgr.SecondMenu;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.Search.SearchAct;
import com.prinorio.cooperate.main.activity.postbaby.fragment.MenuFgt;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap.OverLapAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.menus.get.GetPromotionMenusRequest;
import com.prinorio.cooperate.request.promotion.post.AddPromotionGoodsRequest;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.utils.ViewUtils;
import com.github.carecluse.superutil.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddHalfFoodAct extends BaseActivity {
    /**
     * Intent extra key for the mode; a missing extra defaults to 0, which is ADD.
     */
    public static String Tag = "AddHalfFoodAct";
    /**
     * ADD and UPDATE also index titleStr, so the mode value must be 0 or 1 or building the toolbar
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int ADD = 0;
    public static final int UPDATE = 1;
    private ActAddHalfFoodBinding mBinding;
    private ToolbarHelper toolbarHelper;
    private AddHalfFoodFgt contentFgt;
    private int type;
    private MenuFgt menuFgt;
    private String[] titleStr = {"加入活动", "完成选择"};
    private String activityid;
    /**
     * The current selection. It is handed to the grid adapter, whose setSaveDate keeps the same
     * list object, so taps in the grid change this list directly.
     */
    private List<CheckStock> goodCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = getIntent().getIntExtra(Tag, 0);
        activityid=getIntent().getStringExtra("id");
        // Unchecked cast of the serializable extra; with no extra the selection starts as a new
        // empty list.
        goodCache= (List<CheckStock>) getIntent().getSerializableExtra("data");
        if (goodCache==null){
            goodCache=new ArrayList<>();
        }
        // The binding flag and content view are set before super.onCreate runs.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_half_food);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // contentFgt is only created in initView, so this relies on initView having run first.
        // onStart also runs again after returning from SearchAct, which re-passes the selection
        // and reloads the menus and the grid from the first page.
        contentFgt.setSaveDate(goodCache);
        requestMenu();
    }

    private void initToolbar(){
        ImageView imageView=new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this,16),ViewUtils.dipToPx(this,16)));
        toolbarHelper=ToolbarHelper.build(this, mBinding.titleBar)
                .setTextBtn(4,titleStr[type], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast relies on the right fragment being the AddHalfFoodFgt that
                        // initView wraps in MenuFgt.
                        goodCache = ((AddHalfFoodFgt) menuFgt.rightFragment).adapter.saveDate;
                        // An empty selection only shows a toast; nothing is returned or sent.
                        if (goodCache.isEmpty()){
                            AToast.Show("请先选择需要的商品");
                            return;
                        }
                        // ADD returns the list under "data" with RESULT_OK; UPDATE submits it
                        // through requestAddGoods and closes only after the response.
                        if (type==ADD){
                        Intent intent=new Intent();
                        intent.putExtra("data", (Serializable) goodCache);
                        setResult(RESULT_OK, intent);
                        finish();}else {
                            requestAddGoods();
                        }
                    }
                })
                .setLeftCustomeView(imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ItemAddBargainFoodTitleBinding mtitleBinding= DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_add_bargain_food_title, toolbarHelper.getCenterRegion(),false);
        mtitleBinding.titleText.setText("搜索第二件半价商品");
        View vi=mtitleBinding.getRoot();
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SearchAct gets the activity id and the current selection, with "SearchAct" set
                // to 5 in ADD mode and 6 otherwise.
                Intent intent=new Intent(mySelf,SearchAct.class);
                intent.putExtra("id",activityid);
                intent.putExtra("data", (Serializable) goodCache);
                if (type==ADD){
                    intent.putExtra("SearchAct", 5);
                }else{
                    intent.putExtra("SearchAct", 6);
                }
                // Only a RESULT_REFRESH reply to this request is acted on, in onActivityResult.
                startActivityForResult(intent,REQUEST_OK);
            }
        });
        toolbarHelper.setCenterCustomView(vi);
    }

    @Override
    protected void initView() {
        contentFgt=new AddHalfFoodFgt();
// The id is set before the fragment is attached, so its goods requests carry it.
contentFgt.setActivityId(activityid);
        // MenuFgt gets contentFgt as its right side; the toolbar handler and requestMenu reach it
        // through menuFgt.rightFragment.
        menuFgt=MenuFgt.newInstance(contentFgt);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container,menuFgt);
        ft.commit();
    }

    private void requestMenu(){
        // The progress dialog is dismissed on both the success and the error path.
        progressDialog.show();
        GetPromotionMenusRequest.RequestData data=new GetPromotionMenusRequest.RequestData();
        data.activityId=activityid;
        asyncHttp.addRequest(new GetPromotionMenusRequest(data,new Response.Listener<GoodsMenu>() {
            @Override
            public void onResponse(GoodsMenu response) {
                progressDialog.dismiss();
                // A response with null data leaves the menus and grid as they were. Otherwise the
                // left side gets the flattened menus and the grid reloads from scratch, since
                // false means not a load-more.
                if (response.data != null) {
                    menuFgt.leftFragment.updateUI(getSecondMenu(response));
                    menuFgt.rightFragment.sendRequest(false);
                }
            }
        }, new CodeErrorListener(this){
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    @NonNull
    private List<SecondMenu> getSecondMenu(GoodsMenu goodsMenu) {
        List<SecondMenu> listSecondMenus = new ArrayList<>();
        // Flattens every top-level menu's second-level menus in order. For example, two menus with
        // 2 and 3 submenus give a list of 5. A null or empty response gives an empty list.
        if (goodsMenu != null && goodsMenu.data != null && !goodsMenu.data.isEmpty()) {
            for (GoodsMenu menu2 : goodsMenu.data) {
                List<SecondMenu> secondMenus = menu2.getMenuSecondResponses();
                listSecondMenus.addAll(secondMenus);
            }
        }
        return listSecondMenus;
    }

    private void requestAddGoods(){
        AddPromotionGoodsRequest.RequestOfAddPromotionGoods goods=new AddPromotionGoodsRequest.RequestOfAddPromotionGoods();
        goods.type="3";
        goods.activityId=activityid;
        // The selection list is sent as the goods payload without any conversion.
        goods.storePromotionGoodsRequests= goodCache;
        asyncHttp.addRequest(ProtocolUtil.createAddPromotionGoodsRequest(goods, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult response) {
                progressDialog.dismiss();
                // 80030 means some goods overlap in time with the same goods in another activity.
                // Going on opens OverLapAct with opr "2" and the response data, then closes this
                // screen; cancelling leaves it open. Any other resultCode shows the success toast
                // and closes.
                if (response.resultCode==80030){
                    AppDialog.createAppDialog(mySelf).addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！").addButton(-2, R.string.common_cancel, null)
                            .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog){
                                    Intent intent=new Intent(mySelf,OverLapAct.class);
                                    intent.putExtra("opr","2");
                                    intent.putExtra("data", response.getData());
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                }else{
                    ToastUtils.showShortToast("第二件半价活动发布成功！");
                    finish();
                }
            }
        }, new CodeErrorListener(this){
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_REFRESH from SearchAct is passed on to this screen's caller, which then
        // closes; any other result leaves the screen open.
        if (requestCode==REQUEST_OK&&resultCode==RESULT_REFRESH){
            setResult(RESULT_REFRESH);
            finish();
        }
    }
}

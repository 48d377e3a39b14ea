/*
 * Edits one merchant goods record, identified by an id passed in the intent extras or restored
 * from saved state. onCreate reads the id, edit mode and type, and onStart fetches the record
 * until one has arrived. updateUI copies the record into the form. Tapping the footer validates
 * the form, writes the field values back into that same model object and sends it. goodsInfo is
 * shared by all these steps: it gates fetching and submitting, and it is the object that is edited
 * and uploaded, while a successful save picks a message by edit mode, type and inventory and then
 * closes the page.
 */
package com.prinorio.cooperate.main.activity.marketmanager.goodEditAct;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActivityGoodEditBinding;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfo;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.marketmgr.ChangeGoodsInfoRequest;
import com.prinorio.cooperate.request.marketmgr.GetMerchantGoodsInfoRequest;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.StringUtil;
import com.github.carecluse.superutil.ToastUtils;

import java.util.Locale;

/**
 * 商品编辑页面
 */

public class GoodEditAct extends BaseActivity {

    /**
     * Only read when a save succeeds: a value of 0, together with positive inventory, selects the
     * "moved into selling goods" message.
     */
    private int type;

    public static  final String EXTRAS_GOODS_TYPE = "type";

    public static final String EXTRAS_GOODS_SGIID = "goods_sgiid";

    public static final String EXTRAS_GOODS_EDIT_TYPE = "goods_edit_type";

    public static final int GOODS_EDIT_TYPE_EDIT = 0x1;

    public static final int GOODS_EDIT_TYPE_ADD = 0x2;

    private String sgiid;//商品id

    private int editType;//编辑类型

    MerchantGoodsInfoModel goodsInfo;//回来的数据

    ToolbarHelper toolbarHelper;

    ActivityGoodEditBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useBinding=true;
        mBinding =  DataBindingUtil.setContentView(this,R.layout.activity_good_edit);
        // Saved state is preferred over the intent. onSaveInstanceState writes the same three
        // keys, so a recreated activity reads back the values the intent first supplied.
        Bundle bundle=savedInstanceState;
        if(bundle==null)bundle= getIntent().getExtras();
        // super.onCreate must still run before finish(), because Android throws if an activity's
        // onCreate skips it.
        if(bundle==null) {super.onCreate(savedInstanceState);finish();return;}
        sgiid = bundle.getString(EXTRAS_GOODS_SGIID);
        // A missing key reads as 0, which is neither GOODS_EDIT_TYPE_EDIT (1) nor
        // GOODS_EDIT_TYPE_ADD (2). Only ADD is ever tested, so 0 behaves like edit mode for the
        // title, button text and success message.
        editType = bundle.getInt(EXTRAS_GOODS_EDIT_TYPE);
        type=bundle.getInt(EXTRAS_GOODS_TYPE);

        // The toolbar is built before super.onCreate because it needs editType, which is only
        // known once the extras are read.
        initToolbar();
        super.onCreate(savedInstanceState);
    }

    private void initToolbar(){
        ImageView leftCustomView = new ImageView(this);
        leftCustomView.setBackgroundResource(R.drawable.market_back);
        leftCustomView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this,16),ViewUtils.dipToPx(this,16)));
        toolbarHelper = ToolbarHelper.build(this,mBinding.titleBar).setTitle(editType == GOODS_EDIT_TYPE_ADD?R.string.grid_4_goodedit:R.string.grid_4_goodedit_2).setLeftCustomeView(leftCustomView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The data is fetched in onStart rather than onCreate, but only until it has arrived, so a
        // return to the foreground keeps any text typed into the fields.
        if(goodsInfo==null)fetchData();
    }

    @Override
    protected void initAction() {
        super.initAction();
        mBinding.foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String desc = mBinding.subTitle.getText().toString();
                String standard = mBinding.guige.getText().toString();
                String price = mBinding.price.getText().toString();
                String pingjunchengben = mBinding.pingjunchengben.getText().toString();
                String kucunliang = mBinding.kucunliang.getText().toString();
                // Cost and inventory are optional. Only price and standard are validated before
                // goodsInfo is changed; nothing is sent before the goods info has arrived.
                if(goodsInfo!=null&&checkData(standard,price)){
                    goodsInfo.smgDescribe = desc;
                    // An empty field becomes null, so clearing cost or inventory clears the value
                    // instead of sending zero.
                    goodsInfo.avgCost = TextUtils.isEmpty(pingjunchengben) ? null : Float.parseFloat(pingjunchengben);
                    goodsInfo.inventory = TextUtils.isEmpty(kucunliang) ? null : Integer.parseInt(kucunliang);
                    // The price is kept as the text typed, not as a number.
                    goodsInfo.smgPrice = price;
                    goodsInfo.standard = standard;
                    requestCommit();
                }
            }
        });
        //金额格式化
        MoneyTextUtil.setMoneyFormat(mBinding.price,1);
        MoneyTextUtil.setMoneyFormat(mBinding.pingjunchengben,1);
    }

    private void updateUI(){
        if(goodsInfo==null)return;
        // Goods that carry a bar code have a fixed standard, so that field is locked. Its colour
        // is set explicitly so the locked text keeps the normal dark colour.
        if(!TextUtils.isEmpty(goodsInfo.barCode)){
            mBinding.guige.setEnabled(false);
            mBinding.guige.setTextColor(ContextCompat.getColor(this,R.color.c_343434));
        }
        ImageLoader.load(goodsInfo.sgiIcon,ImageLoader.Shrink.ORIGINAL,mBinding.pic,this,R.drawable.empty, ViewUtils.dipToPx(this,142),ViewUtils.dipToPx(this,142));
        mBinding.title.setText(goodsInfo.sgiName);
        mBinding.subTitle.setText(goodsInfo.smgDescribe);
        mBinding.guige.setText(goodsInfo.standard);
        mBinding.fenlei.setText(goodsInfo.sgmsName);
        mBinding.xiaoliang.setText(String.valueOf(goodsInfo.smgSaleCount));
        // Price and average cost are shown with one decimal and a '.' separator, e.g. a price of
        // "8" becomes "8.0", so the text parses back on submit.
        mBinding.price.setText(goodsInfo.smgPrice==null?"":String.format(Locale.US,"%.1f",Double.parseDouble(goodsInfo.smgPrice)));
        // A missing inventory is shown as "999". Submitting without touching the field then sends
        // 999 instead of null.
        mBinding.kucunliang.setText(goodsInfo.inventory==null?"999":String.valueOf(goodsInfo.inventory));
        mBinding.pingjunchengben.setText(goodsInfo.avgCost==null? "" : String.format(Locale.US,"%.1f",goodsInfo.avgCost));
        mBinding.btnGoodsEditSubmit.setText(editType == GOODS_EDIT_TYPE_ADD? "确认上架新商品" : "完成商品编辑");
    }

    @Override
    protected void initView() {
        // The hint shows only when a new item is being listed.
        if(editType==GOODS_EDIT_TYPE_ADD)ToastUtils.showShortToast("填写商品信息后该商品将加入销售中商品");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRAS_GOODS_SGIID, sgiid);
        outState.putInt(EXTRAS_GOODS_EDIT_TYPE, editType);
        outState.putInt(EXTRAS_GOODS_TYPE, type);
        super.onSaveInstanceState(outState);
    }

    /**
     * Price is checked before standard, so when both are bad only the price message appears.
     */
    private boolean checkData(String guige,String price){
        if(StringUtil.isNullOrZero(price)){
            ToastUtils.showShortToast("请输入正确的商品价格");
            return false;
        }
        if(TextUtils.isEmpty(guige)){
            ToastUtils.showShortToast("请输入正确的商品规格");
            return false;
        }
        return true;
    }
    private void requestCommit(){
        progressDialog.show();
        asyncHttp.addRequest(new ChangeGoodsInfoRequest(goodsInfo, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                progressDialog.dismiss();
                // For example, editing with type 0 and inventory 5 shows the "entered selling
                // goods" message, while inventory 0 or empty shows "修改成功！". Every successful
                // response closes the page.
                if(editType==GOODS_EDIT_TYPE_ADD){
                    ToastUtils.showShortToast("上架成功，已在店铺中销售");//上架商品
                }else if(type==0&&goodsInfo.inventory != null&&goodsInfo.inventory > 0){
                    ToastUtils.showShortToast("修改成功，商品已进入销售中商品");
                }else{
                    ToastUtils.showShortToast("修改成功！");
                }
                finish();
            }
        },new CodeErrorListener(this){
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the page stays open, and goodsInfo already holds the edited values,
                // so tapping the footer again resends them.
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    private void fetchData(){
        progressDialog.show();
        asyncHttp.addRequest(new GetMerchantGoodsInfoRequest(sgiid, new Response.Listener<MerchantGoodsInfo>() {
            @Override
            public void onResponse(MerchantGoodsInfo response) {
                progressDialog.dismiss();
                // Once this is non-null, onStart no longer refetches. If the response carries no
                // data, updateUI returns early and the next onStart tries again.
                GoodEditAct.this.goodsInfo = response.data;
                updateUI();
            }
        },new CodeErrorListener(this){
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }
}

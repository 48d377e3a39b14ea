/*
 * Lets a merchant apply for a new goods item by giving a picture, a name and a two-level category.
 * initData loads the category menu into firstList and the parallel secondList, and the picker
 * stores the chosen pair of indices. chooseImg opens the gallery for one square-cropped image,
 * which is scaled down, JPEG-compressed and uploaded; the returned URL goes into imgUrl. The
 * submit button checks that image URL, name and category are present, then sends the request, and
 * on success the form is emptied so another item can be applied for.
 */
package com.prinorio.cooperate.main.activity.postbaby;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.entry.marketmgr.SecondMenu;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.ImageUploadRequest;
import com.prinorio.cooperate.request.marketmgr.GetBarCodeNullMenuRequest;
import com.prinorio.cooperate.request.protocol.grid4.applyNewGoods.ApplyNewGoodsRequest;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.request.Result;
import com.github.carecluse.superutil.FileUtils;
import com.github.carecluse.superutil.ImageUtils;
import com.github.carecluse.superutil.KeyboardUtils;
import com.github.carecluse.superutil.ToastUtils;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;

/**
 * 申请新增商品
 */

public class ApplyGoodsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Entry i of secondList holds the second-level menus of firstList entry i. The picker, the
     * label text and the submitted category id all index both lists with the same first index.
     */
    private ArrayList<GoodsMenu> firstList = new ArrayList<>();
    private ArrayList<ArrayList<SecondMenu>> secondList = new ArrayList<>();

    private ImageView ivGoodsImg;
    private EditText etAddGoodsName;
    private TextView tvGoodsCategoryLabel;
    private TextView tvGoodsCategory;
    private Button btnAddGoods;
    private OptionsPickerView pvCategorySelector;

    /**
     * -1 means no category has been chosen yet. checkData relies on this, since firstSelected
     * already starts at a valid 0.
     */
    private int secondSelected = -1;
    private int firstSelected;
    /**
     * Used only as the text shown for the chosen category.
     */
    private String goodsCategory;//临时商品分类
    /**
     * Set only by a successful upload, and required by checkData, so a picked image whose upload
     * failed cannot be submitted.
     */
    private String imgUrl;

    /**
     * Path of the uncropped gallery image; after upload this file is what the preview shows.
     */
    private String originalPath;
    /**
     * Path of the cropped file that is uploaded; it is deleted once the upload finishes either
     * way.
     */
    private String cropPath;

    @Override
    protected void initView() {
        initToolbar();
        ivGoodsImg = mFindViewById(R.id.iv_goods_img);
        etAddGoodsName = mFindViewById(R.id.et_add_goods_name);
        tvGoodsCategoryLabel = mFindViewById(R.id.tv_goods_category_label);
        tvGoodsCategory = mFindViewById(R.id.tv_goods_category);
        btnAddGoods = mFindViewById(R.id.btn_add_goods);
        initListeners();//监听
    }

    @Override
    protected void initData() {
        requestCategory();//申请商品分类
    }

    private void initToolbar(){
        ImageView leftCustomView = new ImageView(this);
        leftCustomView.setBackgroundResource(R.drawable.market_back);
        leftCustomView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this,16),ViewUtils.dipToPx(this,16)));
        ToolbarHelper.build(this,findViewById(R.id.tool_bar)).setTitle(getString(R.string.add_goods)).setLeftCustomeView(leftCustomView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListeners(){
        ivGoodsImg.setOnClickListener(this);
        tvGoodsCategoryLabel.setOnClickListener(this);
        btnAddGoods.setOnClickListener(this);
        // The keyboard is hidden as soon as the name field loses focus.
        etAddGoodsName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    KeyboardUtils.hideSoftInput(ApplyGoodsActivity.this,etAddGoodsName);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_goods_img:
                chooseImg();//选择图片
                break;
            case R.id.tv_goods_category_label:
                showCategorySelector();//显示分类选择器
                break;
            case R.id.btn_add_goods:
                if(checkData()){
                    requestNewGoods();
                }
                break;
            default:
        }
    }

    private boolean checkData(){
        if(TextUtils.isEmpty(imgUrl)){
            ToastUtils.showShortToast("请添加商品图片");
            return false;
        }
        // Only an empty field is rejected; a name made of spaces passes.
        if(etAddGoodsName.getText().length() < 1){
            ToastUtils.showShortToast("请输入商品名称");
            return false;
        }
        if(secondSelected == -1){
            ToastUtils.showShortToast("请选择商品分类");
            return false;
        }
        return true;
    }

    private void requestNewGoods(){
        progressDialog.show();
        asyncHttp.addRequest(new ApplyNewGoodsRequest(etAddGoodsName.getText().toString(),
                imgUrl,
                secondList.get(firstSelected).get(secondSelected).getSgmsid(),
                new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                progressDialog.dismiss();
                // A reply the server marks as failed shows its message and keeps the form filled
                // in for another try.
                if(response.isSuccess()){
                    ToastUtils.showShortToastSafe("申请新增商品成功，审核完成后将可上架销售");
                    resetData();
                }
                else{
                    ToastUtils.showShortToastSafe(response.resultMessage);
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

    private void resetData(){
        etAddGoodsName.setText("");
        ivGoodsImg.setImageResource(R.drawable.tianjia);
        tvGoodsCategory.setText("");
        cropPath = null;
        originalPath = null;
        imgUrl = null;
        // The indices go back to 0 and -1, so checkData asks for a new category before the next
        // submit.
        firstSelected = 0;
        secondSelected = -1;
        goodsCategory = null;
    }

    private void requestCategory(){
        progressDialog.show();
        asyncHttp.addRequest(new GetBarCodeNullMenuRequest(2, new Response.Listener<GoodsMenu>() {
            @Override
            public void onResponse(GoodsMenu response) {
                progressDialog.dismiss();
                // The lists are emptied before the null check, so an empty reply leaves no
                // categories rather than stale ones.
                firstList.clear();
                secondList.clear();
                if(response==null||response.data==null)return;
                firstList.addAll(response.data);
                // Each first-level entry's second-level menus are copied into a new list at the
                // same index, which keeps secondList parallel to firstList.
                for(int i=0;i<firstList.size();i++) {
                    ArrayList<SecondMenu> secondMenus = new ArrayList<>();
                    secondMenus.addAll(firstList.get(i).getMenuSecondResponses());
                    secondList.add(secondMenus);
                }
            }
        },new CodeErrorListener(this){
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    private void showCategorySelector(){
        // The picker is built and given its lists only on the first tap; later taps just restore
        // the last chosen indices before showing it.
        if(pvCategorySelector==null) {
            pvCategorySelector = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    firstSelected = options1;
                    secondSelected = option2;
                    // For example, first-level "Drinks" with second-level "Tea" is shown as
                    // "Drinks -> Tea".
                    goodsCategory = firstList.get(options1).getSgmfName() + " -> " + secondList.get(options1).get(option2).getSgmsName();
                    tvGoodsCategory.setText(goodsCategory);
                }
            }).setCyclic(false, false, false)
                    .build();
            pvCategorySelector.setPicker(firstList,secondList);
        }else{
            pvCategorySelector.setSelectOptions(firstSelected,secondSelected);
        }
        pvCategorySelector.show();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_add_goods;
    }

    /**
     * Uploads the prepared JPEG bytes. A success stores the returned URL and shows the original
     * picture in the preview. Either outcome dismisses the dialog and removes the cropped file.
     */
    public void uploadImage(byte[] imageBody){
        progressDialog.show();
        asyncHttp.addRequest(new ImageUploadRequest(imageBody, null, new Response.Listener<ImageUploadRequest.ImageUploadResult>() {
            @Override
            public void onResponse(ImageUploadRequest.ImageUploadResult response) {
                // The preview loads originalPath, which the gallery event set, not the cropped
                // file that was uploaded.
                ImageLoader.load(originalPath, ImageLoader.Shrink.ORIGINAL, ivGoodsImg, mySelf, R.drawable.tianjia,-1,-1);
                imgUrl = response.data;
                progressDialog.dismiss();
                delCropImg();
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
                delCropImg();
            }
        }));
    }

    private void delCropImg(){
        // The file is deleted on a background thread so disk work stays off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtils.deleteFile(cropPath);
            }
        }).start();
    }

    @SuppressWarnings("unchecked")
    private void chooseImg(){
        // The listener is registered on the shared RxGalleryListener before the gallery opens.
        // cropAfter receives the path of the cropped output, which is scaled, compressed to
        // quality 70 and uploaded right away.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object t) {
                cropPath = String.valueOf(t);
                Bitmap grbitmap = ImageUtils.getBitmap(cropPath);//获取选择的图片
                // For example, a 3000x2000 crop gets ratio 720/3000 = 0.24 and is scaled to
                // 720x480.
                float ratioRate = getRatioSize(grbitmap.getWidth(), grbitmap.getHeight());
                grbitmap = ImageUtils.compressByScale(grbitmap, ratioRate, ratioRate);
                grbitmap = ImageUtils.compressByQuality(grbitmap,70);//压缩图片
                byte[] mToUploadImages = ImageUtils.bitmap2Bytes(grbitmap, Bitmap.CompressFormat.JPEG);
                uploadImage(mToUploadImages);
            }

            @Override
            public boolean isActivityFinish() {
                return true;
            }
        });
        RxGalleryFinal
                .with(this)
                .image()
                .radio()
                .imageLoader(ImageLoaderType.FRESCO)
                .cropAspectRatioOptions(0, new AspectRatio("1:1", 1, 1))
                .crop()
                .cropFreeStyleCropEnabled(false)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        originalPath = imageRadioResultEvent.getResult().getOriginalPath();
                    }
                })
                .openGallery();//单选+裁剪
    }


    /**
     * Landscape images wider than 720 are scaled to width 720, and portrait images taller than
     * 1280 to height 1280; anything else keeps ratio 1. For example, 1080x1920 gives 1280/1920 ≈
     * 0.667, which becomes 720x1280. A square image of any size matches neither branch and is not
     * scaled.
     */
    private float getRatioSize(int bitmapWidth, int bitmapHeight) {
        float ratio = 1.0f;
        if (bitmapWidth > bitmapHeight && bitmapWidth > 720) {
            ratio = 720f / bitmapWidth;
        } else if (bitmapWidth < bitmapHeight && bitmapHeight > 1280) {
            ratio = 1280f / bitmapHeight;
        }
        // Falls back to 1 if the computed ratio is not positive, so the scale call never gets zero
        // or a negative factor.
        if (ratio <= 0f) ratio = 1.0f;
        return ratio;
    }
}

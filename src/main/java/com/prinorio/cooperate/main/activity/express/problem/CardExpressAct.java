/*
 * Handles picking up a parcel by ID document. In entry mode the user taps one of three image slots
 * and picks a photo through ChoseIconPop. onActivityResult turns it into a file path, and onResume
 * shows ChoseIconFragment over the content. The cut image reaches chipOver, which uploads it and
 * stores the returned URL as the slot's img_url tag. confirm sends expressId, the remark and those
 * three tags, then finishes with RESULT_REFRESH. In detail mode the confirm button is hidden, the
 * stored remark and pictures are loaded, and tapping a slot shows its picture in ImageDialog.
 */
package com.prinorio.cooperate.main.activity.express.problem;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.main.scan.ChipFragmentListener;
import com.prinorio.cooperate.main.scan.ChoseIconFragment;
import com.prinorio.cooperate.main.views.ChoseIconPop;
import com.prinorio.cooperate.main.views.ImageDialog;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.ImageUploadRequest;
import com.prinorio.cooperate.request.scan.CardExpressDetail;
import com.prinorio.cooperate.request.scan.CardExpressRequest;
import com.prinorio.cooperate.request.scan.GetCardExpressDetail;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.StringUtil;

/**
 * 证件领取
 */

public class CardExpressAct extends BaseActivity implements View.OnClickListener,ChipFragmentListener {

    private View content,confirm;
    private EditText remark;
    private ImageView img01, img02, img03;
    /**
     * Created in initView; it is also the source of the captured file used when the picked result
     * cannot be read.
     */
    private ChoseIconPop mImageMenuWnd = null;
    /**
     * The slot that the next uploaded picture goes into. It is set when a slot is tapped and read
     * in chipOver and its upload callback.
     */
    private ImageView selectView;
    private ImageDialog imageDialog;
    private ChoseIconFragment choseIconFragment;
    /**
     * Set by goToFragment and consumed in onResume, so the fragment is added only after the
     * activity has resumed and not from inside onActivityResult.
     */
    private boolean goToFragment;
    /**
     * One bundle is created together with the fragment and is overwritten on each later pick.
     */
    private Bundle pathBundle;


    /**
     * The id of the parcel being picked up or shown; it is null if the caller passed no extra.
     */
    private String expressId;
    private boolean isDetail = false;

    private void assignViews() {
        content = findViewById(R.id.content);
        remark = (EditText) findViewById(R.id.remark);
        img01 = (ImageView) findViewById(R.id.img_01);
        img02 = (ImageView) findViewById(R.id.img_02);
        img03 = (ImageView) findViewById(R.id.img_03);
        confirm = findViewById(R.id.confirm);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.act_card_express;
    }

    @Override
    protected void init() {
        expressId = getIntent().getStringExtra("expressId");
        isDetail = getIntent().getBooleanExtra("isDetail",false);
    }

    @Override
    protected void initView() {
        assignViews();
        initTitleUI(R.string.express_by_card);
        mImageMenuWnd = new ChoseIconPop(this);

    }

    @Override
    protected void initAction() {
        img01.setOnClickListener(this);
        img02.setOnClickListener(this);
        img03.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // Detail mode is read-only: confirm is hidden, the stored record is fetched, and the image
        // dialog is created only here, which onClick relies on.
        if(isDetail){
            confirm.setVisibility(View.GONE);
            requestExpressDetail();
            imageDialog = new ImageDialog(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_01:
                if(isDetail){
                    // The tag holds the picture URL that refreshUI set, or null when the record
                    // had none.
                    imageDialog.showContentImage((String) v.getTag(R.id.img_url));
                    return;
                }
                selectView = img01;
                showHeadPopWindow();
                break;
            case R.id.img_02:
                if(isDetail){
                    imageDialog.showContentImage((String) v.getTag(R.id.img_url));
                    return;
                }
                selectView = img02;
                showHeadPopWindow();
                break;
            case R.id.img_03:
                if(isDetail){
                    imageDialog.showContentImage((String) v.getTag(R.id.img_url));
                    return;
                }

                selectView = img03;
                showHeadPopWindow();
                break;

            case R.id.confirm:
                confirm();
                break;
        }

    }

    private void confirm(){
        // Each tag is the URL an upload returned, or null for a slot never filled.
        String img1 = (String) img01.getTag(R.id.img_url);
        String img2 = (String) img02.getTag(R.id.img_url);
        String img3 = (String) img03.getTag(R.id.img_url);

        // Example: if only the second slot was uploaded, img1 and img3 are null, the check passes,
        // and the nulls are sent unchanged.
        if(TextUtils.isEmpty(img1) && TextUtils.isEmpty(img2) && TextUtils.isEmpty(img3)){
            Toast.makeText(mySelf,"至少需要一张有效的证件图片",Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        asyncHttp.addRequest(new CardExpressRequest(expressId, remark.getText().toString(), img1, img2, img3, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                Toast.makeText(mySelf,"已完成取件",Toast.LENGTH_SHORT).show();
                // RESULT_REFRESH tells a caller that started this screen for a result to reload
                // its list.
                setResult(RESULT_REFRESH);
                finish();
                progressDialog.dismiss();
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    private void showHeadPopWindow() {
        // The menu is shown over the root content view.
        mImageMenuWnd.showAtLocation(content, 0x51, 0, 0);
    }

    @Override
    protected void onResume() {
        // The fragment is added here, once the activity has resumed, and the flag is cleared so
        // one pick adds it only once.
        if (goToFragment) {
            FragmentManager fManager = getSupportFragmentManager();
            FragmentTransaction fTransaction = fManager.beginTransaction();
            fTransaction.add(R.id.content, choseIconFragment, "choseicon");
            fTransaction.commit();
            goToFragment = false;
        }

        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results with request code 0 are handled; everything else goes straight
        // to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0: {
                    try {
                        Uri uri = data.getData();
                        // A content URI is turned into a file path through the MediaStore DATA
                        // column; an empty cursor leaves the pick unused.
                        if (uri.getScheme().toString().compareTo("content") == 0) {
                            Cursor cursor = getContentResolver().query(
                                    data.getData(),
                                    new String[]{MediaStore.Images.Media.DATA},
                                    null, null, null);
                            try {
                                if (cursor.moveToFirst()) {
                                    String filename = cursor
                                            .getString(cursor
                                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                                    goToFragment(filename, data.getData());
                                }
                            } finally {
                                cursor.close();
                            }

                        } else if (uri.getScheme().toString().compareTo("file") == 0) {
                            String filename = uri.toString();
                            filename = filename.replace("file://", "");
                            goToFragment(filename, data.getData());
                        }
                    } catch (Exception e) {
                        if (mImageMenuWnd.mCaptureFile != null
                                && mImageMenuWnd.mCaptureFile.exists()) {
                            goToFragment(
                                    mImageMenuWnd.mCaptureFile.getAbsolutePath(), null);
                        }
                    }

                }
                break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void goToFragment(String pathStr, Uri uri) {
        // The fragment and bundle are made once and reused. Later picks only overwrite path, the
        // fixed 1.0f whScale and uri before setting the arguments again.
        if (choseIconFragment == null) {
            choseIconFragment = new ChoseIconFragment();
            choseIconFragment.setListener(this);
            pathBundle = new Bundle();
        }
        pathBundle.putString("path", pathStr);
        pathBundle.putFloat("whScale", 1.0f);
        pathBundle.putParcelable("uri", uri);
        choseIconFragment.setArguments(pathBundle);
        goToFragment = true;
    }

    @Override
    public void onBackPressed() {
        // While the cut fragment is attached, back removes only that fragment and keeps the
        // activity open.
        if (getSupportFragmentManager().findFragmentByTag("choseicon") != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(choseIconFragment).commit();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void chipOver(byte[] data) {
        // Without a tapped slot there is nowhere to put the picture, so the data is dropped.
        if (selectView == null)
            return;
        progressDialog.show();
        asyncHttp.addRequest(new ImageUploadRequest(data, null, new Response.Listener<ImageUploadRequest.ImageUploadResult>() {
            @Override
            public void onResponse(ImageUploadRequest.ImageUploadResult response) {
                // The returned URL is shown in the slot and also saved as its tag, which confirm
                // later reads.
                ImageLoader.load(response.data,
                        ImageLoader.Shrink.ORIGINAL,
                        selectView, mySelf, R.drawable.huise, -1, -1);
                selectView.setTag(R.id.img_url,response.data);
                progressDialog.dismiss();
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
        // The cut fragment is removed at once, while the upload keeps running in the background.
        onBackPressed();
    }

    //请求证件领取的详情数据
    private void requestExpressDetail(){
        progressDialog.show();
        asyncHttp.addRequest(new GetCardExpressDetail(expressId, new Response.Listener<CardExpressDetail>() {
            @Override
            public void onResponse(CardExpressDetail response) {
                refreshUI(response);
                progressDialog.dismiss();
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    //刷新ui
    private void refreshUI(CardExpressDetail response){
        // With no data the fields keep their empty state.
        if(response.data == null)
            return;
        remark.setText(StringUtil.getNotNull(response.data.licensePickComments));

        ImageLoader.load(StringUtil.getNotNull(response.data.licensePickPic1),
                ImageLoader.Shrink.ORIGINAL,
                img01, mySelf, R.drawable.huise, -1, -1);
        ImageLoader.load(StringUtil.getNotNull(response.data.licensePickPic2),
                ImageLoader.Shrink.ORIGINAL,
                img02, mySelf, R.drawable.huise, -1, -1);
        ImageLoader.load(StringUtil.getNotNull(response.data.licensePickPic3),
                ImageLoader.Shrink.ORIGINAL,
                img03, mySelf, R.drawable.huise, -1, -1);
        // The raw URLs, which may be null, are kept as tags so tapping a slot in detail mode opens
        // the matching picture.
        img01.setTag(R.id.img_url,response.data.licensePickPic1);
        img02.setTag(R.id.img_url,response.data.licensePickPic2);
        img03.setTag(R.id.img_url,response.data.licensePickPic3);
    }
}

/*
 * Shows a bottom popup offering a camera capture or a gallery pick, then turns the returned image
 * into arguments for a ChoseIconFragment. The popup is built lazily on the first
 * showImagePopWindow call and reused after that. Both menu items start their activity with the
 * same request code. The host must forward onActivityResult, onResume and onBackPressed to this
 * object. onActivityResult finds a file path, and goToChoseFragment only records the pending
 * fragment. The fragment is actually added, under the tag "choseicon", on the next onResume.
 */
package com.prinorio.cooperate.main.activity.shopset.set2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.scan.ChipFragmentListener;
import com.prinorio.cooperate.main.scan.ChoseIconFragment;

import java.io.File;

/**
 * 类通用的选择图片弹框
 */
public class ChoseImagePopModel {
    /**
     * Both menu items use this code, so onActivityResult tells camera from gallery only by whether
     * the result carries a readable URI.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 0;
    private static final int CHIP_CAPTURE_IMAGE = 1;
    private Activity activity;
    private PopupWindow mImageMenuWnd = null;
    /**
     * Only the camera item sets this; the gallery item nulls it so that a failed gallery result
     * cannot fall back to an older photo.
     */
    private File mCaptureFile = null;
    private ChoseIconFragment choseIconFragment;
    private Bundle pathBundle;
    /**
     * Set by goToChoseFragment and cleared by onResume once the fragment has been added, so each
     * pick adds the fragment once.
     */
    private boolean goToFragment;
    private ChoseImageContent content;

    public ChoseImagePopModel(ChoseImageContent content) {
        this.content = content;
        activity = this.content.getActivity();
    }

    private void initImagePopWin() {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_2item_pop_menu, null);
        view.findViewById(R.id.item_00).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageMenuWnd.dismiss();
                // The file is named by the current time in milliseconds under the app's external
                // DCIM directory, and the camera writes the photo there through EXTRA_OUTPUT.
                mCaptureFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM),
                        System.currentTimeMillis() + ".jpg");

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCaptureFile));
                // startActivityForResult throws when no app handles the capture intent; that case
                // is caught and shown as a toast.
                try {
                    activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
                } catch (Exception e) {
                    Toast.makeText(activity, "未找到相机服务", Toast.LENGTH_SHORT).show();
                }
            }
        });
        view.findViewById(R.id.item_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageMenuWnd.dismiss();
                mCaptureFile = null;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("image/*");
                activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageMenuWnd.dismiss();
            }
        });

        mImageMenuWnd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        mImageMenuWnd.setFocusable(true);
        mImageMenuWnd.setOutsideTouchable(true);
        mImageMenuWnd.setAnimationStyle(R.style.DefaultBottomPopWindow);
        mImageMenuWnd.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mImageMenuWnd.update();
    }

    /**
     * Builds the popup on first use, then shows it at the bottom of the parent's window, centered
     * horizontally.
     */
    public void showImagePopWindow(View parent) {
        if (mImageMenuWnd == null) {
            initImagePopWin();
        }
        mImageMenuWnd.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only RESULT_OK results are handled; cancelled picks and captures leave all state unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //相册后需要截取的回调
                case REQUEST_CAPTURE_IMAGE:
                    try {
                        // For a camera result the intent or its URI can be null; the exception
                        // that follows lands in the catch below, which uses mCaptureFile instead.
                        Uri uriScheme = data.getData();
                        String path = null;
                        // Content URIs are resolved through the MediaStore DATA column; if the
                        // cursor has no row, no fragment is scheduled.
                        if (uriScheme.getScheme().toString().compareTo("content") == 0) {
                            Cursor cursor = activity.getContentResolver().query(data.getData(),
                                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);

                            try {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                    //这里就是图片的路径
                                    path = cursor.getString(columnIndex);
                                    goToChoseFragment(path, data
                                            .getData());
                                }
                            } finally {
                                cursor.close();
                            }
                        } else if (uriScheme.getScheme().toString().compareTo("file") == 0) {
                            path = uriScheme.toString().replace("file://", "");
                            goToChoseFragment(path, data.getData());
                        }
                    } catch (Exception e) {
                        //相机后需要截取的回调
                        if (mCaptureFile != null && mCaptureFile.exists()) {
                            goToChoseFragment(mCaptureFile.getAbsolutePath(), null);
                        }
                    }
                    break;
                case CHIP_CAPTURE_IMAGE:
                    if (data != null && !TextUtils.isEmpty(data.getStringExtra("url"))) {

                    }
                    break;
            }
        }
    }

    /**
     * Returns true when the back press was consumed by removing the fragment. It checks by tag but
     * removes the held instance.
     */
    public boolean onBackPressed(FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag("choseicon") != null) {
            fragmentManager.beginTransaction().remove(choseIconFragment).commit();
            return true;
        }
        return false;
    }

    /**
     * Performs the add that goToChoseFragment recorded; it does nothing when no pick is pending.
     */
    public void onResume(FragmentManager fragmentManager) {
        if (goToFragment) {
            fragmentManager.beginTransaction().add(R.id.fragment_lay, choseIconFragment, "choseicon")
                    .commit();
            goToFragment = false;
        }
    }

    /**
     * Creates the fragment and its bundle once and reuses both. Each call overwrites path, uri and
     * the fixed whScale of 0.68; uri is null for camera photos.
     */
    private void goToChoseFragment(String path, Uri uri) {
        if (choseIconFragment == null) {
            choseIconFragment = new ChoseIconFragment();
            choseIconFragment.setListener(content.getChipListener());
            pathBundle = new Bundle();
        }
        pathBundle.putString("path", path);
        pathBundle.putFloat("whScale", 0.68f);
        pathBundle.putParcelable("uri", uri);
        choseIconFragment.setArguments(pathBundle);
        goToFragment = true;
    }

    /**
     * Supplies the activity used for the popup, intents and queries, and the listener handed to
     * the fragment.
     */
    public interface ChoseImageContent {
        Activity getActivity();

        ChipFragmentListener getChipListener();
    }
}

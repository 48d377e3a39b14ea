/*
 * Bottom popup offering camera, gallery or cancel for picking an image. Both picking actions
 * dismiss the popup and start an activity for result with REQUEST_CAPTURE_IMAGE. The caller tells
 * the two sources apart by mCaptureFile, which holds the camera's output file and is null after a
 * gallery pick.
 */
package com.prinorio.cooperate.main.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.customview.AToast;

import java.io.File;

public class ChoseIconPop extends PopupWindow {
	private Activity activity;
	public static final int REQUEST_CAPTURE_IMAGE = 0;
	public File mCaptureFile;

	public ChoseIconPop(final Activity activity) {
		this.activity = activity;

		View inflate = LayoutInflater.from(activity).inflate(R.layout.item_2item_pop_menu, null);
		setContentView(inflate);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		final View cameraItem = inflate.findViewById(R.id.item_00);
		final View galleryItem = inflate.findViewById(R.id.item_01);
		final View exit = inflate.findViewById(R.id.cancel);

		cameraItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// Each capture gets a new timestamp-named .jpg in the app's external DCIM
				// directory, and its file Uri is passed as EXTRA_OUTPUT for the camera to write
				// into.
				mCaptureFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + ".jpg");
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCaptureFile));
				try {
					// A failed launch, such as no activity answering the capture intent, ends in a
					// toast instead of a crash.
					activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
				} catch (Exception e) {
					AToast.Show("未找到相机服务");
				}
			}
		});

		galleryItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				mCaptureFile = null;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
			}
		});

		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});


		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.DefaultBottomPopWindow);
		// A background drawable, here fully transparent, lets outside touches dismiss the
		// focusable popup.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		update();
	}

	public void showBottom(View parent) {
		showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}

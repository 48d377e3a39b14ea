/*
 * Base screen for barcode scanning: init builds the scanner view and a CaptureManager set to
 * continuous decoding, and sends each decoded text to the subclass's scanSuccess. The preview
 * resumes only when camera permission is confirmed (captureCanResume) and the activity is between
 * onResume and onPause (hasActResume); whichever becomes true last calls capture.onResume.
 * Permission is requested on init, on restart and by startScan, all with request code 222. The
 * same code tags the settings screens, whose result onActivityResult re-checks. Lifecycle
 * callbacks are passed on to the CaptureManager.
 */
package com.prinorio.cooperate.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.prinorio.cooperate.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

public abstract class BaseScanActivity extends BaseActivity {

    /**
     * Held from onCreate until init passes it to the CaptureManager, then cleared.
     */
    private Bundle savedInstanceState;
    /**
     * Set to true once camera permission is confirmed; nothing shown here sets it back to false.
     */
    private boolean captureCanResume = false;
    protected CaptureManager capture;
    protected DecoratedBarcodeView barcodeScannerView;
    /**
     * True only between onResume and onPause, so resumeCapture can tell whether to start the
     * preview at once.
     */
    private boolean hasActResume = false;

    /**
     * 扫码成功
     */
    public abstract void scanSuccess(String result);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that init can pass it to initializeFromIntent.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {

        // Subclasses can override initializeContent to wrap or replace the scanner view.
        barcodeScannerView = initializeContent();

        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Asks the capture manager to keep decoding instead of stopping after the first result.
        capture.decodeContinuous();
        // Cleared so a later init cannot restore the same saved state again.
        savedInstanceState = null;

        //请求权限
        requestCamera();
        capture.setScanResultListener(new CaptureManager.ScanResultListener() {
            @Override
            public void returnResult(BarcodeResult rawResult) {
                // Only the decoded text reaches the subclass; the rest of the BarcodeResult is
                // dropped.
                scanSuccess(rawResult.getText());
            }

            @Override
            public void returnResultTimeout() {

            }
        });
        // The superclass init runs last, after capture and its listener are in place.
        super.init();
    }

    /**
     * 用于重写时使用装饰者模式，添加扫码外surface
     *
     * @return 扫码源解析外容器
     */
    protected DecoratedBarcodeView initializeContent() {
        // Unless a subclass overrides this method, the layout must contain a DecoratedBarcodeView
        // with id capture_container.
        return (DecoratedBarcodeView) findViewById(R.id.capture_container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasActResume = true;
        // If permission is not yet confirmed, resuming waits; resumeCapture starts the preview
        // once it is granted.
        if (captureCanResume) {
            capture.onResume();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Permission is requested again on return, since it may have changed while the screen was
        // stopped.
        requestCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hasActResume = false;
        // Pausing stops the preview whether or not permission was granted.
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view handles a key first; the superclass gets it only if the scanner view
        // returns false.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * 请求相机权限
     */
    public void requestCamera() {
        // Request code 222 is shared with the settings dialogs and checked in onActivityResult.
        AndPermission
                .with(this)
                .requestCode(222)
                .permission(Permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BaseScanActivity.this, rationale).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // Even on success the grant is re-checked. If the check fails, the
                        // library's settings dialog opens with the same code 222.
                        if (AndPermission.hasPermission(BaseScanActivity.this, grantPermissions)) {
                            resumeCapture();
                        } else {
                            AndPermission.defaultSettingDialog(BaseScanActivity.this, 222).show();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // Permission is re-checked on failure too: if it is actually held, capture
                        // resumes. If it is permanently denied, the custom dialog is shown;
                        // otherwise nothing happens.
                        if (AndPermission.hasPermission(BaseScanActivity.this, deniedPermissions)) {
                            resumeCapture();
                        } else {
                            if (AndPermission.hasAlwaysDeniedPermission(BaseScanActivity.this, deniedPermissions)) {
                                showDeniedDialog();
                            }
                        }
                    }
                })
                .start();
    }

    private void resumeCapture() {
        // Permission is now confirmed, but the preview starts here only if the activity is
        // resumed; otherwise onResume starts it later.
        captureCanResume = true;
        if (hasActResume) {
            capture.onResume();
        }
    }

    private void showDeniedDialog() {
        // Both dialog buttons act on this handle: cancel drops the settings request, and execute
        // opens the settings screen with code 222.
        final SettingService settingHandle = AndPermission.defineSettingDialog(this, 222);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("权限申请失败")
                .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        settingHandle.cancel();

                        // Declining closes the screen, since scanning cannot work without the
                        // camera.
                        finish();
                    }
                })
                .setPositiveButton("好，去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        settingHandle.execute();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from a settings screen, capture resumes if the camera is now granted;
        // otherwise permission is requested again, which can repeat the cycle.
        if (requestCode == 222) {
            if (AndPermission.hasPermission(this, Permission.CAMERA)) {
                resumeCapture();
            } else {
                requestCamera();
            }
        }
    }

    protected void startScan() {
        // Starting goes through the permission request, which resumes capture once permission is
        // confirmed.
        requestCamera();
    }

    protected void stopScan() {
        // Only pauses the preview; both flags stay as they are, so a later onResume restarts the
        // preview if permission was granted.
        capture.onPause();
    }

}

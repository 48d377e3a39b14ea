// Stand-in for zxing-android-embedded's CaptureManager, with the continuous-decode extension the app
// calls (decodeContinuous, setScanResultListener, resetScanSame). It drives a DecoratedBarcodeView
// stand-in: codes handed to the view reach the listener while the preview runs.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class CaptureManager {
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";
    private static final String SAVED_ORIENTATION_LOCK = "SAVED_ORIENTATION_LOCK";

    public interface ScanResultListener {
        void returnResult(BarcodeResult rawResult);

        void returnResultTimeout();
    }

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScanResultListener listener;
    private boolean continuous;
    /** False after a hit until resetScanSame re-arms decoding (continuous mode) or for good (single). */
    private boolean armed = true;
    private boolean destroyed;
    private boolean orientationLocked = true;
    private final Runnable rearm = new Runnable() {
        @Override
        public void run() {
            armed = true;
        }
    };

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
        barcodeView.bind(this);
    }

    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            orientationLocked = savedInstanceState.getBoolean(SAVED_ORIENTATION_LOCK, true);
        } else if (intent != null) {
            orientationLocked = intent.getBooleanExtra(IntentExtras.ORIENTATION_LOCKED, true);
            String prompt = intent.getStringExtra(IntentExtras.PROMPT_MESSAGE);
            if (prompt != null) {
                barcodeView.setStatusText(prompt);
            }
        }
    }

    /** Keeps decoding after each hit; each later hit waits for resetScanSame. */
    public void decodeContinuous() {
        continuous = true;
        armed = true;
    }

    /** Decodes one code, then stops. */
    public void decode() {
        continuous = false;
        armed = true;
    }

    public void setScanResultListener(ScanResultListener listener) {
        this.listener = listener;
    }

    /** Re-arms decoding after delayMillis, so the next code (the same one too) is reported again. */
    public void resetScanSame(int delayMillis) {
        handler.removeCallbacks(rearm);
        handler.postDelayed(rearm, delayMillis);
    }

    /** Starts the camera preview. */
    public void onResume() {
        if (!destroyed) {
            barcodeView.showPreviewing(true);
        }
    }

    /** Stops the camera preview. */
    public void onPause() {
        barcodeView.showPreviewing(false);
    }

    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacks(rearm);
        barcodeView.showPreviewing(false);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SAVED_ORIENTATION_LOCK, orientationLocked);
    }

    boolean onDecoded(BarcodeResult result) {
        if (destroyed || !armed || !barcodeView.isPreviewing() || result.getText() == null) {
            return false;
        }
        armed = false;
        if (listener != null) {
            listener.returnResult(result);
        } else {
            returnResult(result);
        }
        return true;
    }

    /** Single use without a listener: the code goes back to the caller as the activity result. */
    private void returnResult(BarcodeResult result) {
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, result.getText());
        if (result.getBarcodeFormat() != null) {
            intent.putExtra(SCAN_RESULT_FORMAT, result.getBarcodeFormat());
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

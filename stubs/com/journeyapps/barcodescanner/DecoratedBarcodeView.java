// Stand-in for zxing-android-embedded's DecoratedBarcodeView (the camera preview of the barcode
// scanner, a device). It shows a plain preview area; a run hands it a scanned code with scan(String),
// which reaches the CaptureManager bound to it as a camera decode would.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DecoratedBarcodeView extends FrameLayout {
    private TextView statusView;
    private CaptureManager manager;
    private boolean previewing;

    public DecoratedBarcodeView(Context context) {
        super(context);
        initialize();
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setBackgroundColor(Color.parseColor("#222222"));
        statusView = new TextView(getContext());
        statusView.setTextColor(Color.WHITE);
        statusView.setGravity(Gravity.CENTER);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showPreviewing(false);
    }

    void bind(CaptureManager manager) {
        this.manager = manager;
    }

    void showPreviewing(boolean previewing) {
        this.previewing = previewing;
        statusView.setText(previewing ? "将条码置于框内扫描" : "相机未开启");
    }

    public void setStatusText(String text) {
        statusView.setText(text);
    }

    /**
     * True while the camera preview runs (between the manager's onResume and onPause).
     */
    public boolean isPreviewing() {
        return previewing;
    }

    /**
     * Hands a scanned code to the scanner, as the camera would on decoding it. It reaches the bound
     * CaptureManager only while the preview runs and decoding is armed.
     *
     * @return true if the code was delivered
     */
    public boolean scan(String code) {
        return manager != null && manager.onDecoded(new BarcodeResult(code, null));
    }

    /**
     * The stand-in has no torch or focus keys, so every key falls through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}

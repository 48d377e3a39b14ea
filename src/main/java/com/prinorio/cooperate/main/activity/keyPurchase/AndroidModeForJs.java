/*
 * Exposes methods that page script can call on the host activity through the web view bridge,
 * reaching the activity only through the AndroidModeI it is given. The scan and go-back calls are
 * posted to the main thread with doInMainThread before they touch the activity.
 */
package com.prinorio.cooperate.main.activity.keyPurchase;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.prinorio.cooperate.main.scan.FullScanActivity;
import com.prinorio.library.utils.StringUtil;
import com.google.zxing.integration.android.IntentIntegrator;

public class AndroidModeForJs {
    /**
     * Supplies the activity and the main-thread runner that every bridge method relies on.
     */
    private AndroidModeI mode;

    public AndroidModeForJs(AndroidModeI mode) {
        this.mode = mode;
    }

    @JavascriptInterface
    public void showToast(String msg) {
        Toast.makeText(mode.getActivity(), StringUtil.getNotNull(msg), Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void finish() {
        mode.getActivity().finish();
    }

    @JavascriptInterface
    public void startScan() {
        mode.doInMainThread(new Runnable() {
            @Override
            public void run() {
                // The scan result comes back through the activity's onActivityResult, which
                // forwards it to the page.
                IntentIntegrator integrator = new IntentIntegrator(mode.getActivity());
                integrator.setCaptureActivity(FullScanActivity.class);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.PRODUCT_CODE_TYPES);
                integrator.setPrompt("扫一扫");
                integrator.setOrientationLocked(false);
                integrator.setBeepEnabled(false);
                integrator.initiateScan();
            }
        });
    }

    @JavascriptInterface
    public void goBack(final int statusCode){
        // onBackPressed touches the web view, which only the main thread may do
        mode.doInMainThread(new Runnable() {
            @Override
            public void run() {
                // A status of 0 closes the activity outright; any other value takes the ordinary
                // back path.
                if(statusCode == 0){
                    mode.getActivity().finish();
                }else{
                    mode.getActivity().onBackPressed();
                }
            }
        });
    }
}

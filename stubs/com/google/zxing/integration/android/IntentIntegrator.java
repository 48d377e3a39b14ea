// Stand-in for zxing-android-embedded's IntentIntegrator: starts the capture activity (the
// CaptureActivity stand-in or a subclass) for result and reads its answer back.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.IntentExtras;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class IntentIntegrator {
    public static final int REQUEST_CODE = 0x0000c0de;

    public static final Collection<String> PRODUCT_CODE_TYPES =
            list("UPC_A", "UPC_E", "EAN_8", "EAN_13", "RSS_14");
    public static final Collection<String> ONE_D_CODE_TYPES =
            list("UPC_A", "UPC_E", "EAN_8", "EAN_13", "RSS_14", "CODE_39", "CODE_93", "CODE_128",
                    "ITF", "RSS_EXPANDED");
    public static final Collection<String> ALL_CODE_TYPES = null;

    private final Activity activity;
    private Class<?> captureActivity = CaptureActivity.class;
    private Collection<String> desiredBarcodeFormats;
    private String prompt;
    private boolean orientationLocked = true;
    private boolean beepEnabled = true;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    private static List<String> list(String... values) {
        return Collections.unmodifiableList(Arrays.asList(values));
    }

    public IntentIntegrator setCaptureActivity(Class<?> captureActivity) {
        this.captureActivity = captureActivity;
        return this;
    }

    public IntentIntegrator setDesiredBarcodeFormats(Collection<String> desiredBarcodeFormats) {
        this.desiredBarcodeFormats = desiredBarcodeFormats;
        return this;
    }

    public IntentIntegrator setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    public IntentIntegrator setOrientationLocked(boolean locked) {
        this.orientationLocked = locked;
        return this;
    }

    public IntentIntegrator setBeepEnabled(boolean enabled) {
        this.beepEnabled = enabled;
        return this;
    }

    public Intent createScanIntent() {
        // The intent here only names the capture activity class; the library's IntentIntegrator
        // also sets the scan action and adds the clear-top and clear-when-task-reset flags.
        Intent intent = new Intent(activity, captureActivity);
        if (desiredBarcodeFormats != null) {
            intent.putStringArrayListExtra(IntentExtras.SCAN_FORMATS, new ArrayList<>(desiredBarcodeFormats));
        }
        if (prompt != null) {
            intent.putExtra(IntentExtras.PROMPT_MESSAGE, prompt);
        }
        intent.putExtra(IntentExtras.ORIENTATION_LOCKED, orientationLocked);
        intent.putExtra(IntentExtras.BEEP_ENABLED, beepEnabled);
        return intent;
    }

    public final void initiateScan() {
        activity.startActivityForResult(createScanIntent(), REQUEST_CODE);
    }

    /**
     * @return null if the result is not a scan's; else the result, with null contents if cancelled
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Only the text and format come back in this stub, while the library's result also
            // carries raw bytes, orientation and error-correction level.
            return new IntentResult(intent.getStringExtra(CaptureManager.SCAN_RESULT),
                    intent.getStringExtra(CaptureManager.SCAN_RESULT_FORMAT));
        }
        return new IntentResult();
    }
}

// Part of the barcode-scanner stand-in: the extras IntentIntegrator puts on the capture intent.
package com.journeyapps.barcodescanner;

public final class IntentExtras {
    public static final String PROMPT_MESSAGE = "PROMPT_MESSAGE";
    public static final String SCAN_FORMATS = "SCAN_FORMATS";
    public static final String ORIENTATION_LOCKED = "SCAN_ORIENTATION_LOCKED";
    public static final String BEEP_ENABLED = "BEEP_ENABLED";

    private IntentExtras() {
    }
}

/*
 * Barcode scanning screen with all behavior inherited unchanged from CaptureActivity.
 */
package com.prinorio.cooperate.main.scan;

import com.journeyapps.barcodescanner.CaptureActivity;

public class FullScanActivity extends CaptureActivity{
}

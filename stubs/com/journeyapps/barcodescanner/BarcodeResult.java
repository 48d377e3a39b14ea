// Stand-in for zxing-android-embedded's BarcodeResult: one decoded code, as the scanner stand-in delivers it.
package com.journeyapps.barcodescanner;

public class BarcodeResult {
    private final String text;
    private final String format;

    public BarcodeResult(String text, String format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public String getBarcodeFormat() {
        return format;
    }

    @Override
    public String toString() {
        return text;
    }
}

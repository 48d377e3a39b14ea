/*
 * Callback through which the crop screen returns the cropped image bytes.
 */
package com.prinorio.cooperate.main.scan;

public interface ChipFragmentListener {
    public void chipOver(byte[] chipByte);
}

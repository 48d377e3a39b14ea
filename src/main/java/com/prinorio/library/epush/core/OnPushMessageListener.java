package com.prinorio.library.epush.core;

/**
 * Receives each pushed message (its custom content, e.g. {"type":1}) on the main thread.
 */
public interface OnPushMessageListener {
    void onPushMessage(String message);
}

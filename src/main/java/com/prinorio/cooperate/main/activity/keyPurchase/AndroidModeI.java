/*
 * Lets the script bridge reach its host activity and main thread, and lets results be pushed to
 * the page.
 */
package com.prinorio.cooperate.main.activity.keyPurchase;

import android.app.Activity;

public interface AndroidModeI {
    void scanResult(String result);

    void setData(int manner, String result, int page, int pages);

    void doInMainThread(Runnable runnable);

    Activity getActivity();
}

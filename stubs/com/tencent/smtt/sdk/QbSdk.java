// Stand-in for the X5 web view SDK's com.tencent.smtt.sdk.QbSdk (not served): the stand-in
// WebView renders with the system android.webkit.WebView, so there is no core to prepare.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** Reports at once that no X5 core is in use. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}

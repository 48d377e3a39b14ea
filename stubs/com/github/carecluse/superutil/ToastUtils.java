// Stand-in for com.github.carecluse.superutil.ToastUtils (not served): short toasts on the
// application context. Only the members the app calls.
package com.github.carecluse.superutil;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShortToast(CharSequence text) {
        Toast.makeText(SuperUtils.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** May be called from any thread: the toast is shown on the main thread. */
    public static void showShortToastSafe(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showShortToast(text);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showShortToast(text);
                }
            });
        }
    }
}

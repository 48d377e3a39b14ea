package com.prinorio.library.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.prinorio.library.app.SApplicationMaster;

/**
 * Screen sizes from the application's resources (the system's before the application exists).
 */
public class ScreenUtils {

    private static Resources resources() {
        SApplicationMaster app = SApplicationMaster.getInstance();
        return app != null ? app.getResources() : Resources.getSystem();
    }

    private static DisplayMetrics metrics() {
        return resources().getDisplayMetrics();
    }

    public static float getDensity() {
        return metrics().density;
    }

    /**
     * Rounded to the nearest pixel, e.g. 10 dp at density 1.5 gives 15.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * getDensity() + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Height of the status bar; 0 when the system gives none.
     */
    public static int getStatusHeight() {
        Resources res = resources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id <= 0) {
            id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            return id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
        }
        return res.getDimensionPixelSize(id);
    }
}

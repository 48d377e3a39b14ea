// Stand-in for com.github.carecluse.superutil.ConvertUtils (not served): dp to px with the
// application's display density. Only the members the app calls.
package com.github.carecluse.superutil;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = SuperUtils.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

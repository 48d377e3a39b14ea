/*
 * Converts between dp, sp and pixels using display metrics. Density, scaled density and densityDpi
 * are read once into static fields on first use, and later calls ignore the Context they are
 * given. Screen width and height are read fresh on every call.
 */
package com.prinorio.cooperate.utils;

import android.content.Context;

/**
 * @desc 系统信息提取工具类
 */
public class ViewUtils {
    private static Float displayDensity;
    private static Float scaledDensity;
    private static Integer densityDpi;

    public static int dipToPx(Context context, float dip) {
        return roundUp(getDisplayDensity(context) * dip);
    }

    public static int pxToDip(Context context, float px) {
        return roundUp(px / getDisplayDensity(context));
    }

    public static int sp2px(Context context, float sp) {
        return roundUp(getScaledDensity(context) * sp);
    }


    public static int px2sp(Context context, float px) {
        return roundUp(px / getScaledDensity(context));
    }

    /**
     * The cached value comes from whichever Context arrives first and stays fixed for the rest of
     * the process.
     */
    public static float getDisplayDensity(Context context) {
        if (displayDensity == null) {

            displayDensity = context.getResources().getDisplayMetrics().density;
        }
        return displayDensity;
    }

    private static float getScaledDensity(Context context) {
        if (scaledDensity == null) {
            scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        }
        return scaledDensity;
    }

    public static int getDensityDpi(Context context) {
        if (densityDpi == null) {
            densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        }
        return densityDpi;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Adding 0.5 and truncating rounds to the nearest integer for positive input. Example: 1.5 dp
     * at density 3 is 4.5, which gives 5. Negative input truncates toward zero after the shift, so
     * -0.7 gives 0.
     */
    public static int roundUp(float value) {
        return (int) (0.5f + value);
    }

    @Deprecated
    public static class ScreenDemension {
        public int width;
        public int height;

        public ScreenDemension(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }


}

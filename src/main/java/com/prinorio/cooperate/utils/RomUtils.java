/*
 * Identifies the device's vendor ROM. The Huawei and Samsung checks read Build.MANUFACTURER; the
 * others run getprop for a vendor property and treat any non-empty value as a match, and Meizu
 * also needs "flyme" in the display id. getRomName tries the checks in a fixed order, returns the
 * first match or ROM_OTHER, and may start up to five getprop processes.
 */
package com.prinorio.cooperate.utils;

import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    private static final String TAG = "RomUtils";
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_SAMSUNG = "SAMSUNG";
    public static final String ROM_HUAWEI = "HUAWEI";
    public static final String ROM_MEIZU = "MEIZU";
    public static final String ROM_OTHER = "OTHER";


    /**
     * Only the first output line is read. An IOException yields null, and an unset property yields
     * an empty line or null; the callers' TextUtils.isEmpty treats both as no match. The finally
     * block closes the reader and destroys the process on both paths.
     */
    private static String getSystemProperty(String propName) {
        String line;
        BufferedReader bufferedReader = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            bufferedReader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException ex) {
            XLog.e("Unable to read sysprop " + propName, ex);
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    XLog.e("Exception while closing InputStream", e);
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }


    /**
     * The match is case-sensitive, unlike isSamsung, so "HUAWEI" matches but "Huawei" does not.
     */
    public static boolean isHuawei() {
        String manufacturer = Build.MANUFACTURER;
        return !TextUtils.isEmpty(manufacturer) && manufacturer.contains(ROM_HUAWEI);
    }

    public static boolean isMiui() {
        String version = getSystemProperty("ro.miui.ui.version.name");
        return !TextUtils.isEmpty(version);
    }


    public static boolean isMeiZu() {
        String fingerPrint = getSystemProperty("ro.build.display.id");
        return !TextUtils.isEmpty(fingerPrint) && fingerPrint.toLowerCase().contains("flyme");
    }

    public static boolean isVivo() {
        String vivo = getSystemProperty("ro.vivo.os.version");
        return !TextUtils.isEmpty(vivo);
    }

    public static boolean isOppo() {
        String opporom = getSystemProperty("ro.build.version.opporom");
        return !TextUtils.isEmpty(opporom);
    }

    public static boolean isSmartisan() {
        String smartisan = getSystemProperty("ro.smartisan.version");
        return !TextUtils.isEmpty(smartisan);
    }

    public static boolean isSamsung() {
        String manufacturer = Build.MANUFACTURER;
        return !TextUtils.isEmpty(manufacturer) && manufacturer.toUpperCase().contains(ROM_SAMSUNG);
    }

    /**
     * Order decides the answer when several checks would match; for example, a device passing both
     * isMiui and isHuawei reports MIUI.
     */
    public static String getRomName() {
        if (isMiui())
            return ROM_MIUI;
        if (isHuawei())
            return ROM_HUAWEI;
        if (isMeiZu())
            return ROM_MEIZU;
        if (isOppo())
            return ROM_OPPO;
        if (isVivo())
            return ROM_VIVO;
        if (isSamsung())
            return ROM_SAMSUNG;
        if (isSmartisan())
            return ROM_SMARTISAN;
        return ROM_OTHER;
    }
}

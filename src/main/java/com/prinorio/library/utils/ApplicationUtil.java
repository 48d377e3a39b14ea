package com.prinorio.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers shared by the requests.
 */
public class ApplicationUtil {

    private static final Gson GSON = new Gson();

    /**
     * The installed version name; "" when it cannot be read.
     */
    public static String getApplicationVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Serialises with Gson; null gives null.
     */
    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        return GSON.toJson(object);
    }

    /**
     * Parses with Gson; an empty text gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    /**
     * Puts every value of source into target and returns target. Where both hold an object under
     * the same key, the two objects are merged the same way; otherwise source's value wins.
     */
    public static JSONObject deepMerge(JSONObject source, JSONObject target) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = source.get(key);
            if (value instanceof JSONObject && target.optJSONObject(key) != null) {
                deepMerge((JSONObject) value, target.getJSONObject(key));
            } else {
                target.put(key, value);
            }
        }
        return target;
    }
}

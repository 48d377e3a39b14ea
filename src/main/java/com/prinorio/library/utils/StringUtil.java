package com.prinorio.library.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {

    /**
     * "" for null, else the text.
     */
    public static String getNotNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * "0" for null or empty, else the text.
     */
    public static String getNotNullZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * Two digits at least: "5" gives "05", "12" gives "12", null gives "00".
     */
    public static String getAddZeroString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "00";
        }
        return value.length() == 1 ? "0" + value : value;
    }

    /**
     * True for null, empty, text that is not a number, and any form of zero ("0", "0.00").
     */
    public static boolean isNullOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        try {
            return new BigDecimal(value.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Masks the four digits after the first three: "13812345678" gives "138****5678". Shorter
     * numbers are returned as they are.
     */
    public static String hidePhoneMiddle(String phone) {
        if (phone == null || phone.length() < 7) {
            return getNotNull(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The push alias of a login: the lowercase hex MD5 of the token, so it has a fixed length and
     * only safe characters. "" for an empty token.
     */
    public static String getAliasFromToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(token.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

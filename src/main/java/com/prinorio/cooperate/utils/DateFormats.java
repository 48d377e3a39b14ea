/*
 * Hands out one SimpleDateFormat per pattern from a lazily created singleton. Each format is made
 * on its first request with the default locale of that moment and kept afterwards. Lookup and
 * formats() both lock the instance, but a format returned by getFormat is shared and used by its
 * caller outside that lock.
 */
package com.prinorio.cooperate.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 按格式缓存 SimpleDateFormat
 */
public class DateFormats {
    private static DateFormats instance;
    private final Map<String, SimpleDateFormat> formats = new HashMap<>();

    private DateFormats() {
    }

    public synchronized static DateFormats getInstance() {
        if (instance == null) {
            instance = new DateFormats();
        }
        return instance;
    }

    public synchronized SimpleDateFormat getFormat(String pattern) {
        SimpleDateFormat format = formats.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formats.put(pattern, format);
        }
        return format;
    }

    /**
     * Formats a time in milliseconds.
     */
    public synchronized String formats(String pattern, long millis) {
        return getFormat(pattern).format(new Date(millis));
    }
}

/*
 * Turns date text into milliseconds or a Calendar with a given DateFormat, such as one from
 * DataUtilFormatEnum.getDateFormat. string2Calendar goes through string2long, so both follow its
 * rule that null or unparsable text gives 0.
 */
package com.prinorio.cooperate.utils;

import com.elvishew.xlog.XLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期字符串与 Calendar/毫秒之间的转换
 */
public class DateUtil {

    public enum DataUtilFormatEnum {
        /** 2018-01-31 08:30:00 */
        STDDateFormat("yyyy-MM-dd HH:mm:ss"),
        /** 2018-01-31 08:30 */
        DHMDateTimeFormat("yyyy-MM-dd HH:mm"),
        /** 2018.01.31 08:30 */
        DHMDateTimeFormat2("yyyy.MM.dd HH:mm"),
        /** 01-31 08:30 */
        ShortDateSameYearFormat("MM-dd HH:mm"),
        /** 01-31 */
        Day("MM-dd"),
        /** 08:30 */
        Time24Format("HH:mm");

        private final String pattern;

        DataUtilFormatEnum(String pattern) {
            this.pattern = pattern;
        }

        /**
         * A new format on each call, so callers on different threads share nothing.
         */
        public DateFormat getDateFormat() {
            return new SimpleDateFormat(pattern, Locale.getDefault());
        }
    }

    /**
     * Text that does not parse gives a calendar at time 0.
     */
    public static Calendar string2Calendar(String str, DateFormat format) {
        // Uses the default time zone and locale; only its time is replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(string2long(str, format));
        return calendar;
    }

    /**
     * Text that does not parse gives 0.
     */
    public static long string2long(String str, DateFormat format) {
        // Null returns 0 without logging; only a parse failure is logged.
        if (str == null) return 0;
        try {
            // parse reads from the start and may stop early: "08:30:15" with Time24Format gives
            // 08:30 and leaves ":15" unread.
            return format.parse(str).getTime();
        } catch (ParseException e) {
            XLog.e("parse date error: " + str);
            return 0;
        }
    }
}

/*
 * Keeps up to three daily opening windows in static arrays shared by every caller. init parses a
 * comma-separated "start-end" list in Time24Format, and checkInShopTime tells whether a given time
 * string falls strictly inside any window. init must run before checkInShopTime gives meaningful
 * results.
 */
package com.prinorio.cooperate.main.homepager;

import com.prinorio.cooperate.utils.DateUtil;

public class ShopHelp {
    private static final int MaxLength = 3;
    private static long[] starts = new long[MaxLength];
    private static long[] ends = new long[MaxLength];

    /**
     * 6:00-09:30,11:00-14:00,17:00-20:30
     **/
    public static final void init(String times) {
        if (times == null) {
            return;
        }
        try {
            for (int i = 0; i < MaxLength; i++) {
                // An unused slot gets start Integer.MAX_VALUE and end Integer.MIN_VALUE. No time
                // can be both above the first and below the second, so that slot never matches.
                starts[i] = Integer.MAX_VALUE;
                ends[i] = Integer.MIN_VALUE;
            }

            String[] arr = times.split(",");
            // A fourth window, or an entry without '-', throws inside the loop. The catch leaves
            // the windows parsed so far in place.
            for (int i = 0; i < arr.length; i++) {
                String start = arr[i].substring(0, arr[i].indexOf('-'));
                String end = arr[i].substring(arr[i].indexOf('-') + 1);

                starts[i] = (DateUtil.string2Calendar(start, DateUtil.DataUtilFormatEnum.Time24Format.getDateFormat()).getTimeInMillis());
                ends[i] = DateUtil.string2Calendar(end, DateUtil.DataUtilFormatEnum.Time24Format.getDateFormat()).getTimeInMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean checkInShopTime(String str) {
        long time = DateUtil.string2Calendar(str, DateUtil.DataUtilFormatEnum.Time24Format.getDateFormat()).getTimeInMillis();
        for (int i = 0; i < MaxLength; i++) {
            // Both bounds are exclusive. With the window 6:00-09:30, the time 09:30 returns false,
            // and so does 06:00.
            if (time > starts[i] && time < ends[i]) {
                return true;
            }
        }
        return false;
    }
}

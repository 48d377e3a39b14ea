package com.prinorio.cooperate.main.homepager;

import com.prinorio.cooperate.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** ShopHelp: the open or resting decision the home title rests on. */
public class ShopHelpTest extends AppTest {

    @Test
    public void insideAWindowOnlyAndNeverAcrossMidnight() {
        ShopHelp.init("6:00-9:30,11:00-14:00,17:00-20:30");
        // Bounds are exclusive; the gaps between windows are outside.
        assertOpen("05:59 06:00 06:01 09:29 09:30 10:00 11:30 14:00 16:59 18:00 20:30 23:00",
                "F F T T F F T F F T F F");

        // A new day's windows replace the old ones; a window past midnight never matches.
        ShopHelp.init("22:00-02:00");
        assertOpen("23:00 01:00 07:00 18:00", "F F F F");

        // Only three windows are kept.
        ShopHelp.init("1:00-2:00,3:00-4:00,5:00-6:00,7:00-8:00");
        assertOpen("01:30 03:30 05:30 07:30", "T T T F");
    }

    private static void assertOpen(String times, String expected) {
        String[] at = times.split(" ");
        StringBuilder actual = new StringBuilder();
        for (String t : at) actual.append(actual.length() > 0 ? " " : "").append(ShopHelp.checkInShopTime(t) ? "T" : "F");
        assertEquals(times, expected, actual.toString());
    }
}

/*
 * Builds label-plus-price texts with TextViewUtil.getPriceText and turns their spans into short
 * strings for comparison. colours lists each ForegroundColorSpan as a colour and range; sizes
 * lists each AbsoluteSizeSpan as a dp size and range, in order of its start.
 */
package com.prinorio.cooperate.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.prinorio.cooperate.AppTest;
import com.prinorio.library.utils.ScreenUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Comparator;

import static org.junit.Assert.assertEquals;

/** TextViewUtil: the "label￥price" text of the goods rows. */
public class TextViewUtilTest extends AppTest {

    @Test
    public void priceText() {
        // The label black at 14dp; "￥12." red at 14dp, the decimals red at 10dp.
        SpannableString price = TextViewUtil.getPriceText("零售价", "12.50");
        assertEquals("零售价￥12.50", price.toString());
        // The red span starts at the ￥ sign, index 3, and runs to the end at 9.
        assertEquals("[black 0-3, red 3-9]", colours(price));
        // "￥12." covers 3 to 7 and the decimals "50" cover 7 to 9.
        assertEquals("[14 0-3, 14 3-7, 10 7-9]", sizes(price));

        // No decimals: all of the price at 14dp.
        assertEquals("[14 0-3, 14 3-6]", sizes(TextViewUtil.getPriceText("零售价", "12")));
        // No price: the label alone.
        SpannableString none = TextViewUtil.getPriceText("零售价", "");
        assertEquals("零售价", none.toString());
        // With no price, only the label's black span exists.
        assertEquals("[black 0-3]", colours(none));
    }

    private static String colours(SpannableString s) {
        StringBuilder out = new StringBuilder();
        for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class))
            out.append(out.length() > 0 ? ", " : "").append(span.getForegroundColor() == Color.BLACK ? "black"
                    : span.getForegroundColor() == Color.RED ? "red" : "other").append(' ').append(range(s, span));
        return "[" + out + "]";
    }

    private static String sizes(SpannableString s) {
        StringBuilder out = new StringBuilder();
        AbsoluteSizeSpan[] spans = s.getSpans(0, s.length(), AbsoluteSizeSpan.class);
        // Sorting by start makes the result independent of the order the spans were set in.
        Arrays.sort(spans, Comparator.comparingInt(s::getSpanStart));
        for (AbsoluteSizeSpan span : spans) {
            // Sizes are compared with dpToPx of 14 and 10, so the check holds at any screen
            // density.
            String dp = span.getSize() == ScreenUtils.dpToPx(14) ? "14" : span.getSize() == ScreenUtils.dpToPx(10) ? "10" : "?";
            out.append(out.length() > 0 ? ", " : "").append(dp).append(' ').append(range(s, span));
        }
        return "[" + out + "]";
    }

    private static String range(SpannableString s, Object span) {
        return s.getSpanStart(span) + "-" + s.getSpanEnd(span);
    }
}

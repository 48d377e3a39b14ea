/*
 * Calls the static CarouseDataUtil factories directly and compares the tag and content of the
 * CarouseData they return. tagTextsByType covers the tag that each promotion kind gives for each
 * type number and the null returned when there is no text. fullReduceAndNumericDiscountTexts
 * covers the joined tier text for full-reduce tiers and the discount figure derived from price and
 * special price.
 */
package com.prinorio.cooperate.main.views.carouse;

import com.google.gson.Gson;
import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.entry.purchase.StoreFullReduce;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** CarouseDataUtil: the promotion tags the goods rows and carts show. */
public class CarouseDataUtilTest extends AppTest {

    @Test
    public void tagTextsByType() {
        // type 1 the short tag, 2 the long tag, 3 the third form (or the activity name)
        assertTags("半 半价 第2件半价", CarouseDataUtil.getHalfPriceData("半价", 1),
                CarouseDataUtil.getHalfPriceData("半价", 2), CarouseDataUtil.getHalfPriceData("半价", 3));
        assertTags("赠 买赠 买3送1", CarouseDataUtil.getPresentedData("买3送1", 1),
                CarouseDataUtil.getPresentedData("买3送1", 2), CarouseDataUtil.getPresentedData("买3送1", 3));
        assertTags("惠 特惠 特价", CarouseDataUtil.getSpecialPriceData("特价", 1),
                CarouseDataUtil.getSpecialPriceData("特价", 2), CarouseDataUtil.getSpecialPriceData("特价", 3));
        // Unlike the other kinds, a plain discount gives a null tag for type 3.
        assertTags("折 折扣 null", CarouseDataUtil.getDiscountData("8折", 1),
                CarouseDataUtil.getDiscountData("8折", 2), CarouseDataUtil.getDiscountData("8折", 3));
        assertTags("赠 满赠", CarouseDataUtil.getFullSend("满50赠", 1), CarouseDataUtil.getFullSend("满50赠", 2));
        assertTags("量 满量减 满3件减5元", CarouseDataUtil.getFullCountReduce("满3件减5元", 1),
                CarouseDataUtil.getFullCountReduce("满3件减5元", 2), CarouseDataUtil.getFullCountReduce("满3件减5元", 3));
        // Full discount: a given activity name is the tag, else the type picks it.
        assertTags("折 满量折 第2件8折", CarouseDataUtil.getFullDiscount(null, "|", 1),
                CarouseDataUtil.getFullDiscount(null, "|", 2), CarouseDataUtil.getFullDiscount("第2件8折", "|", 2));
        // The text passed in comes back unchanged as the content.
        assertEquals("买3送1", CarouseDataUtil.getPresentedData("买3送1", 2).content);

        // No text, no tag.
        assertNull(CarouseDataUtil.getHalfPriceData("", 2));
        assertNull(CarouseDataUtil.getPresentedData(null, 2));
        assertNull(CarouseDataUtil.getFullCountReduce("", 3));
        // A name is given but the separator argument is empty, and the result is still null, so
        // the empty second argument alone is enough to give no tag.
        assertNull(CarouseDataUtil.getFullDiscount("第2件8折", "", 2));
    }

    @Test
    public void fullReduceAndNumericDiscountTexts() {
        Gson gson = new Gson();
        // Each tier becomes a full/reduce text followed by two spaces, including after the last
        // tier. Whole numbers drop their decimals (30, not 30.0), while 50.5 and 10.25 keep
        // theirs.
        CarouseData reduce = CarouseDataUtil.getFullReduceData(new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"full\":30,\"reduce\":5}", StoreFullReduce.class),
                gson.fromJson("{\"full\":50.5,\"reduce\":10.25}", StoreFullReduce.class))), 2);
        assertEquals("满30减5  满50.5减10.25  ", reduce.content);
        assertEquals("满减", reduce.tag);
        assertEquals("减", CarouseDataUtil.getFullReduceData(Collections.singletonList(
                gson.fromJson("{\"full\":30,\"reduce\":5}", StoreFullReduce.class)), 1).tag);
        // An empty list and a null list both give no tag.
        assertNull(CarouseDataUtil.getFullReduceData(new ArrayList<StoreFullReduce>(), 2));
        assertNull(CarouseDataUtil.getFullReduceData(null, 2));

        // A discount as given, else the special price over the price, to one decimal.
        assertEquals("8.5折", CarouseDataUtil.getDiscountData(8.5, 10, null).tag);
        assertEquals("7.5折", CarouseDataUtil.getDiscountData(0, 10, 7.5).tag);
        // With the discount at 0, special price over price times ten gives the figure: 2.0 / 3 ×
        // 10 = 6.666…, shown to one decimal as 6.7.
        assertEquals("6.7折", CarouseDataUtil.getDiscountData(0, 3, 2.0).tag);
        assertEquals("折", CarouseDataUtil.getDiscountData(0, 10, null).tag);
        // A zero price gives no tag at all, even when there is a special price.
        assertNull(CarouseDataUtil.getDiscountData(0, 0, 5.0));
    }

    /**
     * The tags are joined with spaces so that one string comparison covers every case; a null tag
     * prints as null.
     */
    private static void assertTags(String expected, CarouseData... data) {
        StringBuilder actual = new StringBuilder();
        for (CarouseData d : data) actual.append(actual.length() > 0 ? " " : "").append(d.tag);
        assertEquals(expected, actual.toString());
    }
}

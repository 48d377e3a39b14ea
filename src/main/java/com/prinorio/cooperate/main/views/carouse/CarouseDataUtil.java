/*
 * Builds the CarouseData labels that mark promotions on goods, and the Chinese hint strings used
 * by some of them. The builders take a mode type: 2 gives the full tag wording, 1 a one-character
 * tag, and 3, where a builder handles it, a longer or name-based tag. An unhandled value leaves
 * the tag null. getDataByGoods picks a builder from the goods' promotion type code and, for some
 * codes, feeds it text from the hint builders at the end. Tags taken from string resources go
 * through getString, so the application instance must exist before those builders run.
 */
package com.prinorio.cooperate.main.views.carouse;

import android.text.TextUtils;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.order.ShopCartGoods;
import com.prinorio.cooperate.entry.order.StorePromotionInput;
import com.prinorio.cooperate.entry.purchase.StoreFullReduce;
import com.prinorio.library.utils.MoneyTextUtil;

import java.util.Collections;
import java.util.List;

public class CarouseDataUtil {

    /**
     * Returns null for a null or empty name. Otherwise the name becomes the content, so a caller
     * passing "|" gets that character as the content.
     */
    public static CarouseData getHalfPriceData(String activityName, int type) {
        if (TextUtils.isEmpty(activityName)) {
            return null;
        }
        CarouseData data = new CarouseData();
        data.content = activityName;
        data.tagBackground = R.drawable.sdac_orange_2dp;
        // Mode 3 uses a second-item wording rather than a shortened one.
        if (type == 2) {
            data.tag = "半价";
        } else if (type == 1) {
            data.tag = "半";
        } else if (type == 3) {
            data.tag = "第2件半价";
        }
        return data;
    }


    /**
     * In mode 3 the name itself also becomes the tag, which is how getDataByGoods shows the
     * buy-and-gift hint.
     */
    public static CarouseData getPresentedData(String activityName, int type) {
        if (TextUtils.isEmpty(activityName)) {
            return null;
        }
        CarouseData data = new CarouseData();
        data.content = activityName;
        data.tagBackground = R.drawable.sdac_purple_2dp;
        if (type == 2) {
            data.tag = "买赠";
        } else if (type == 1) {
            data.tag = "赠";
        } else if (type == 3) {
            data.tag = activityName;
        }
        return data;
    }

    public static CarouseData getSpecialPriceData(String activityName, int type) {
        if (TextUtils.isEmpty(activityName)) {
            return null;
        }
        CarouseData data = new CarouseData();
        data.content = activityName;
        data.tagBackground = R.drawable.sdac_red_2dp;
        if (type == 2) {
            data.tag = "特惠";
        } else if (type == 1) {
            data.tag = "惠";
        } else if (type == 3) {
            data.tag = "特价";
        }
        return data;
    }

    /**
     * Mode 2 takes its tag from the discount string resource. Mode 3 is not handled here, so it
     * leaves the tag null.
     */
    public static CarouseData getDiscountData(String activityName, int type) {
        if (TextUtils.isEmpty(activityName)) {
            return null;
        }
        CarouseData data = new CarouseData();
        data.content = activityName;
        data.tagBackground = R.drawable.sdac_green;
        if (type == 2) {
            data.tag = getString(R.string.discount);
        } else if (type == 1) {
            data.tag = "折";
        }
        return data;
    }

    /**
     * Only modes 1 and 2 set a tag.
     */
    public static CarouseData getFullSend(String activityName, int type) {
        if (TextUtils.isEmpty(activityName)) {
            return null;
        }
        CarouseData data = new CarouseData();
        data.content = activityName;
        data.tagBackground = R.drawable.sdac_purple_2dp;
        if (type == 2) {
            data.tag = "满赠";
        } else if (type == 1) {
            data.tag = "赠";
        }
        return data;
    }

    /**
     * In mode 3 the name doubles as the tag; getDataByGoods passes the first line of
     * getFullCutActHint here.
     */
    public static CarouseData getFullCountReduce(String activityName, int type) {
        if (TextUtils.isEmpty(activityName)) {
            return null;
        }
        CarouseData data = new CarouseData();
        data.content = activityName;
        data.tagBackground = R.drawable.sdac_full_reduce_2dp;
        if (type == 2) {
            data.tag = "满量减";
        } else if (type == 1) {
            data.tag = "量";
        } else if (type == 3) {
            data.tag = activityName;
        }
        return data;
    }

    /**
     * Unlike the other builders, the empty check is on content. Any non-null activityName, even an
     * empty one, overrides the mode and becomes the tag. Example: ("第2件8折", "|", 1) gives the tag
     * 第2件8折, while (null, "|", 1) gives 折.
     */
    public static CarouseData getFullDiscount(String activityName, String content, int type) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        CarouseData data = new CarouseData();
        data.content = content;
        data.tagBackground = R.drawable.sdac_when_discount_2dp;
        if (activityName == null) {
            if (type == 2) {
                data.tag = "满量折";
            } else if (type == 1) {
                data.tag = "折";
            }
        } else {
            data.tag = activityName;
        }
        return data;
    }

    /**
     * Returns null for a null or empty tier list. Otherwise the content joins every tier as fill
     * text, threshold, reduces text and amount, each tier followed by two spaces, so the content
     * also ends in two spaces.
     */
    public static CarouseData getFullReduceData(List<StoreFullReduce> list, int type) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        CarouseData data = new CarouseData();
        StringBuilder sb = new StringBuilder();
        String fill = getString(R.string.fill);
        String reduces = getString(R.string.reduces);
        for (StoreFullReduce reduce :
                list) {
            // Example: tiers (100, 10) and (200, 30) give fill 100 reduces 10, then two spaces,
            // then fill 200 reduces 30, then two spaces. The fill and reduces words come from
            // string resources.
            sb.append(fill)
                    .append(MoneyTextUtil.getNoZeroText(reduce.getFull()))
                    .append(reduces)
                    .append(MoneyTextUtil.getNoZeroText(reduce.getReduce()))
                    .append(' ')
                    .append(' ');
        }
        data.content = sb.toString();
        data.tagBackground = R.drawable.sdac_red_2dp;
        if (type == 2) {
            data.tag = "满减";
        } else if (type == 1) {
            data.tag = "减";
        }
        return data;
    }

    /**
     * Builds only a tag and never content, and ignores any mode. A positive discount is shown
     * directly before 折; otherwise the tag comes from the special price relative to the regular
     * price.
     */
    public static CarouseData getDiscountData(double discount, double smgPrice, Double specials) {
        // Null only when there is no positive discount and smgPrice is exactly 0; a negative
        // smgPrice still gets through.
        if (discount <= 0 && smgPrice == 0) {
            return null;
        }
        CarouseData data = new CarouseData();
        data.tagBackground = R.drawable.sdac_green;
        if (discount > 0) {
            data.tag = MoneyTextUtil.getNoZeroText(discount) + "折";
        } else {
            // Example: specials 40 and smgPrice 50 give (40 / 50) * 10 = 8, formatted by
            // getNoZeroText with 1 as its second argument. Without specials the tag is a bare 折.
            if (specials != null && smgPrice != 0) {
                data.tag = MoneyTextUtil.getNoZeroText((specials / smgPrice) * 10, 1) + "折";
            } else {
                data.tag = "折";
            }
        }
        return data;
    }

    /**
     * Reads a string resource through the application singleton instead of a passed-in Context.
     */
    private static String getString(int resId) {
        return BaseApplication.getInstance().getResources().getString(resId);
    }

    /**
     * goods must be non-null, and an unlisted type code returns null. Codes 6, 3 and 1 always pass
     * fixed names, so their content is 赠 or "|".
     */
    public static CarouseData getDataByGoods(ShopCartGoods goods, int type) {
        switch (goods.getType()) {
            case 6:
                return getPresentedData("赠", type);
            case 3:
                return getHalfPriceData("|", type);
            case 8:
                // When the hint is empty, split returns one empty piece. getFullCountReduce then
                // returns null, and the "|" fallback below is not reached.
                if (type == 3) {
                    String hint = getFullCutActHint(goods);
                    String[] s = hint.split("\n");
                    if (s.length > 0) {
                        return getFullCountReduce(s[0], type);
                    }
                }
                return getFullCountReduce("|", type);
            case 1:
                return getSpecialPriceData("|", type);
            // Codes 5 and 4 give data only in mode 3. Otherwise they break out and the method
            // returns null, and an empty getBuyActHint result also ends in null.
            case 5:
                if (type == 3) {
                    return getPresentedData(getBuyActHint(goods, false), type);
                }
                break;
            case 4:
                if (type == 3) {
                    return getPresentedData(getBuyActHint(goods, false), type);
                }
                break;
            // Any exception while building the hint falls back to a null name, so the tag then
            // follows the mode.
            case 7:
                try {
                    String hint = getFullDiscountHint(goods);
                    return getFullDiscount(hint, "|", type);
                } catch (Exception ignore) {
                }
                return getFullDiscount(null, "|", type);

            // The mode is not passed on; the tag depends only on the goods' discount and prices.
            case 2:
                return getDiscountData(goods.getDiscount(), goods.getSmgPrice(), goods.getSmgSpecials());
        }
        return null;
    }

    /**
     * For quantity 2 and discount 8 it reads 第2件, then 8 as getNoZeroText renders it, then 折.
     */
    public static String getFullDiscountHint(ShopCartGoods goods) {
        return "第" + goods.getQuantity() + "件"
                + MoneyTextUtil.getNoZeroText(goods.getDiscount()) + "折";
    }

    /**
     * Returns an empty string when there is no promotion input or no tiers. Otherwise the first
     * line describes one tier and a second line adds an uncapped note or the largest reduction.
     */
    public static String getFullCutActHint(ShopCartGoods mData) {
        StringBuilder fullReduceDesc = new StringBuilder();
        if (mData.getStorePromotionInput() != null && mData.getStorePromotionInput().getFullReduce() != null && !mData.getStorePromotionInput().getFullReduce().isEmpty()) {
            StorePromotionInput storePromotionInput = mData.getStorePromotionInput();
            StoreFullReduce fullReduceInput = storePromotionInput.getFullReduce().get(0);
            int quantity = mData.getCount();
            // Promotion type 1 ignores the count and always describes the first tier as listed.
            if (storePromotionInput.getType() == 1) {
                fullReduceDesc.append("满")
                        .append(MoneyTextUtil.getNoZeroText(
                                fullReduceInput.getFull()))
                        .append("件减")
                        .append(MoneyTextUtil.getNoZeroText(
                                fullReduceInput.getReduce()))
                        .append("元");
                fullReduceDesc.append("\n").append("上不封顶");
            } else {
                List<StoreFullReduce> reduceFull = storePromotionInput.getFullReduce();
                // Sorts the promotion's own tier list in place using StoreFullReduce's ordering,
                // so the goods keep the new order.
                Collections.sort(reduceFull);
                // Picks the first tier whose threshold is at least the count, or else the last
                // tier, so exactly one tier is appended. Example: if sorting leaves (full 2,
                // reduce 5) then (full 5, reduce 15), a count of 3 picks the second tier.
                for (int i = 0; i < reduceFull.size(); i++) {
                    StoreFullReduce data = reduceFull.get(i);
                    if (quantity <= data.getFull()
                            || i == (reduceFull.size() - 1)) {
                        fullReduceDesc.append("满")
                                .append(MoneyTextUtil.getNoZeroText(
                                        data.getFull()))
                                .append("件减")
                                .append(MoneyTextUtil.getNoZeroText(
                                        data.getReduce()))
                                .append("元");
                        // A single tier returns without the second line.
                        if (reduceFull.size() == 1) {
                            return fullReduceDesc.toString();
                        } else {
                            break;
                        }
                    }
                }
                // The maximum is the last tier after sorting; in the example above it reads
                // 最高可减15元.
                fullReduceDesc.append("\n")
                        .append("最高可减")
                        .append(MoneyTextUtil.getNoZeroText(
                                reduceFull
                                        .get(reduceFull.size() - 1).getReduce()))
                        .append("元");
            }
        }
        return fullReduceDesc.toString();
    }

    /**
     * Returns 买赠 when there are no linked entries. Returns "" when the first buy entry (type 5) or
     * gift entry (type 6) is missing or has quantity 0, and getPresentedData then turns that into
     * null.
     */
    public static String getBuyActHint(ShopCartGoods mData, boolean star) {
        if (mData.getGoodsInfoResponses() == null) {
            return "买赠";
        }
        int quantity = mData.getCount();
        ShopCartGoods buy = null;
        ShopCartGoods gift = null;
        // Only the first entry of each type counts.
        for (int i = 0; i < mData.getGoodsInfoResponses().size(); i++) {
            if (mData.getGoodsInfoResponses().get(i).getType() == 5
                    && buy == null) {
                buy = mData.getGoodsInfoResponses().get(i);
            } else if (mData.getGoodsInfoResponses().get(i).getType() == 6
                    && gift == null) {
                gift = mData.getGoodsInfoResponses().get(i);
            }
        }
        if (buy == null || gift == null || buy.getQuantity() == 0
                || gift.getQuantity() == 0) {
            return "";
        }
        // Equal sgiid values switch the wording to the same-item form.
        boolean hasGift = buy.getSgiid() == gift.getSgiid();
        StringBuilder activityDesc = new StringBuilder();
        // A count that is not a multiple asks for the remainder. With buy quantity 3 and count 4,
        // 4 % 3 = 1, so it asks for 3 - 1 = 2 more; since 4 is not below 3, it promises more
        // gifts.
        if (quantity % buy.getQuantity() != 0) {
            activityDesc.append("再买").append(MoneyTextUtil.getNoZeroText(
                    buy.getQuantity() - quantity % buy.getQuantity()))
                    .append("件");
            if (quantity < buy.getQuantity()) {
                activityDesc.append("送赠品");
            } else {
                activityDesc.append("赠品更多");
            }
        } else {
            // An exact multiple, including a count of 0, states the rule: buy 2, gift 1 and equal
            // sgiid give 买2赠1同款.
            activityDesc.append("买").append(
                    MoneyTextUtil.getNoZeroText(buy.getQuantity()));
            if (hasGift) {
                activityDesc.append("赠").append(
                        MoneyTextUtil.getNoZeroText(gift.getQuantity()))
                        .append("同款");
            } else {
                activityDesc.append("件送赠品");
            }
        }
        // The second line gives the count divided by the buy quantity. The 0.0001 margin still
        // admits a count of 3 against a buy quantity of 3, while a count of 0 with a buy quantity
        // of 1 or more adds no line.
        if (quantity >= (buy.getQuantity() - 0.0001)) {//已达成赠品最低数量
            activityDesc.append("\n").append("已享赠品").append(MoneyTextUtil.getNoZeroText(quantity / buy.getQuantity())).append("次");
        }
        return activityDesc.toString();
    }
}

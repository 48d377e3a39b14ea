/*
 * Extends a promotion with cart-item data: goods identity, stock, status, sold count, base price
 * and the chosen buy count. Non-promotional goods cost base price times count. Promotional goods
 * delegate unit and total prices to a ShopActMode chosen by type and cached in a transient field.
 * The total is cached as well and recomputed only when it is zero or a refresh is requested.
 */
package com.prinorio.cooperate.entry.order;

import com.prinorio.cooperate.entry.actgoods.BuyActMode;
import com.prinorio.cooperate.entry.actgoods.FullDiscountActMode;
import com.prinorio.cooperate.entry.actgoods.FullReduceActMode;
import com.prinorio.cooperate.entry.actgoods.HalfActMode;
import com.prinorio.cooperate.entry.actgoods.ShopActMode;
import com.prinorio.cooperate.entry.actgoods.SpecialActMode;

import java.util.ArrayList;
import java.util.Locale;

public class ShopCartGoods extends PromotionActivity {
    private String sgiName;
    private int sgiid;
    private String sgiImg;
    private String sgiIcon;
    private int smgStatus;
    private double inventory;
    private int smgSaleCount;
    private String smgDescribe;
    private String acceptOrderRate;
    private int smiStatus;
    private int ciid;
    private ArrayList<ShopCartGoods> goodsInfoResponses;
    private int buyCount = 0;
    private double smgPrice;
    public int smiid;
    private ShopCartGoods goodsOrderDetailsResponse;
    private double totalPrice;
    private double allPrice;
    /**
     * Transient, so serialization skips it. getActGoods rebuilds it from type the next time it is
     * needed.
     */
    private transient ShopActMode actGoods;

    /**
     * Reuses the cached mode while it still matches type, and otherwise builds one: 1 and 2 give
     * special price, 3 half, 4 to 6 buy, 7 full discount and 8 full reduce. Type 0 returns null
     * without clearing the cache, and unknown types set the cache to null.
     */
    protected ShopActMode getActGoods(ShopCartGoods shopCartGoods) {
        if (actGoods == null || !actGoods.isSameActType(type)) {
            switch (getType()) {
                case 0:
                    return null;
                case 1:
                case 2:
                    actGoods = new SpecialActMode(shopCartGoods);
                    break;
                case 3:
                    actGoods = new HalfActMode(shopCartGoods);
                    break;
                case 4:
                case 5:
                case 6:
                    actGoods = new BuyActMode(shopCartGoods);
                    break;
                case 7:
                    actGoods = new FullDiscountActMode(shopCartGoods);
                    break;
                case 8:
                    actGoods = new FullReduceActMode(shopCartGoods);
                    break;
                default:
                    actGoods = null;
                    break;
            }
        }
        return actGoods;
    }

    public ShopActMode getActGoods() {
        return getActGoods(this);
    }

    /**
     * Undiscounted total, base price times count, also kept in allPrice. For example, 2.5 × 4
     * gives 10.0.
     */
    public double getFirmTotalPrice() {
        allPrice = getSmgPrice() * buyCount;
        return allPrice;
    }

    /**
     * A cached 0 counts as "not computed", so a zero total is recalculated on every call.
     * Promotional goods take the mode's total, and the rest use unit price times count.
     */
    public double getTotalPrice(boolean refresh) {
        if (totalPrice == 0 || refresh) {
            if (isFavorableGoods()) {
                totalPrice = getActGoods().getTotalPrice();
            } else {
                totalPrice = getUnitPrice() * buyCount;
            }
            // Zero is left as it is. Otherwise a value such as 3.14159 becomes 3.1416.
            if (totalPrice != 0) {
                // 保留四位小数；固定使用点作小数分隔符以便解析
                totalPrice = Double.parseDouble(String.format(Locale.US, "%.4f", totalPrice));
            }
        }
        return totalPrice;
    }

    /**
     * Promotional goods ask the activity mode for the unit price, while others return smgPrice
     * unchanged.
     */
    public double getUnitPrice() {
        if (isFavorableGoods()) {
            return getActGoods().getUnitPrice();
        }
        return getSmgPrice();
    }

    public int getCount() {
        return buyCount;
    }

    public int getSmiid() {
        return smiid;
    }

    public int getSgiid() {
        return sgiid;
    }

    public String getSgiName() {
        return sgiName;
    }

    public String getSgiIcon() {
        return sgiIcon;
    }

    public String getSgiImg() {
        return sgiImg;
    }

    public int getSmgStatus() {
        return smgStatus;
    }

    public double getInventory() {
        return inventory;
    }

    public ArrayList<ShopCartGoods> getGoodsInfoResponses() {
        return goodsInfoResponses;
    }

    public int getSmgSaleCount() {
        return smgSaleCount;
    }

    public String getSmgDescribe() {
        return smgDescribe;
    }

    public int getCiid() {
        return ciid;
    }

    public int getSmiStatus() {
        return smiStatus;
    }

    public String getAcceptOrderRate() {
        return acceptOrderRate;
    }

    public double getSmgPrice() {
        return smgPrice;
    }

    public ShopCartGoods getGoodsOrderDetailsResponse() {
        return goodsOrderDetailsResponse;
    }

}

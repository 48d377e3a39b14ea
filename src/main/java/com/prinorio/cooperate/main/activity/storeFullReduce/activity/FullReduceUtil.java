/*
 * Holds the string codes for promotion activity types; the bargain code "1" is the value the
 * bargain list sends as its request type.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity;

public class FullReduceUtil {
    //1.特价商品
    public static final String BARGAIN_PRICE_TYPE = "1";
    public static final String HALF_PRICE_TYPE = "3";
    public static final String FULL_GIVE_TYPE = "4";
    public static final String D_X_J_Y_Z_TYPE = "7";
    public static final String FULL_CUT_TYPE = "8";
    public static final String M_S_J_Y_Z_TYPE = "9";
}

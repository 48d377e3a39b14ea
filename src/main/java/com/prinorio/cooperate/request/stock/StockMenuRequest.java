/*
 * Sends a GET to Domain.GET_SALE_GOODS_MENUS with the token header, the current user's smiid and
 * the date, date type and menu type. The reply is parsed into a GoodsMenu.
 */
package com.prinorio.cooperate.request.stock;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.request.Domain;
import com.prinorio.cooperate.request.PostJsonResultRequest;

/**
 * 有销售记录的商品分类树（销售报表左侧菜单）
 */
public class StockMenuRequest extends PostJsonResultRequest<GoodsMenu> {

    /**
     * @param date     日期，日报表为某天，月报表为某月
     * @param dateType 1 日报表，2 月报表
     * @param type     菜单类型
     */
    public StockMenuRequest(String date, String dateType, String type, Response.Listener<GoodsMenu> listener, Response.ErrorListener errorListener) {
        super(Method.GET, Domain.GET_SALE_GOODS_MENUS, listener, errorListener);
        putTokenToHeader();
        // Read from UserCache when the request is built, so the request must be built after
        // UserCache holds a user entry.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        putRequestArg("date", date);
        putRequestArg("dateType", dateType);
        putRequestArg("type", type);
    }

    @Override
    protected Response<GoodsMenu> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GoodsMenu.class);
    }
}

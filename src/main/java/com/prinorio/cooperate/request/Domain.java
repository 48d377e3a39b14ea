/*
 * Holds the relative endpoint paths that the request classes pass to their base constructor as the
 * url. For example, ExpressInRequest uses GET_EXPRESSIN and NoticeRequest uses GET_NOTICE. The
 * paths come in several families: "v/" paths (some ending in ".do"), "stock/v/" and "stock/v2.0/"
 * stock paths, and resource-style paths such as "merchant/orders". Each value is used as written,
 * so changing a single letter points a request at a different endpoint.
 */
package com.prinorio.cooperate.request;

public class Domain {
    /**
     * Ends with a slash, unlike the other paths here, so any text appended to it forms a further
     * path segment. The next two constants extend the same "vheader/expresses" prefix without a
     * slash.
     */
    public static final String SAVE_EXPRESS = "vheader/expresses/";
    public static final String CARD_GET_EXPRESS = "vheader/expresses/lisence";
    public static final String GET_CARDEXP_DETAIL = "vheader/expresses/detail";
    /**
     * Only entry with the bare "user/" prefix; the other account calls below sit under "v/user/".
     */
    public static final String LOGIN = "user/login";
    public static final String SUBMIT_SUGGESTION = "v/user/saveSuggestions";
    public static final String GET_SUGGESTION = "v/user/getMySuggestions";
    public static final String GET_ORDERNUM = "v/getMonthOrderCount.do";
    public static final String GET_ORDERPRICE = "v/getMonthTotalPrice.do";
    public static final String GET_USERINFO = "v/getMyInfo.do";
    /**
     * Combines the "v/user/" folder with a ".do" suffix, while its neighbours use only one of the
     * two, so copy the full string rather than rebuilding it from a pattern.
     */
    public static final String SET_PASSWORD = "v/user/setUserPwd.do";
    public static final String GET_CODE = "v/user/getSMSCode";
    /**
     * From here to GET_EXPRESS_SEND_RECORD, every path has the form "v/<name>.do" with no
     * sub-folder.
     */
    public static final String GET_HISTORY_ORDER = "v/getHistoryOrder.do";
    public static final String GET_WAIT_ORDER = "v/getWaitOrder.do";
    public static final String GET_ORDER_DETAILS = "v/getOrderDetails.do";
    public static final String CONFIRM_ORDER = "v/confirmOrder.do";
    public static final String GET_FRESHIN_RECORD = "v/getFreshRecord.do";
    public static final String Express_Send = "v/getExpressSend.do";
    public static final String SET_EXPRESS_STORAGE = "v/setExpressStorage.do";
    public static final String GET_TODAYFRESH = "v/getTodayFresh.do";
    public static final String GET_EXPRESSIN = "v/getExpressArrival.do";
    public static final String GET_NOTICE = "v/getNotice.do";
    public static final String GET_EXPRESSNUM = "v/getMonthExpressCount.do";
    public static final String GET_WEEKTOTAL = "v/getWeekTotal.do";
    public static final String GET_EXPRESS__RECORD_DETAILS = "v/getExpressRecordDetails.do";
    public static final String WATER_MONEY = "v/getWarterMoney.do";
    public static final String COMPLETE_TRADE = "v/completeCashTrad.do";
    public static final String ACCEPT_ORDER = "v/sellerRecOrder.do";
    public static final String CONFIRM_SEND = "v/sellerConfirmSendOrder.do";
    public static final String CONFIRM_FRESH = "v/confirmFresh.do";
    public static final String FINISH_EXPRESS_SEND = "v/finishExpressSend.do";
    public static final String GET_EXPRESS_SEND_RECORD = "v/getExpressSendRecord.do";
    //一键扫描界面
    public static final String GENERATESCANORDER ="v/generatorScanOrder.do";//生成一键扫描订单
    public static final String GETSTOREORDER = "v/getScanOrderInfoList.do";//获取商家发过来的订单
    /**
     * Unlike the two scan entries above, this one lives under "market/orderPay/v/" rather than
     * "v/".
     */
    public static final String QUERY_SCAN_ORDER_STATUS = "market/orderPay/v/queryScanOrderStatus";
    //增加盘点区域
    public static final String ADD_STOCK_AREA = "stock/v2.0/addStockCheckBlock";
    public static final String FETCH_STOCK_AREA = "stock/v2.0/getStockCheckBlockInfo";
    public static final String UPDATE_STOCK_CHECK_BLOCK = "stock/v2.0/updateStockCheckBlock";
    //微信公众号
    public static final String GET_CHAT_INFO = "v/user/getChatInfo";
    public static final String RESET_CHAT_INFO = "v/user/resetChatInfo";
    //领单订单列表
    public static final String GET_HOME_PAGER_INFO = "v/store/getHomePageInfo";
    /**
     * Shares the "merchant/orders" root with GET_ORDER_LIST, GET_ORDER_DETAIL and
     * POST_PUSH_GOODS_ORDER.
     */
    public static final String CHECK_ORDER_DETAIL = "merchant/orders/check_goods";

    public static final String CHANGE_STORE_OPEN_CLOSE = "v/store/changeStoreOpenClose";
    public static final String EDIT_STORE_SHOP_INFO = "v/store/editStoreShopInfo";
    public static final String APPLY_NEW_GOODS = "v/store/applyAddGoods";
    public static final String SET_GOODS = "v/addMerchantGoods.do";
    /**
     * GET_STOCK_GOODS through START_CHECK_STOCK all sit under "stock/v2.0/", the same prefix as
     * the block paths above.
     */
    public static final String GET_STOCK_GOODS = "stock/v2.0/getCheckStockGoodsInfo";
    public static final String UPDATE_STOCK = "stock/v2.0/updateCheckStockDetail";
    public static final String SUBMIT_STOCK = "stock/v2.0/submibStockCheck";
    public static final String CHECK_STOCK = "stock/v2.0/checkStockIsChecking";
    public static final String START_CHECK_STOCK = "stock/v2.0/startOrContinueCheckStock";
    public static final String GET_STORE_SHOP_INFO = "v/store/getStoreShopInfo";
    public static final String GET_PROMOTIONS = "v/promotion/getPromotions";
    public static final String GET_STORE_NOTICE = "v/store/getMerchantNotice";
    public static final String GET_GOODS_LIST = "v/store/getGoodsList";
    public static final String GET_SALE_GOODS_MENUS = "v/menu/getSaleGoodsMenus";
    public static final String GET_GOODS_DETAILS = "v/getGoodsDetails.do";
    public static final String GET_BARCODE_NULL_GOODS = "v/store/getBarCodeNullGoods";
    public static final String GET_BARCODE_NULL_MENU = "v/menu/getBarCodeNullMenu";
    /**
     * These four stock paths, and SOON_TO_EXPIRE below, use the older "stock/v/<name>.do" form
     * rather than "stock/v2.0/".
     */
    public static final String GET_REPORT_LIST = "stock/v/queryGoodsStockLossList.do";
    public static final String REPORT_LOST = "stock/v/reportGoodsStockLoss.do";
    public static final String SET_STOCK_CAUTION = "stock/v/setGoodsLowStockAlarmThresHold.do";
    public static final String STOCK_CAUTION_LIST = "stock/v/selectGoodInfoBefSetLowInvt.do";
    public static final String QUERY_ORDER_LIST_PAGE = "v/order/queryOrderListPage";
    public static final String ORDER_DETAILS = "v/order/getOrderDetailInfo";
    public static final String SOON_TO_EXPIRE = "stock/v/getSoonToExpireGoods.do";
    /**
     * These three supplier paths have no "v/" prefix at all.
     */
    public static final String GET_PUSH_GOODS_MENUS = "supplier_goods/menus";
    public static final String GET_PUSH_GOODS_LIST = "supplier_goods";
    public static final String GET_PUSH_STORE_INFO = "suppliers/detail";
    /**
     * FINANCE is the parent folder of GET_BALANCE, so "v/finance" plus "/getBlance" gives exactly
     * that constant's string.
     */
    public static final String FINANCE = "v/finance";
    public static final String GET_BALANCE = "v/finance/getBlance";
    /**
     * Root of GET_ORDER_DETAIL and CHECK_ORDER_DETAIL, which add "/detail" and "/check_goods" to
     * it.
     */
    public static final String GET_ORDER_LIST = "merchant/orders";
    public static final String QUERY_STOCK_INFO = "stock/v2.0/queryStockInfo";
    public static final String SUB_ACCOUNT = "v/order/childAccountOper";
    public static final String CHANGE_GOODS_INFO = "v/store/changeGoodsInfo";
    public static final String GET_MY_INFO_BUS = "v/order/getMyInfoBus";
    public static final String GET_ORDER_DETAIL = "merchant/orders/detail";
    public static final String SET_GOODS_STATUS = "v/store/setMctGoodsStatus";

    //新库存管理
    public static final String GET_MUTI_BLOCK_GOODS_INFO = "stock/v2.0/getMutiBlockGoodsInfo";


    //营销平台
    public static final String SEARCH_GOODS = "v/search/searchGoods";
    public static final String GET_DISCOUNT_ACTIVITIES = "v/discount/getDiscountActivities";
    public static final String GET_PROMOTION_LIST = "v/promotion/getPromotionInfoList";
    public static final String ADD_EXPRESS_REMARK = "v/addExpressRemark.do";
    public static final String ADD_ADMIN_REMARK = "v/addAdminRemark.do";
    public static final String UPDATE_PROMOTION_ACTIVITY = "v/promotion/updatePromotionActivity";
    public static final String GET_PROMOTION_DETAIL = "v/promotion/getPromotionInfoDetails";
    public static final String GET_MERCHANT_GOODS_INFO = "v/store/getMerchantGoodsInfo";
    public static final String GET_ALL_MENUS = "v/menu/getAllMenus";
    public static final String GET_MERCHANT_ALL_MENU = "v/menu/getMerchantAllMenus";
    public static final String GET_PROMOTION_MENUS = "v/menu/getPromotionMenus";
    public static final String GET_PROMOTION_GOODS = "v/promotion/getPromotionSelectGoodsByMenus";
    public static final String SEARCH_PROMOTION_GOODS_BY_CONTENT = "v/search/searchPromotionGoodsByContent";
    public static final String DELETE_FULL_REDUCE = "v/promotion/delStoreFullReduce";


    /**
     * The last five paths use four different roots: "common/", "order/v/" (twice), "stock/v2.0/"
     * and "merchant/".
     */
    public static final String GET_USER_STORE_INFO = "common/merchants/detail";
    public static final String CANCEL_ORDER = "order/v/updateGoodsOrderStatus.do";
    public static final String SEARCH_STOCK_GOODS = "stock/v2.0/searchStockCheckBlockDetail";
    /**
     * Holds the identical string to GET_ORDER_LIST, so the two names are interchangeable as
     * values.
     */
    public static final String POST_PUSH_GOODS_ORDER = "merchant/orders";
    public static final String GET_SERVICE_ORDER_DETAIL = "order/v/getOrderDetail";
}

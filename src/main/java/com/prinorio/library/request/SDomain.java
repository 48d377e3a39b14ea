/*
 * Holds the base addresses for three backend services (the main API, payment and stock), each with
 * seven alternative hosts kept as mutable public static fields. Each getter looks up a saved
 * choice under its own preference key and falls back to the first variant of its group, so
 * switching servers means storing another string under that key. The lookup runs on every call, so
 * a newly stored address applies to the next request without rebuilding anything.
 */
package com.prinorio.library.request;

import com.github.carecluse.superutil.SPUtils;

public class SDomain {

    /**
     * The first variant of each group is the default returned when nothing has been saved under
     * that group's key.
     */
    public static String ENDPOINT1 = "https://www.prod-service.example:8091/ehu-cross/";
    //测试服务器
    public static String ENDPOINT2 = "http://test.prod-service.example/cross/";
    //开发演示
    public static String ENDPOINT3 = "http://172.23.0.233:8080/ehu-cross/";
    //开发
    public static String ENDPOINT4 = "http://172.23.0.101:8080/ehu-cross/";
    //开发
    public static String ENDPOINT5 = "http://172.23.0.75:8080/ehu-cross/";
    //生产
    public static String ENDPOINT6 = "http://203.0.113.10:8091/ehu-cross/";
    //检测
    public static String ENDPOINT7 = "http://203.0.113.20:8091/ehu-cross/";

    public static String getEndPoint() {
        // Returns the stored value for SP_ENDPOINT if one exists, otherwise ENDPOINT1.
        return SPUtils.getString(SP_ENDPOINT, ENDPOINT1);
    }


    public static String PAYDPOINT1 = "https://www.prod-service.example:8483/yihupay/eh/";
    //测试服务器
    public static String PAYDPOINT2 = "http://test.prod-service.example/yihupay/eh/";
    //开发演示
    public static String PAYDPOINT3 = "http://172.23.0.233:8080/yihupay/eh/";
    //开发
    public static String PAYDPOINT4 = "http://test.prod-service.example/yihupay/eh/";
    //开发
    public static String PAYDPOINT5 = "http://172.23.0.75:8080/yihupay/eh/";
    //生产
    public static String PAYDPOINT6 = "http://203.0.113.10:8083/yihupay/eh/";
    //检测
    public static String PAYDPOINT7 = "http://203.0.113.20:8083/yihupay/eh/";

    /**
     * Same lookup pattern as getEndPoint, keyed by SP_PAYDPOINT with PAYDPOINT1 as the fallback.
     */
    public static String getPayPoint() {
        return SPUtils.getString(SP_PAYDPOINT, PAYDPOINT1);
    }

    public static String SUPPLY1 = "http://203.0.113.30:8080/stock/";
    //测试服务器
    public static String SUPPLY2 = "http://test.prod-service.example/stock/";
    //开发演示
    public static String SUPPLY3 = "http://172.23.0.233:8084/stock/";
    //开发
    public static String SUPPLY4 = "http://test.prod-service.example/stock/";
    //开发
    public static String SUPPLY5 = "http://172.23.0.75:8080/stock/";
    //生产
    public static String SUPPLY6 = "http://203.0.113.10:8090/stock/";
    //检测
    public static String SUPPLY7 = "http://203.0.113.20:8090/stock/";

    /**
     * Same lookup pattern, keyed by SP_SUPPLY with SUPPLY1 as the fallback.
     */
    public static String getSupplyPoint() {
        return SPUtils.getString(SP_SUPPLY, SUPPLY1);
    }

    /**
     * These keys can be used above their declaration because static final String constants are
     * compile-time constants; code that saves a server choice must write under these same keys.
     */
    public static final String SP_ENDPOINT = "end_point";
    public static final String SP_PAYDPOINT = "pay_point";
    public static final String SP_SUPPLY = "supply_point";
}

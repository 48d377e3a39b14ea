/*
 * Reply of the express company lookup; getExpCommName returns null when data is missing, so
 * callers need not check data themselves.
 */
package com.prinorio.cooperate.request.scan;

import com.prinorio.library.request.Result;

/**
 * 快递单号对应的快递公司
 */
public class ExpressInfoResult extends Result {
    public DataBean data;

    public String getExpCommName() {
        return data == null ? null : data.expCommName;
    }

    public static class DataBean {
        public String expressNum;
        public String expCommName;
    }
}

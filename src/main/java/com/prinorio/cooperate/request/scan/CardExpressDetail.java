package com.prinorio.cooperate.request.scan;

import com.prinorio.library.request.Result;

/**
 * 证件领取详情: the remark and ID photos of an express picked up by ID.
 */
public class CardExpressDetail extends Result {
    public DataBean data;

    public static class DataBean {
        public String expressId;
        public String licensePickComments;
        public String licensePickPic1;
        public String licensePickPic2;
        public String licensePickPic3;
    }
}

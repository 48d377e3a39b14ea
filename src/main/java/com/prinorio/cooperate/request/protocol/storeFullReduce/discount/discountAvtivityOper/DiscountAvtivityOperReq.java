/*
 * Sends a discount-activity operation to the "v/discount/discountAvtivityOper" path as a
 * PostJsonResultRequest and parses the reply into DiscountAvtivityOperRes. The caller fills a
 * RequestArgs. The constructor overwrites its smiid from the cached user entry and stores the
 * whole object as a single entry of mRequestArgs. parseNetworkResponse then turns the network
 * bytes into the result type.
 */
package com.prinorio.cooperate.request.protocol.storeFullReduce.discount.discountAvtivityOper;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.cooperate.request.protocol.IRequestArgs;
import com.prinorio.library.utils.annotation.OName;

import java.util.List;

public class DiscountAvtivityOperReq extends PostJsonResultRequest<DiscountAvtivityOperRes> {
    public static final String URL_0 = "v/discount/discountAvtivityOper";

    /**
     * No Method is passed to super, unlike the GET requests in these packages, which pass
     * Method.GET first. args must be non-null, because its smiid field is written before it is
     * stored.
     */
    public DiscountAvtivityOperReq(Response.Listener<DiscountAvtivityOperRes> listener, Response.ErrorListener errorListener,RequestArgs args) {
        super(URL_0, listener, errorListener);
        putTokenToHeader();
        putUserVerifyCode();
        // Any smiid the caller put in args is replaced here by the cached value, so callers need
        // not fill it.
        args.smiid= UserCache.getInstance().getEntry().getSmiid();
            mRequestArgs.put("",args);
    }


    @Override
    protected Response<DiscountAvtivityOperRes> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, DiscountAvtivityOperRes.class);
    }


    /**
     * Inside DiscountAvtivityOperReq, the simple name DiscountActivityDetailRequest means this
     * nested class, not the top-level class of the same name in the package, so the RequestArgs
     * fields below use this type.
     */
    @OName("discountActivityDetailRequest")
    public static class DiscountActivityDetailRequest {
        public String discount;
        public String sdadid;
        public String sgmfid;
        public String status;
    }


    public static class RequestArgs implements IRequestArgs {
        /**
         * { "smiid":"商家id",
         "type":"折扣金额是否需要随商品（价格、成本、供货价、毛利）变更
         （不变｜随变更）",
         "restrictCount":"限购数量",
         "startTime":"活动开始时间",
         "endTime":"活动结束时间",
         "status":"上下架状态（上架｜下架）",
         "activityName":"活动名称",
         "discount":"折扣金额",
         "activityid":"活动id",
         "sgmfid":"商品id",
         "discountActivityDetailRequests": [
         { "status": "删除|新增(选择商品)|修改|无变更",
         "sdadid":"店折明细id",
         "sgmfid":"商品id,所选商品不可重复",
         "discount":"所选商品折扣金额"
         },
         { "status": "删除|新增(选择商品)|修改|无变更",
         "sdadid":"店折明细id",
         "sgmfid":"商品id,所选商品不可重复",
         "discount":"所选商品折扣金额"
         }
         ]
         }*/

        public int smiid;
        public String type;
        public String restrictCount;
        public String startTime;
        public String endTime;
        public String status;
        public String activityName;
        public String discount;
        public String activityid;
        public String sgmfid;
        /**
         * A single detail is held here in addition to the list below, and both travel inside the
         * same args object.
         */
        public DiscountActivityDetailRequest discountActivityDetailRequest;

        public List<DiscountActivityDetailRequest> discountActivityDetailRequests;


    }
}

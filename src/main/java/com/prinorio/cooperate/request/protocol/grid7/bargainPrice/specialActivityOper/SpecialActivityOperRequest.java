/*
 * Builds the POST request to v/specialActivityOper.do, which runs an operation chosen by type on
 * one special-price activity. The reply is parsed into SpecialActivityOperResult. Scalar activity
 * fields go into mRequestArgs when they are non-null. The goods list is encoded by HttpAinUtil as
 * one list parameter named specialActivityGoodsRequests. The fields of a single CheckStock can
 * also be merged into the same argument map.
 */
package com.prinorio.cooperate.request.protocol.grid7.bargainPrice.specialActivityOper;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.utils.HttpAinUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialActivityOperRequest  extends PostResultRequest<SpecialActivityOperResult>{

    public static final String URL = "v/specialActivityOper.do";

    /**
     *
     * @param type 操作类型
     * @param activityid 活动id
     * @param activityName 活动名称
     * @param startTime 活动开始时间
     * @param endTime 活动结束时间
     * @param status 特价活动状态
     * @param specialActivityGoodsRequests 特价活动商品
     */
    public SpecialActivityOperRequest(String type, String activityid, String activityName, String startTime, String endTime, String status,
            List<CheckStock> specialActivityGoodsRequests,
                                      CheckStock special,
                                      Response.Listener<SpecialActivityOperResult> listener, Response.ErrorListener eListener) {
        super(URL, listener, eListener);
        putUserVerifyCode();
        // type is always put, even when null. Every other scalar is skipped when null.
        mRequestArgs.put("type", type);
        if (activityid != null) mRequestArgs.put("activityid", activityid);
        if (activityName != null) mRequestArgs.put("activityName", activityName);
        if (startTime != null) mRequestArgs.put("startTime", startTime);
        if (endTime != null) mRequestArgs.put("endTime", endTime);
        if (status != null) mRequestArgs.put("status", status);
        // A null or empty goods list leaves mParamsList untouched. Only a list with at least one
        // item replaces it with a fresh list holding the encoded goods.
        if(specialActivityGoodsRequests != null && !specialActivityGoodsRequests.isEmpty()){
            mParamsList = new ArrayList<>();
            mParamsList.add(HttpAinUtil.getListParams(specialActivityGoodsRequests, "specialActivityGoodsRequests"));
        }
        if(special != null){
            // When special is given, HttpAinUtil.addObject adds its fields into mRequestArgs,
            // after the scalar arguments above.
            HttpAinUtil.addObject(special, mRequestArgs);
        }

    }

    @Override
    protected Response<SpecialActivityOperResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, SpecialActivityOperResult.class);
    }
}

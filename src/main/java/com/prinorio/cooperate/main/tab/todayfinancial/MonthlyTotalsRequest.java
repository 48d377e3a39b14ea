/*
 * Builds the GET request for one page of daily financial totals and parses the JSON reply into a
 * MonthlyTotalsResult, whose day list TodayFinancialFragment passes to MonthAdapter.
 */
package com.prinorio.cooperate.main.tab.todayfinancial;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.NResult;

import java.util.List;

public class MonthlyTotalsRequest
        extends PostJsonResultRequest<MonthlyTotalsRequest.MonthlyTotalsResult> {
    public MonthlyTotalsRequest(String day, Response.Listener<MonthlyTotalsResult>
            successListener, Response.ErrorListener errorListener) {
        super(Method.GET, "v/order/queryFinancialListPage", successListener, errorListener);
        putTokenToHeader();
        putUserVerifyCode();
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        // A null or empty day omits the parameter, as a refresh does. A load-more passes the last
        // shown day in "yyyy.MM.dd" form.
        if (!TextUtils.isEmpty(day)) {
            mRequestArgs.put("day", day);
        }
    }

    @Override
    protected Response<MonthlyTotalsResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, MonthlyTotalsResult.class);
    }

    /**
     * 每日汇总列表结果
     */
    public class MonthlyTotalsResult extends NResult<MonthlyTotalsResult> {
        private List<EveryDayTotal>everyDayTotalResponse;

        public List<EveryDayTotal> getEveryDayTotalResponse() {
            // The list sits inside the parsed data object. A reply without data yields null, which
            // MonthAdapter.setData shows as an empty list and addData ignores.
            return data == null ? null : data.everyDayTotalResponse;
        }
    }

}

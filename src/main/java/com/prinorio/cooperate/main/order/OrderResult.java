package com.prinorio.cooperate.main.order;

import com.prinorio.library.request.NResult;

import java.util.List;

public class OrderResult extends NResult<OrderResult> {
    public List<OrderList> goodsOrderResponses;
}

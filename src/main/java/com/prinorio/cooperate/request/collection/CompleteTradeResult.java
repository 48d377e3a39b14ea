package com.prinorio.cooperate.request.collection;

import com.prinorio.library.request.Result;

/**
 * 完成结账 返回数据
 * 
 * @name CompleteTradeResult
 */
public class CompleteTradeResult extends Result {

}

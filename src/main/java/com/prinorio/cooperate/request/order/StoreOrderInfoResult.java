/*
 * Public fields hold one page of scan order rows, with the current page number and the total page
 * count, on top of Result.
 */
package com.prinorio.cooperate.request.order;

import com.prinorio.cooperate.entry.order.ScanOrderInfoResponse;
import com.prinorio.library.request.Result;

import java.util.List;

public class StoreOrderInfoResult extends Result {

	public int pageNum;
	public int totalPage;
	public List<ScanOrderInfoResponse> scanOrderInfoResponses;
	
}

/*
 * Holds the reply of BillRequest: an order count, start and end times and the list of BillSingle
 * orders. The two time getters scale the stored values up by 1000.
 */
package com.prinorio.cooperate.request.bill;

import com.prinorio.cooperate.entry.BillSingle;
import com.prinorio.library.request.Result;

import java.util.List;

public class BillsResult extends Result {
	// {"error":false,"data":"success","orders":
	// [{"sbBgId":632,"sbCallPrice":15,"amount":0.01,"orderNumber":"1410294678","wasteFixedDate":1410504000000},
	// {"sbBgId":631,"sbCallPrice":25.1,"amount":0.01,"orderNumber":"1410294661","wasteFixedDate":1410504000000}],
	// "errorCode":"","orderCount":2}

	private int orderCount;
	private long startTime;
	private long endTime;
	private List<BillSingle> orders;

	public BillsResult() {
	}

	public int getOrderCount() {
		return orderCount;
	}

	/**
	 * The stored value is treated as seconds and returned as milliseconds, mirroring the division
	 * in BillRequest, so 1410504000 becomes 1410504000000.
	 */
	public long getStartTime() {
		return startTime * 1000;
	}

	public long getEndTime() {
		return endTime * 1000;
	}

	public List<BillSingle> getOrders() {
		return orders;
	}

	public void setOrders(List<BillSingle> orders) {
		this.orders = orders;
	}


}

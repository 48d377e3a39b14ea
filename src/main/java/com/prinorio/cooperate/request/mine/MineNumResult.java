/*
 * Holds three typed count lists from a reply and exposes them as one combined MineNum list.
 */
package com.prinorio.cooperate.request.mine;

import com.prinorio.cooperate.entry.mine.ExpressNum;
import com.prinorio.cooperate.entry.mine.MineNum;
import com.prinorio.cooperate.entry.mine.OrderNum;
import com.prinorio.cooperate.entry.mine.OrderPriceNum;
import com.prinorio.library.request.Result;

import java.util.ArrayList;
import java.util.List;

public class MineNumResult extends Result {

	private List<OrderNum> orderCounts;
	private List<ExpressNum> expressCounts;
	private List<OrderPriceNum> totalPrices;

	private ArrayList<MineNum> list;

	/**
	 * Builds the merged list on the first call and then returns the same cached instance. Order is
	 * order counts, then total prices, then express counts, and null lists are skipped. For
	 * example, 2 order counts, null prices and 1 express count give 3 entries.
	 */
	public List<MineNum> getNumList() {
		if (list != null) {
			return list;
		} else {
			list = new ArrayList<MineNum>();
		}
		list = new ArrayList<MineNum>();
		if (orderCounts != null) {
			list.addAll(orderCounts);
		}
		if (totalPrices != null) {
			list.addAll(totalPrices);
		}
		if (expressCounts != null) {
			list.addAll(expressCounts);
		}
		return list;

	}

}

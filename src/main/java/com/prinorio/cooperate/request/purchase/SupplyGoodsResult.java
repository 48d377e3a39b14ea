/*
 * Goods list reply: a Result whose data is a non-static inner Data wrapping the list of
 * SupplyGoods items.
 */
package com.prinorio.cooperate.request.purchase;

import com.prinorio.cooperate.entry.purchase.goods.SupplyGoods;
import com.prinorio.library.request.Result;

import java.util.ArrayList;

public class SupplyGoodsResult extends Result{
	public Data data;

	public class Data{
		public ArrayList<SupplyGoods> items;
	}
}

/*
 * Menu reply: a Result whose data is the list of StoreGoodsMenuBean itself, with no wrapper
 * object.
 */
package com.prinorio.cooperate.request.purchase;

import com.prinorio.cooperate.entry.purchase.StoreGoodsMenuBean;
import com.prinorio.library.request.Result;

import java.util.ArrayList;

public class SupplyMenusResult extends Result{
	public ArrayList<StoreGoodsMenuBean> data;
}

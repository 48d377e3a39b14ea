/*
 * Supplier detail reply: a Result whose data holds one StoreMerchant.
 */
package com.prinorio.cooperate.request.purchase;

import com.prinorio.cooperate.entry.purchase.StoreMerchant;
import com.prinorio.library.request.Result;

public class StoreInfoResult extends Result{
	public StoreMerchant data;
}

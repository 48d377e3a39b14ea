/*
 * Reply of ExpressSendRequest, read through its getter. The expressSends list of ExpressCallPickUp
 * entries matches the key of the same name in the sample reply below.
 */
package com.prinorio.cooperate.request.bill;

import com.prinorio.cooperate.entry.ExpressCallPickUp;
import com.prinorio.library.request.Result;

import java.util.List;

//{"data":"success","amount":0,"error":false,"errorCode":"","expressSends":[{"status":0,"courierNumber":"77889900","orderNumber":"100200300400","estBgId":829,"id":829}]}

public class ExpressSendResult extends Result{
	private List<ExpressCallPickUp> expressSends;

	public List<ExpressCallPickUp> getExpressSends() {
		return expressSends;
	}

	
}

/*
 * Reply of ChoseGoodsToDepotRequest, carrying one short status field, as in the sample below.
 */
package com.prinorio.cooperate.request.bdscan;

import com.prinorio.library.request.Result;

public class GoodsToDepotResult extends Result{
	public short status;
	
	//{"status":1}
}

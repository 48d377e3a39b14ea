/*
 * Holds the reply of a barcode lookup or a goods entry: a goods list of MerchantGoodsInfoModel
 * that matches the goods key in the sample reply below.
 */
package com.prinorio.cooperate.request.bdscan;

import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;
import com.prinorio.library.request.Result;

import java.util.ArrayList;

public class CheckGoodsResult extends Result{
	public ArrayList<MerchantGoodsInfoModel> goods;
	
	//{"goods":[{"sgiTypeName":"果蔬","sgiNumber":"","sgiId":358,"sgiName":"香蕉","sgmsId":31,"sgiImg":"","sgiBarCode":""}]

}

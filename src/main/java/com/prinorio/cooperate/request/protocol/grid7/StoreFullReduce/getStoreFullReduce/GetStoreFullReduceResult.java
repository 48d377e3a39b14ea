/*
 * Reply for the full-reduce query, holding the store's rules as StoreFullReducesModel items; the
 * list starts empty rather than null.
 */
package com.prinorio.cooperate.request.protocol.grid7.StoreFullReduce.getStoreFullReduce;

import com.prinorio.library.request.NResult;

import java.util.ArrayList;
import java.util.List;

public class GetStoreFullReduceResult extends NResult<GetStoreFullReduceResult> {

    public List<StoreFullReducesModel> storeFullReduces=new ArrayList<StoreFullReducesModel>();
}

/*
 * Order list reply whose private data wrapper is reached only through getItems.
 */
package com.prinorio.cooperate.request.purchase;

import com.prinorio.cooperate.main.activity.purchase.SupplyOrder;
import com.prinorio.library.request.Result;

import java.util.ArrayList;

public class SupplyOrderResult extends Result {
    private SupplyOrderData data;

    public ArrayList<SupplyOrder> getItems(){
        // Returns null when data is missing, so callers have to check for null before iterating.
        return data==null? null:data.items;
    }


    private class SupplyOrderData{
        public ArrayList<SupplyOrder> items;
    }
}

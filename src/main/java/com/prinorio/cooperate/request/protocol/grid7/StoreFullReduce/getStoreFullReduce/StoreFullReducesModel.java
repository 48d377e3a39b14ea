/*
 * One full-reduce rule as its two amounts, the same pair that AddStoreFullReduceRequest sends.
 */
package com.prinorio.cooperate.request.protocol.grid7.StoreFullReduce.getStoreFullReduce;

public class StoreFullReducesModel {
    public double fullAmount;
    public double reduceAmount;

}

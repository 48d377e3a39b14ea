/*
 * Serializable discount tier holding two pairs of threshold and reduction amounts, ordered by full
 * so that sorting puts lower thresholds first.
 */
package com.prinorio.cooperate.entry.purchase;

import java.io.Serializable;

/**
 * 满减信息
 */
public class StoreFullReduce implements Serializable,Comparable<StoreFullReduce>{
    private double fullAmount;
    private double reduceAmount;
    private double full;
    private double reduce;

    public double getFullAmount() {
        return fullAmount;
    }

    public double getReduceAmount() {
        return reduceAmount;
    }

    public double getFull() {
        return full;
    }

    public double getReduce() {
        return reduce;
    }

    @Override
    public int compareTo(StoreFullReduce o) {
        // Compares only full, ascending; fullAmount is ignored, so tiers with equal full compare
        // as equal.
        return Double.compare(this.full, o.full);
    }
}

package com.prinorio.cooperate.entry.purchase;

import java.io.Serializable;

/**
 * One entry of the store's goods sort menu: the sort type sent with the goods request and its
 * label.
 */
public class StoreSortBean implements Serializable {
    private int sortType;
    private String sortName;

    public StoreSortBean(int sortType, String sortName) {
        this.sortType = sortType;
        this.sortName = sortName;
    }

    public int getSortType() {
        return sortType;
    }

    public String getSortName() {
        return sortName;
    }
}

/*
 * Serializable second-level goods menu entry, mapped to menu_second_bean, holding an id and name
 * exposed through Sgms accessors and sorted by id.
 */
package com.prinorio.cooperate.entry.purchase;

import java.io.Serializable;

import org.xutils.db.annotation.Table;

/**
 * store goods menu second type bean
 */

@Table(name = "menu_second_bean")
public class StoreGoodsMenuSecondBean implements Comparable<StoreGoodsMenuSecondBean>, Serializable {
    private static final long serialVersionUID = 903872135812081520L;
    private int secondMenuId;
    private String secondMenuName;

    /**
     * Reads secondMenuId.
     */
    public int getSgmsid() {
        return secondMenuId;
    }

    public void setSgmsid(int sgmsid) {
        this.secondMenuId = sgmsid;
    }

    public String getSgmsName() {

        return secondMenuName;
    }

    public void setSgmsName(String sgmsName) {
        this.secondMenuName = sgmsName;
    }

    public StoreGoodsMenuSecondBean() {
    }


    /**
     * The name comes first and the id second, the reverse of the field order.
     */
    public StoreGoodsMenuSecondBean(String sgmfName, int sgmsId) {
        this.secondMenuId = sgmsId;
        this.secondMenuName = sgmfName;
    }


    @Override
    public int compareTo(StoreGoodsMenuSecondBean o) {
        // Orders ascending by id, correct while the difference fits in an int.
        return secondMenuId - o.secondMenuId;
    }
}

/*
 * First-level goods menu entry, mapped to the menu_bean table by xUtils, with an id, name, icon
 * and second-level entries; it sorts by id.
 */
package com.prinorio.cooperate.entry.purchase;

import java.util.List;

import org.xutils.db.annotation.Table;

@Table(name = "menu_bean")
public class StoreGoodsMenuBean implements Comparable<StoreGoodsMenuBean> {
    private int firstMenuId;
    private String firstMenuName;
    private String sgmfIcon;
    private List<StoreGoodsMenuSecondBean> seconds;

    public int getFirstMenuId() {
        return firstMenuId;
    }

    public void setFirstMenuId(int firstMenuId) {
        this.firstMenuId = firstMenuId;
    }

    /**
     * The Sgmf name accessors read and write firstMenuName.
     */
    public String getSgmfName() {
        return firstMenuName;
    }

    public void setSgmfName(String sgmfName) {
        this.firstMenuName = sgmfName;
    }

    public String getSgmfIcon() {
        return sgmfIcon;
    }

    public void setSgmfIcon(String sgmfIcon) {
        this.sgmfIcon = sgmfIcon;
    }

    public List<StoreGoodsMenuSecondBean> getSeconds() {
        return seconds;
    }

    public void setSeconds(List<StoreGoodsMenuSecondBean> seconds) {
        this.seconds = seconds;
    }

    @Override
    public int compareTo(StoreGoodsMenuBean o) {
        // Orders ascending by firstMenuId; the subtraction is correct only while the difference
        // fits in an int.
        return firstMenuId-o.firstMenuId;
    }
}

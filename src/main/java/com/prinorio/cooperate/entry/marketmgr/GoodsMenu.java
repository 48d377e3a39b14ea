package com.prinorio.cooperate.entry.marketmgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类树：the reply holds the first-level menus in data, each with its second-level menus.
 * A first-level menu read as a menu entry shows its own name and filters by no second level.
 */
public class GoodsMenu extends SecondMenu {
    public List<GoodsMenu> data;

    private String sgmfid;
    private String sgmfName;
    private List<SecondMenu> menuSecondResponses;

    public GoodsMenu() {
    }

    public String getSgmfid() {
        return sgmfid;
    }

    public String getSgmfName() {
        return sgmfName;
    }

    public void setSgmfName(String sgmfName) {
        this.sgmfName = sgmfName;
    }

    /**
     * Never null, so callers can add it to their lists directly.
     */
    public List<SecondMenu> getMenuSecondResponses() {
        return menuSecondResponses == null ? new ArrayList<SecondMenu>() : menuSecondResponses;
    }

    @Override
    public String getSgmsName() {
        return sgmfName;
    }
}

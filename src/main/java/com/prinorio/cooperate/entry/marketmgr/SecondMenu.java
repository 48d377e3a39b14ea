package com.prinorio.cooperate.entry.marketmgr;

import com.prinorio.library.request.Result;

/**
 * 商品二级分类。It extends Result only so that GoodsMenu, a reply type, can be read as a menu
 * entry too (the menu panes take either kind).
 */
public class SecondMenu extends Result {
    private String sgmsid;
    private String sgmsName;

    public SecondMenu() {
    }

    /**
     * An entry with a name and no id, e.g. "全部商品", which filters by no category.
     */
    public SecondMenu(String sgmsName) {
        this.sgmsName = sgmsName;
    }

    public String getSgmsid() {
        return sgmsid;
    }

    public String getSgmsName() {
        return sgmsName;
    }

    public void setSgmsName(String sgmsName) {
        this.sgmsName = sgmsName;
    }

    /**
     * Pickers show an entry by this text.
     */
    @Override
    public String toString() {
        return getSgmsName();
    }
}

/*
 * One menu item of a promotion reply, with its sgiid, its name and icon strings, and its store
 * activities grouped as a list of lists of StoreActivityBean.
 */
package com.prinorio.cooperate.request.promotion.post;

import java.io.Serializable;
import java.util.List;

public class ResBean implements Serializable {

    private int sgiid;
    private String sgiName;
    private String sgiIcon;
    private List<List<StoreActivityBean>> storeActivityResponses;

    public int getSgiid() {
        return sgiid;
    }

    public String getSgiName() {
        return sgiName;
    }

    public String getSgiIcon() {
        return sgiIcon;
    }

    public List<List<StoreActivityBean>> getStoreActivityResponses() {
        return storeActivityResponses;
    }
}

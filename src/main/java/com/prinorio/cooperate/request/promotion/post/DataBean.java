/*
 * Holds the activity id and the ResBean list of a promotion reply, read only through getters; res
 * starts as an empty list, not null.
 */
package com.prinorio.cooperate.request.promotion.post;

import java.io.Serializable;
import java.util.ArrayList;

public class DataBean implements Serializable {

    private String activityId;
    private ArrayList<ResBean> res = new ArrayList<>();

    public String getActivityId() {
        return activityId;
    }

    public ArrayList<ResBean> getRes() {
        return res;
    }
}

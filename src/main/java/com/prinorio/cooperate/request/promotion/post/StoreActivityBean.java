/*
 * One store activity slot with start and end time strings and an integer type. It also has public
 * flags isGroup, isGroupLast, groupId and selected, which callers set directly.
 */
package com.prinorio.cooperate.request.promotion.post;

import java.io.Serializable;
import java.util.List;

public class StoreActivityBean implements Serializable {

    private int agId;
    private String startTime;
    private String endTime;
    private int type;
    public boolean isGroup;
    public boolean isGroupLast;
    public int groupId;
    public boolean selected;
    private List<?> groups;

    /**
     * Only startTime, endTime and type are set here; agId stays 0 and groups stays null unless
     * something else assigns them.
     */
    public StoreActivityBean(String start, String end, int type) {
        this.startTime = start;
        this.endTime = end;
        this.type = type;
    }

    public int getAgId() {
        return agId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public List<?> getGroups() {
        return groups;
    }
}

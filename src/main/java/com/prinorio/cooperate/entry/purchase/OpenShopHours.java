/*
 * Serializable holder for a start and end time kept as strings, readable only through the two
 * getters.
 */
package com.prinorio.cooperate.entry.purchase;

import java.io.Serializable;

public class OpenShopHours implements Serializable {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}

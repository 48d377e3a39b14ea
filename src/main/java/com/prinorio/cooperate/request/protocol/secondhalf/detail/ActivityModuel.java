/*
 * Plain field holder for one activity, filled from the detail reply that DetailGetResult wraps;
 * its status is a String, unlike the int in ActivityMode.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.detail;

import com.prinorio.cooperate.entry.stock.CheckStock;

import java.util.List;

public class ActivityModuel {
    //活动基本信息
    public String activityId;
    public String activityName;
    public String startTime;
    public String endTime;
    public List<CheckStock> goods;
    public String status;
    public String systemTime;
    public String smiid;
}

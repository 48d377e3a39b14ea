/*
 * Serializable holder for one entry of SecondHalfGetResult.activityList; status and myStatus are
 * ints, unlike the String status in ActivityModuel.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.get;

import com.prinorio.cooperate.entry.stock.CheckStock;

import java.io.Serializable;
import java.util.List;

public class ActivityMode implements Serializable {

    //活动基本信息
    public String activityId;
    public String activityName;
    public String startTime;
    public String endTime;
    public int status;
    public List<CheckStock> goods;
    public String createTime;

    public String smiid;

    public int myStatus;
}

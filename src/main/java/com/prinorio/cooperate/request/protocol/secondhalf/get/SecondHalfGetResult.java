/*
 * Reply parsed by SecondHalfGetRequest, carrying systemTime, the ActivityMode list and integer
 * multipleIds.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.get;

import com.prinorio.library.request.Result;

import java.util.List;

public class SecondHalfGetResult extends Result {
    public String systemTime;
    public List<ActivityMode> activityList;
    public List<Integer> multipleIds;
}

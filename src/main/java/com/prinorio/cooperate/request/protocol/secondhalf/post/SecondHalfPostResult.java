/*
 * Reply parsed by post.SecondHalfPostRequest, with activityId, activityName, startTime and endTime
 * strings.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.post;

import com.prinorio.library.request.Result;

public class SecondHalfPostResult extends Result {
    public String activityId;
    public String activityName;
    public String startTime;
    public String endTime;
}

/*
 * Reply whose activity field carries an ActivityModuel.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.detail;

import com.prinorio.library.request.Result;

public class DetailGetResult extends Result {
    public ActivityModuel activity;
}

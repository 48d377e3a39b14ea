/*
 * Reply of a special-activity operation, carrying the activity id as an int.
 */
package com.prinorio.cooperate.request.protocol.grid7.bargainPrice.specialActivityOper;

import com.prinorio.library.request.Result;

public class SpecialActivityOperResult  extends Result{
    public int activityid;
}

/*
 * Reply model for the promotions request; data holds plain integers.
 */
package com.prinorio.cooperate.request.promotion;

import com.prinorio.library.request.Result;

public class GetPromotionsResult extends Result {
    public int[] data;

    public GetPromotionsResult() {
    }
}

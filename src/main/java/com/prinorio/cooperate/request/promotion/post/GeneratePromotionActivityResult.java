/*
 * Reply of the generate and add promotion requests: a DataBean payload and a systemTime string,
 * read only through getters.
 */
package com.prinorio.cooperate.request.promotion.post;

import com.prinorio.library.request.Result;

import java.io.Serializable;

public class GeneratePromotionActivityResult extends Result implements Serializable {
    private DataBean data;
    private String systemTime;

    public DataBean getData() {
        return data;
    }

    public String getSystemTime() {
        return systemTime;
    }
}

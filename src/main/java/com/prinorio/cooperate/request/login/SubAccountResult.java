/*
 * Result whose data is another SubAccountResult. The getter reads the sub-account list from that
 * nested data and returns null when data is null.
 */
package com.prinorio.cooperate.request.login;

import com.prinorio.library.request.NResult;

import java.util.List;

public class SubAccountResult extends NResult<SubAccountResult>{

    private List<SubAccountInfo> merchantUserResponses;
    public List<SubAccountInfo> getMerchantUserResponses() {
        return data == null ? null: data.merchantUserResponses;
    }

}

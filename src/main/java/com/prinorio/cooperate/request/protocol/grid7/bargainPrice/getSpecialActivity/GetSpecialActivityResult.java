/*
 * Reply of the special-activity query: a Result carrying a list of activities, each one a
 * StoreMerchantSpecialsActivityMode.
 */
package com.prinorio.cooperate.request.protocol.grid7.bargainPrice.getSpecialActivity;

import com.prinorio.library.request.Result;

import java.util.List;

public class GetSpecialActivityResult extends Result{

    public List<StoreMerchantSpecialsActivityMode> storeMerchantSpecialsActivitys;
}

/*
 * Fetches merchant detail from "common/merchants/detail" with a GET carrying only the token and
 * verify code. When the reply has data, it copies the merchant id, real name, address and shop
 * name into the cached User.
 */
package com.prinorio.cooperate.request.purchase;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.mine.User;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.SDomain;

public class GetUserStoreInfo extends PostJsonResultRequest<UserStoreInfoResult> {

  public GetUserStoreInfo(Response.Listener<UserStoreInfoResult> listener, Response.ErrorListener errorListener) {
    super(Method.GET, SDomain.getSupplyPoint(), "common/merchants/detail", listener, errorListener);
    putTokenToHeader();
    putUserVerifyCode();
  }

  @Override
  protected Response<UserStoreInfoResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response, UserStoreInfoResult.class);
  }

  @Override
  protected void onSuccess(UserStoreInfoResult result) {
    super.onSuccess(result);
    // A reply without data leaves the cache unchanged. Writing smiid here changes the value the
    // discount and supply requests later read through
    // UserCache.getInstance().getEntry().getSmiid().
    if(result.getData()!=null){
      User entry = UserCache.getInstance().getEntry();
      entry.setSmiid(result.getData().getMerchantId());
      entry.setRealName(result.getData().getRealName());
      entry.setSmiAddress(result.getData().getSmiAddress());
      entry.setShopName(result.getData().getSmiName());
      UserCache.getInstance().setEntry(entry);
    }
  }
}

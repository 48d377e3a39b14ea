/*
 * Sends courier numbers to v/setExpressStorage.do and parses the reply as a plain Result. How the
 * numbers are packed depends on how many there are.
 */
package com.prinorio.cooperate.request.bill;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.HttpAinUtil;

import java.util.ArrayList;
import java.util.List;

public class SetExpressStorageRequest extends PostResultRequest<Result>{
	public SetExpressStorageRequest(List<String> courierNumbers,
			Response.Listener<Result> listener, Response.ErrorListener errorListener) {
		super("v/setExpressStorage.do", listener, errorListener);
		putUserVerifyCode(); 
		
		// A single number goes into mRequestArgs as one courierNumbers value. Two or more go into
		// a fresh mParamsList built by HttpAinUtil.getListParams. A null or empty list adds no
		// courierNumbers argument at all.
		if(courierNumbers != null && courierNumbers.size() == 1){
			mRequestArgs.put("courierNumbers", String.valueOf(courierNumbers.get(0)));
		}else if(courierNumbers != null && courierNumbers.size() > 1){
			mParamsList = new ArrayList<>();
			mParamsList.add(HttpAinUtil.getListParams(courierNumbers, "courierNumbers"));
		}
	}
	
	@Override
	protected Response<Result> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, Result.class);
	}

}

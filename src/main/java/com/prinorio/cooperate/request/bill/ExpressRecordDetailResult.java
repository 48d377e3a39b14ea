/*
 * Reply of ExpressRecordDetailsRequest, holding one ExpressSendRecord in a public field that the
 * getter also returns.
 */
package com.prinorio.cooperate.request.bill;

import com.prinorio.cooperate.entry.ExpressSendRecord;
import com.prinorio.library.request.Result;

public class ExpressRecordDetailResult extends Result{

	public ExpressSendRecord expressSendRecord;

	public ExpressSendRecord getExpressSendRecord() {
		return expressSendRecord;
	}

}

/*
 * Reply of ExpressSendRecordRequest: a list of ExpressSendRecord entries, exposed both as a public
 * field and through its getter.
 */
package com.prinorio.cooperate.request.bill;

import com.prinorio.cooperate.entry.ExpressSendRecord;
import com.prinorio.library.request.Result;

import java.util.List;

public class ExpressSendRecordResult extends Result{

	public List<ExpressSendRecord> expressSendRecords;
	
	public List<ExpressSendRecord> getExpressSendRecords(){
		return expressSendRecords;
	}
}

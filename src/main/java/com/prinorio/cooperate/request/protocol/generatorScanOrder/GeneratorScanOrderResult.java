/*
 * Reply of the scan order request, carrying sgoid, the same field name CompleteCashTradRequest
 * sends.
 */
package com.prinorio.cooperate.request.protocol.generatorScanOrder;

import com.prinorio.library.request.Result;

public class GeneratorScanOrderResult extends Result {
  public String sgoid;
}

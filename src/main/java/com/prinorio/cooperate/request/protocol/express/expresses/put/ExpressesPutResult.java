/*
 * Reply type for the express PUT; it adds no fields to Result.
 */
package com.prinorio.cooperate.request.protocol.express.expresses.put;

import com.prinorio.library.request.Result;

public class ExpressesPutResult extends Result {
}

/*
 * Reply type for the resend-all POST; it adds no fields to Result.
 */
package com.prinorio.cooperate.request.protocol.express.resend.all;

import com.prinorio.library.request.Result;

public class ResendAllPostResult extends Result {
}

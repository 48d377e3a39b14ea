/*
 * Volley error tagged with a request id, -1 when none is given, which BaseCodeErrorListener
 * closes.
 */
package com.prinorio.library.request;

import com.android.volley.VolleyError;

public class NoPrivilegeError extends VolleyError {

    public int requestTag = -1;

    public NoPrivilegeError() {

    }

    public NoPrivilegeError(int requestTag) {
        this.requestTag = requestTag;
    }

}

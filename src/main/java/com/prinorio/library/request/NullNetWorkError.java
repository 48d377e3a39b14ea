/*
 * Volley error for no network; BaseCodeErrorListener shows error_null_network for it.
 */
package com.prinorio.library.request;

import com.android.volley.VolleyError;

public class NullNetWorkError extends VolleyError {

    public NullNetWorkError() {
    }

}

/*
 * Volley error listener that turns a failed request into user-facing messages. A CodeError is
 * first offered to the overridable onCodeError hook, and returning true there stops all further
 * handling. Otherwise a result code of 400 with comeLogin set shows a toast and calls unLogin. Any
 * other code shows its text through AlertServer, but only while isShowCodeConstant is set.
 * Non-code errors are mapped to string resources by type. Separately, a NoPrivilegeError has its
 * request tag switched to Privilege.CLOSE. Any exception thrown during handling is logged instead
 * of propagating, and the two fluent setters are meant to be chained at construction.
 */
package com.prinorio.library.request;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.app.AlertServer;
import com.prinorio.library.app.SApplicationMaster;
import com.elvishew.xlog.XLog;

public class BaseCodeErrorListener implements Response.ErrorListener {
    private Context mContext;
    private boolean isShowCodeConstant = true;
    private boolean comeLogin = true;

    /**
     * Falls back to the application instance as context, which serves both the toast and the
     * getString lookup.
     */
    public BaseCodeErrorListener() {
        mContext = SApplicationMaster.getInstance();
    }

    public BaseCodeErrorListener(Context context) {
        mContext = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            if (error instanceof CodeError) {
                int resultCode = ((CodeError) error).getResultCode();
                if (onCodeError((CodeError) error)) {
                    return;
                }
                // This branch shows its toast even when showCodeConstant(false) was set, because
                // the flag is checked only in the else-if.
                if (resultCode == 400 && comeLogin) {
                    Toast.makeText(mContext, ((CodeError) error).getCodeConstant(), Toast.LENGTH_SHORT).show();
                    unLogin();
                } else if (isShowCodeConstant) {
                    AlertServer.show(((CodeError) error).getCodeConstant());
                }
            } else {
                // Error types not listed below, for example a parse or auth failure, fall through
                // without any message.
                if (isShowCodeConstant) {
                    if (error instanceof NullNetWorkError) {
                        AlertServer.show(R.string.error_null_network);
                    } else if (error instanceof NetworkError) {
                        // With a response of status 503 the text becomes the error_error_network
                        // string followed by "(503)".
                        String message = mContext.getString(R.string.error_error_network);
                        // connection failures carry no response
                        if (error.networkResponse != null) {
                            message += "(" + error.networkResponse.statusCode + ")";
                        }
                        AlertServer.show(message);
                    } else if (error instanceof ServerError) {
                        AlertServer.show(R.string.error_null_service);
                    } else if (error instanceof TimeoutError) {
                        AlertServer.show(R.string.error_time_out);
                    }
                }
            }
            // Checked after the message branches, so the tag is closed whether or not a message
            // was shown.
            if (error instanceof NoPrivilegeError) {
                AsyncHttp.getInstance().changeRequestPrivilege(((NoPrivilegeError) error).requestTag, Privilege.CLOSE);
            }
        } catch (Exception ex) {
            XLog.e("Request Error Exception", ex);
        }
    }

    /**
     * Override and return true to consume a CodeError; the default false keeps the built-in
     * handling.
     */
    public boolean onCodeError(CodeError error) {
        return false;
    }

    /**
     * Called right after the 400 toast; the default does nothing.
     */
    public void unLogin() {
    }

    public BaseCodeErrorListener showCodeConstant(boolean show) {
        isShowCodeConstant = show;
        return this;
    }

    public BaseCodeErrorListener setComeLogin(boolean comeLogin) {
        this.comeLogin = comeLogin;
        return this;
    }

    public Context getContext() {
        return mContext;
    }
}

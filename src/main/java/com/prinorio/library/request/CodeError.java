/*
 * VolleyError that carries a numeric result code, a display message and, when built from one, the
 * parsed Result. Default construction leaves the code at 0, sets an unknown-error message and
 * keeps result null.
 */
package com.prinorio.library.request;

import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.library.app.SApplicationMaster;

public class CodeError extends VolleyError {
    //错误代码
    private int resultCode;
    //错误描述
    private String codeConstant;
    //解析内容
    private Result result;

    public CodeError() {
        codeConstant = SApplicationMaster.getInstance().getResources().getString(R.string.error_unknown);
    }

    /**
     * The result must be non-null, and the message is looked up from it by ResultCodeConstants.
     */
    public CodeError(Result result) {
        this.result = result;
        this.resultCode = result.resultCode;
        this.codeConstant = ResultCodeConstants.getCodeMessage(result);
    }

    public CodeError(int resultCode, String codeConstant) {
        this.resultCode = resultCode;
        this.codeConstant = codeConstant;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Returns true if resultCode equals any argument; given 401 and 403 with code 403, it returns
     * true, while a null or empty list returns false.
     */
    public boolean hasResultCode(int... resultCodes) {
        if (resultCodes == null)
            return false;
        for (int i = 0; i < resultCodes.length; i++) {
            if (resultCode == resultCodes[i])
                return true;
        }
        return false;
    }

    public String getCodeConstant() {
        return codeConstant;
    }

    public Result getResult(){
        return result;
    }

}

/*
 * Base server response holding a code and message. isSuccess accepts 200 or any extra codes passed
 * in, and isContains matches only the given codes, returning false for null.
 */
package com.prinorio.library.request;

import java.io.Serializable;

public class Result implements Serializable{
    public int resultCode;
    public String resultMessage;

    public boolean isSuccess(int... codes){
        if(resultCode==200)
            return true;
        return isContains(codes);
    }

    public boolean isContains(int... codes){
        if(codes==null)
            return false;
        for(int i=0;i<codes.length;i++){
            if(resultCode == codes[i])
                return true;
        }
        return false;
    }

    public Result getResult(){
        return this;
    }


}

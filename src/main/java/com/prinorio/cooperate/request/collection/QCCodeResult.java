/*
 * Holds a result whose data field carries an OrderPayResponseVO, a read-only holder for a QR code
 * string that is set once through its constructor.
 */
package com.prinorio.cooperate.request.collection;

import com.prinorio.library.request.Result;

/** 二维码 结果
 * @name QCCodeResult
 */
public class QCCodeResult extends Result {
    public OrderPayResponseVO data;
    
    public class OrderPayResponseVO{
        private String qrCode;

        public OrderPayResponseVO(String qrCode) {
            super();
            this.qrCode = qrCode;
        }

        public String getQrCode() {
            return qrCode;
        }
        
        
    }
    
}

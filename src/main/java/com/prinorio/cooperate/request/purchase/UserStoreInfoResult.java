/*
 * Merchant detail reply read by GetUserStoreInfo: a Result with a DataEntity and a systemTime
 * long, each behind a getter and setter. GetUserStoreInfo.onSuccess copies the id, address, name
 * and real name from DataEntity into the cached User.
 */
package com.prinorio.cooperate.request.purchase;

import com.prinorio.library.request.Result;

public class UserStoreInfoResult extends Result {

    /**
     * data : {"smiAddress":"XXX","smiName":"XXX","smiPhone":"XXX","realName":"XXX"}
     * systemTime : 0
     */

    private DataEntity data;
    /**
     * Being a primitive long, systemTime is 0 when never set.
     */
    private long systemTime;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public DataEntity getData() {
        return data;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public static class DataEntity {
        /**
         * smiAddress : XXX
         * smiName : XXX
         * smiPhone : XXX
         * realName : XXX
         */

        private int merchantId;
        private String smiAddress;
        private String smiName;
        /**
         * smiPhone is held here but is not one of the fields GetUserStoreInfo copies into the
         * cache.
         */
        private String smiPhone;
        private String realName;

        public String getSmiAddress() {
            return smiAddress;
        }

        /**
         * merchantId is an int, so a missing value reads as 0. GetUserStoreInfo writes that 0 into
         * the cached smiid whenever data is present.
         */
        public int getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public void setSmiAddress(String smiAddress) {
            this.smiAddress = smiAddress;
        }

        public void setSmiName(String smiName) {
            this.smiName = smiName;
        }

        public void setSmiPhone(String smiPhone) {
            this.smiPhone = smiPhone;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSmiName() {
            return smiName;
        }

        public String getSmiPhone() {
            return smiPhone;
        }

        public String getRealName() {
            return realName;
        }
    }
}

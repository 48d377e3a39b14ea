/*
 * Holds one page of the express parcel list: a system time, the page number and a list of DataBean
 * rows, one row per parcel.
 */
package com.prinorio.cooperate.request.protocol.express.expresses.get;

import com.prinorio.library.request.Result;

import java.util.List;

public class ExpressesGetResult extends Result {

  /**
   * data : [{"smiid":"1","expressId":"3","userId":"3","expressNum":"SF124312","pickType":2,"pickTime":"2016-06-06","receiveCode":
   * "022815","arrivedTime":"2016-04=22","expressStatus":"P001","expressCompany":"KR","licensePickComments":"","licensePickPic1":"","licensePickPic2":"","licensePickPic3":"","notifyStatus":0}]
   * systemTime : 11
   * pageNo : 1
   */

  public String systemTime;
  /**
   * The page number of this reply, the counterpart of the pageNo argument that ExpressesGetRequest
   * sends.
   */
  public int pageNo;
  public List<DataBean> data;

  public static class DataBean {
    /**
     * smiid : 1
     * expressId : 3
     * userId : 3
     * expressNum : SF124312
     * pickType : 2
     * pickTime : 2016-06-06
     * receiveCode : 022815
     * arrivedTime : 2016-04=22
     * expressStatus : P001
     * expressCompany : KR
     * licensePickComments :
     * licensePickPic1 :
     * licensePickPic2 :
     * licensePickPic3 :
     * notifyStatus : 0
     */

    public String smiid;
    public String expressId;
    public String userId;
    /**
     * receiverName and receiverPhone are not in the sample above.
     */
    public String receiverName;
    public String receiverPhone;
    public String expressNum;
    /**
     * pickType and notifyStatus are ints, unlike the string fields, so they stay 0 when not set.
     */
    public int pickType;
    public String pickTime;
    public String receiveCode;
    public String arrivedTime;
    public String expressStatus;
    public String expressCompany;
    public String licensePickComments;
    /**
     * Three fixed picture slots; the sample shows empty strings when none is set.
     */
    public String licensePickPic1;
    public String licensePickPic2;
    public String licensePickPic3;
    public int notifyStatus;
  }
}

/*
 * Holds the reply of the express count request: a system time string and a nested data object with
 * three counts.
 */
package com.prinorio.cooperate.request.protocol.express.count;

import com.prinorio.library.request.Result;

public class CountGetResult extends Result {

  /**
   * data : {"pickedCount":8,"unpickedCount":2,"problemCount":1}
   * systemTime : 11
   */

  public String systemTime;
  public DataBean data;

  public static class DataBean {
    /**
     * pickedCount : 8
     * unpickedCount : 2
     * problemCount : 1
     */

    public String pickedCount;
    /**
     * The counts are strings even though the sample shows numbers.
     */
    public String unpickedCount;
    public String problemCount;
  }
}

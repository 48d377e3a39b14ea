/*
 * Wraps one push-in reply: the confirm time and the list of items pushed in.
 */
package com.prinorio.cooperate.entry.freshorder;

import com.prinorio.library.request.Result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class: FreshPushInResult
 * Description:一次推货记录
 */
public class FreshPushInResult extends Result implements Serializable {
    // 秒，与 FreshPushInRecordRequest 发送的单位相同
    private long confirmTime;
    private ArrayList<FreshPushInRecord> freshRecords;

    /**
     * @return 毫秒
     */
    public long getConfirmTime() {
        // Multiplies in long arithmetic, so 60 seconds returns 60000 with no int overflow.
        return confirmTime * 1000;
    }

    public ArrayList<FreshPushInRecord> getFreshRecords() {
        return freshRecords;
    }
}

/*
 * Holds one fresh item of a push-in record: its name, its count and whether it has arrived at the
 * station, all read-only.
 */
package com.prinorio.cooperate.entry.freshorder;

import java.io.Serializable;

/**
 * Class: FreshPushInRecord
 * Description:推货记录中的一项保鲜品
 */
public class FreshPushInRecord implements Serializable {
    private String fiName;
    private int fiCount;
    // 是否已到站
    private boolean confirm;

    public String getFiName() {
        return fiName;
    }

    public int getFiCount() {
        return fiCount;
    }

    public boolean getConfirm() {
        return confirm;
    }
}

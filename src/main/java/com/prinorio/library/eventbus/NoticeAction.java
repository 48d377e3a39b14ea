/*
 * Holds one string given at construction, read back through getCustom.
 */
package com.prinorio.library.eventbus;

public class NoticeAction {

    private String custom;

    public NoticeAction(String custom) {
        this.custom = custom;
    }

    public String getCustom() {
        return custom;
    }
}

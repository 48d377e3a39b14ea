/*
 * Reply body for NoticeRequest: the common Result fields plus a list of notices, exposed through a
 * getter only.
 */
package com.prinorio.cooperate.request;

import com.prinorio.cooperate.entry.Notice;
import com.prinorio.library.request.Result;

import java.util.List;

/**
 * Notice请求返回的结果
 */

public class NoticeResult extends Result{

    private List<Notice> notices;

    public List<Notice> getNotices() {
        return notices;
    }
}

/*
 * Models one feedback entry: who gave it, when, its text, an integer guid, and boxed ids and
 * status-like codes. It extends NResult typed on a list of itself, so the same class serves both
 * as an item and as a result carrying a list of items. Plain getters and setters hold all state,
 * with no validation.
 */
package com.prinorio.cooperate.entry.mine;

import com.prinorio.library.request.NResult;

import java.util.List;

public class Suggestion extends NResult<List<Suggestion>> {

    private String name;
    private String createTime;
    private String content;
    private int guid;
    /**
     * Unlike guid, these boxed Integer fields can stay null when a value is absent. Unboxing them
     * into int without a check would throw.
     */
    private Integer sbid;
    private Integer noticeFlag;
    private Integer userType;
    private Integer dispose;

    /**
     * 获取反馈人
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取反馈时间
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取反馈内容
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public Integer getSbid() {
        return sbid;
    }

    public void setSbid(Integer sbid) {
        this.sbid = sbid;
    }

    /**
     * 通知标志
     */
    public Integer getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(Integer noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    /**
     * 反馈类型
     */
    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * 处理状态
     */
    public Integer getDispose() {
        return dispose;
    }

    public void setDispose(Integer dispose) {
        this.dispose = dispose;
    }
}

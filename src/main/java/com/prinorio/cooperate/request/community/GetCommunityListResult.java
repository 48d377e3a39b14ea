/*
 * Carries the community list returned by the area, location and keyword requests. getResultCode
 * and setResultCode read and write the resultCode field inherited from Result, and communitys
 * holds no list until one is assigned.
 */
package com.prinorio.cooperate.request.community;

import com.prinorio.cooperate.entry.Community;
import com.prinorio.library.request.Result;

import java.util.List;

/**
 * 根据位置获取小区列表  请求结果
 * @Name GetCommunityListResult
 */
public class GetCommunityListResult extends Result {
    /**
     * 小区列表
     */
    private List<Community> communitys;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setCommunitys(List<Community> communitys) {
        this.communitys = communitys;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<Community> getCommunitys() {
        return communitys;
    }
    

}

package com.prinorio.cooperate.entry;

import java.io.Serializable;

/**
 * 小区区域
 */
public class CommunityArea implements Serializable {
    //区域id
    public int crid;
    //区域名称
    public String crName;
}

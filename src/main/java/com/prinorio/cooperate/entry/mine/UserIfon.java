package com.prinorio.cooperate.entry.mine;

import com.prinorio.library.request.Result;

/**
 * Class: UserIfon
 * Description:我的信息（v/getMyInfo.do 的结果；调用方只读取结果码）
 */
public class UserIfon extends Result {
}

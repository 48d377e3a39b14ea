/*
 * Holds constant string keys and nothing else; the class has no behavior of its own.
 */
package com.prinorio.cooperate.cache;

public class PreferencesCacheKey {
    public static final String IS_LOGIN_SUCCESS = "is_login_success";
    public static final String NOTICE_CUSTOM = "custom";
    public static final String HOME_NOTICE = "home_notice";
    public static final String XingXiangShangPing = "xingxiangshangping";
}

/*
 * Holds the app's custom permission names as string constants in a nested permission class.
 */
package com.prinorio.cooperate;

/**
 * 存放主项目中使用到的所有权限
 */
public final class Manifest {

    public static final class permission {
        /**
         * 小米推送权限
         */
        public static final String MIPUSH_RECEIVE = "com.prinorio.cooperate.permission.MIPUSH_RECEIVE";
    }
}

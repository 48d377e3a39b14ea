/*
 * Two shared integer constants: a list page size of ten and a request code.
 */
package com.prinorio.cooperate.main.config;

public class Constants {

    /**分页数目  */
    public static final int PAGE_SIZE = 10;

    public static final int REQUEST_CODE = 100;
}

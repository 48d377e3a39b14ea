/*
 * Holds one promotion label: its background drawable, tag text and content text.
 */
package com.prinorio.cooperate.main.views.carouse;

public class CarouseData {

    public int tagBackground;//背景resid
    public String tag;//标签
    public String content;//内容
}

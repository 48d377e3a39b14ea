/*
 * Event carrying the target page index in a public, mutable field.
 */
package com.prinorio.cooperate.entry.event;

/**
 * 主页面切换到第 position 页
 */
public class MainPagerChangeEvent {
    public int position;

    public MainPagerChangeEvent(int position) {
        this.position = position;
    }
}

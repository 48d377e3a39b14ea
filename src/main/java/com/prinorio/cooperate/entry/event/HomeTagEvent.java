/*
 * Event carrying one home-page tag string in a public, mutable field.
 */
package com.prinorio.cooperate.entry.event;

/**
 * 首页标记
 */
public class HomeTagEvent {
    public String tag;

    public HomeTagEvent(String tag) {
        this.tag = tag;
    }
}

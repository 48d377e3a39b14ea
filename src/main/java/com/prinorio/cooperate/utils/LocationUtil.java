/*
 * Keeps one lazily created Baidu LocationClient behind static methods that return it, register or
 * unregister listeners, and start or stop it. Every entry point except isValueTag first builds the
 * singleton through onCreate, which creates the client, applies the options and creates the tag
 * list. start and stop also add and remove caller tags, which isValueTag checks.
 */
package com.prinorio.cooperate.utils;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.prinorio.cooperate.app.BaseApplication;

import java.util.ArrayList;

public class LocationUtil {
    private static LocationUtil instance;

    /**
     * Tags from start calls. Duplicates are kept, and each stop removes only one occurrence.
     */
    private ArrayList<Object> tagList;

    public LocationClient mLocationClient = null;


    public static LocationClient getLocationClient() {
        if (instance == null) {
            instance = new LocationUtil();
            instance.onCreate();
        }
        return instance.mLocationClient;
    }

    public static LocationClient registerLocationListener(BDLocationListener listener) {
        if (instance == null) {
            instance = new LocationUtil();
            instance.onCreate();
        }
        instance.mLocationClient.registerLocationListener(listener);
        return instance.mLocationClient;
    }

    public static LocationClient unRegisterLocationListener(BDLocationListener listener) {
        if (instance == null) {
            instance = new LocationUtil();
            instance.onCreate();
        }
        instance.mLocationClient.unRegisterLocationListener(listener);
        return instance.mLocationClient;
    }

    public static void start(Object tag) {
        if (instance == null) {
            instance = new LocationUtil();
            instance.onCreate();
        }
        instance.tagList.add(tag);
        instance.mLocationClient.start();
    }

    /**
     * The client stops even if other tags are still in tagList.
     */
    public static void stop(Object tag) {
        if (instance == null) {
            instance = new LocationUtil();
            instance.onCreate();
        }
        instance.tagList.remove(tag);
        instance.mLocationClient.stop();
    }

    /**
     * Returns false before any other static call has created the instance.
     */
    public static boolean isValueTag(Object tag) {
        if (instance == null) return false;
        if (instance.tagList.contains(tag))
            return true;
        return false;
    }

    /**
     * Must run before any field is used; the static methods call it right after construction.
     */
    public void onCreate() {
        mLocationClient = new LocationClient(BaseApplication.getInstance());
        initLocation();
        tagList = new ArrayList<>();
    }

    /**
     * 设置定位参数
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系

        // 1000 ms makes the client request a location fix every second while it is started.
        int span = 1000;
        option.setScanSpan(span);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(true);//设置当gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位SDK的进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);
    }
}

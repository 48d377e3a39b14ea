// Stand-in for Baidu location's result (com.baidu.location): a fix from the setting LocationClient
// reads, or a failed fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 1;
    public static final int TypeCacheLocation = 2;
    public static final int TypeOffLineLocation = 3;
    public static final int TypeNetWorkLocation = 4;
    /** No location could be had. */
    public static final int TypeServerError = 5;

    private final int locType;
    private final double longitude;
    private final double latitude;

    public BDLocation(int locType, double longitude, double latitude) {
        this.locType = locType;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}

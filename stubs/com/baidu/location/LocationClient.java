// Stand-in for Baidu location's client (com.baidu.location). There is no positioning device: each
// start() gives one fix, on the main thread, from the location a run sets (longitude/latitude
// here, else the system property "baidu.location" as "longitude,latitude"); with none set the
// fix fails.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The device's location for runs and tests; null means unknown. */
    public static Double longitude;
    public static Double latitude;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private static BDLocation currentLocation() {
        Double lng = longitude;
        Double lat = latitude;
        String setting = System.getProperty("baidu.location");
        if ((lng == null || lat == null) && setting != null && setting.contains(",")) {
            try {
                lng = Double.valueOf(setting.split(",")[0].trim());
                lat = Double.valueOf(setting.split(",")[1].trim());
            } catch (NumberFormatException e) {
                lng = lat = null;
            }
        }
        if (lng == null || lat == null) return new BDLocation(BDLocation.TypeServerError, 0, 0);
        return new BDLocation(BDLocation.TypeGpsLocation, lng, lat);
    }
}

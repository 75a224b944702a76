package com.belbevik.core.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One location fix from AMap, with its address, handed to the caller; the client stops after it.
 */
public class LocationUtils {

    public interface LocationUtilsInterface {
        void locationChange(AMapLocation amapLocation);
    }

    /**
     * Errors are only logged and the callback is then never called.
     */
    public static void startLoaction(Context context, LocationUtilsInterface callback) {
        AMapLocationClient client;
        try {
            // AMap refuses to start until the user has agreed to its privacy terms.
            client = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            Log.e("LocationUtils", "location unavailable: " + e);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix only; the listener then stops and destroys the client before handing the
        // location over.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        // The listener runs for failed fixes too, so the caller must check the location's error
        // code.
        client.setLocationListener(location -> {
            client.stopLocation();
            client.onDestroy();
            // The client is already destroyed here, so the callback cannot ask it for another fix.
            callback.locationChange(location);
        });
        client.startLocation();
    }
}

// Stand-in for the StartApp SDK, an ad service that is not served here: its start with the app id that its ads load under.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    private static String appId;

    /**
     * Only stores the id, ignoring returnAds, unlike StartApp.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartApp", "initialised for app " + appId);
        StartAppSDK.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}

// Stand-in for the Facebook Audience Network SDK, an ad service that is not served here: its settings.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    public static void addTestDevice(String hash) {
        // Only logs, while the SDK registers the device for test ads.
        Log.i("FacebookAds", "test device " + hash);
    }
}

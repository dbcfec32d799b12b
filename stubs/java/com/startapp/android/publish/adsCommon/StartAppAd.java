// Stand-in for the StartApp SDK, an ad service that is not served here: an interstitial; an empty app id fails to load.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    /**
     * Loads offline and fails only without an app id from StartAppSDK.init, unlike the StartApp
     * SDK.
     */
    public void loadAd(AdEventListener listener) {
        String appId = StartAppSDK.getAppId();
        Log.i("StartApp", "loading interstitial for app " + appId);
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !TextUtils.isEmpty(appId);
            Log.i("StartApp", ready ? "interstitial loaded" : "interstitial failed: no app id");
            if (ready) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Hides at once with nothing shown.
     */
    public void showAd(AdDisplayListener listener) {
        ready = false;
        Log.i("StartApp", "interstitial displayed");
        listener.adDisplayed(this);
        Log.i("StartApp", "interstitial closed");
        listener.adHidden(this);
    }
}

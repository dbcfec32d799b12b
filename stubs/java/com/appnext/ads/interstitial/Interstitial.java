// Stand-in for the Appnext SDK, an ad service that is not served here: an interstitial; an empty placement id fails to load.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final String placementId;
    private OnAdError onAdError;
    private OnAdLoaded onAdLoaded;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    /**
     * Loads with no network request, failing only on an empty placement id, unlike the Appnext
     * SDK.
     */
    public void loadAd() {
        Log.i("Appnext", "loading interstitial " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !TextUtils.isEmpty(placementId);
            Log.i("Appnext", loaded ? "interstitial loaded" : "interstitial failed: no placement id");
            if (loaded) {
                onAdLoaded.adLoaded(placementId);
            } else {
                onAdError.adError("no placement id");
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Closes at once with nothing shown, unlike the SDK.
     */
    public void showAd() {
        loaded = false;
        Log.i("Appnext", "interstitial displayed");
        Log.i("Appnext", "interstitial closed");
        onAdClosed.onAdClosed();
    }
}

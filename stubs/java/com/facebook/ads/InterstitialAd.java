// Stand-in for the Facebook Audience Network SDK, an ad service that is not served here: an interstitial; an empty placement id fails to load.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads offline, failing only on an empty placement id, unlike the SDK.
     */
    public void loadAd() {
        Log.i("FacebookAds", "loading interstitial " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !TextUtils.isEmpty(placementId);
            Log.i("FacebookAds", loaded ? "interstitial loaded" : "interstitial failed: no placement id");
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError());
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Displays nothing and dismisses at once; the SDK waits for the user.
     */
    public void show() {
        loaded = false;
        Log.i("FacebookAds", "interstitial displayed");
        listener.onInterstitialDisplayed(this);
        Log.i("FacebookAds", "interstitial closed");
        listener.onInterstitialDismissed(this);
    }
}

// Stand-in for the Google Mobile Ads SDK, an ad service that is not served here: an interstitial; an empty ad unit id fails to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads offline, failing only on an empty ad unit id, unlike the Mobile Ads SDK.
     */
    public void loadAd(AdRequest request) {
        Log.i("MobileAds", "loading interstitial " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !TextUtils.isEmpty(adUnitId);
            Log.i("MobileAds", loaded ? "interstitial loaded" : "interstitial failed: no ad unit id");
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(1);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once with nothing shown.
     */
    public void show() {
        loaded = false;
        Log.i("MobileAds", "interstitial displayed");
        Log.i("MobileAds", "interstitial closed");
        listener.onAdClosed();
    }
}

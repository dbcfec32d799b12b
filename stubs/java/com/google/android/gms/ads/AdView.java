// Stand-in for the Google Mobile Ads SDK, an ad service that is not served here: a banner view; an empty ad unit id fails to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads offline, failing only on an empty ad unit id, unlike the Mobile Ads SDK; the size is
     * ignored.
     */
    public void loadAd(AdRequest request) {
        Log.i("MobileAds", "loading banner " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                Log.i("MobileAds", "banner failed: no ad unit id");
                listener.onAdFailedToLoad(1);
            } else {
                Log.i("MobileAds", "banner loaded");
                listener.onAdLoaded();
            }
        });
    }
}

// Stand-in for the Facebook Audience Network SDK, an ad service that is not served here: a banner view; an empty placement id fails to load.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads offline, failing only on an empty placement id, unlike the Audience Network SDK; the
     * size is ignored.
     */
    public void loadAd() {
        Log.i("FacebookAds", "loading banner " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                Log.i("FacebookAds", "banner failed: no placement id");
                listener.onError(this, new AdError());
            } else {
                Log.i("FacebookAds", "banner loaded");
                listener.onAdLoaded(this);
            }
        });
    }
}

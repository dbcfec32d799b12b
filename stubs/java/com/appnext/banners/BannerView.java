// Stand-in for the Appnext SDK, an ad service that is not served here: a banner view; an empty placement id fails to load.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.appnext.core.AppnextError;

public class BannerView extends View {
    private String placementId;
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize size) {
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * Loads offline and fails only on an empty id; a successful load calls no listener, unlike the
     * Appnext SDK.
     */
    public void loadAd(BannerAdRequest request) {
        Log.i("Appnext", "loading banner " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                Log.i("Appnext", "banner failed: no placement id");
                listener.onError(new AppnextError());
            } else {
                Log.i("Appnext", "banner loaded");
            }
        });
    }
}

// Stand-in for the StartApp SDK, an ad service that is not served here: a banner view that loads once it is attached to a window; an empty app id fails.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends View {
    private BannerListener listener;

    public Banner(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String appId = StartAppSDK.getAppId();
        Log.i("StartApp", "loading banner for app " + appId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appId)) {
                Log.i("StartApp", "banner failed: no app id");
                listener.onFailedToReceiveAd(this);
            } else {
                Log.i("StartApp", "banner loaded");
                listener.onReceiveAd(this);
            }
        });
    }
}

/*
 * Adapts the StartApp SDK to AdProvider. Both createBanner and loadInterstitial first initialise
 * the SDK with the given id, rather than passing the id to the ad object. Load success and failure
 * come from the listener given to loadAd. The close event comes from the display listener created
 * inside showAd, so onAdClosed can only follow a showAd call that found the ad ready.
 */
package com.dalvodex.id.mobile.location.ads;

import android.app.Activity;
import android.view.View;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAdapter extends AdProvider {

    private StartAppAd startAppAd;

    @Override
    public View createBanner(Activity activity, String id) {
        // The id goes to StartAppSDK.init, not to the Banner itself. Only a failure to receive a
        // banner is forwarded to listener.
        StartAppSDK.init(activity, id, true);
        Banner startAppBanner = new Banner(activity);
        startAppBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {

            }

            @Override
            public void onFailedToReceiveAd(View view) {
                listener.onBannerFailed();
            }

            @Override
            public void onClick(View view) {

            }
        });

        return startAppBanner;
    }

    @Override
    public void loadInterstitial(Activity activity, String id) {
        StartAppSDK.init(activity, id, true);
        // A new StartAppAd replaces any earlier one, and its load reports straight to listener.
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                listener.onAdLoaded();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                listener.onInterstitialFailed();
            }
        });
    }

    @Override
    public void showAd() {
        // startAppAd has no null check here, so loadInterstitial must have run before showAd.
        if (startAppAd.isReady()) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    listener.onAdClosed();
                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {

                }
            });
        }
    }
}

/*
 * Adapts the Facebook Audience Network banner and interstitial to AdProvider. createBanner and
 * loadInterstitial each start a load at once and attach a listener. Of the SDK's many events, only
 * errors, the interstitial load and its dismissal reach listener; clicks, impressions and display
 * are ignored. showAd shows the interstitial only once it reports it has loaded.
 */
package com.dalvodex.id.mobile.location.ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAdapter extends AdProvider {

    private InterstitialAd interstitial;

    @Override
    public View createBanner(Activity activity, String id) {
        // The banner uses the fixed 50-pixel-high size. Only its errors are forwarded, as
        // onBannerFailed.
        AdView adView = new AdView(activity, id, AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onBannerFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        return adView;
    }

    @Override
    public void loadInterstitial(Activity activity, String id) {
        // Before every interstitial load, these two hash strings are registered with AdSettings as
        // test devices; they are passed as written.
        AdSettings.addTestDevice("TEST_DEVICE_HASH_1");
        AdSettings.addTestDevice("TEST_DEVICE_HASH_2");
        interstitial = new InterstitialAd(activity, id);
        interstitial.loadAd();
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The failure call is wrapped so that an exception thrown by the owner's handler
                // is printed instead of escaping into the SDK callback. The other forwarding calls
                // have no such guard.
                try {
                    listener.onInterstitialFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // Dismissal, not display, counts as closed, so the owner is told only after the user
            // leaves the ad.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onAdClosed();
            }
        });
    }

    @Override
    public void showAd() {
        // Needs a loaded interstitial; before loadInterstitial or while loading, nothing happens.
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.show();
        }
    }
}

/*
 * Wraps Google Mobile Ads banners and interstitials behind AdProvider, turning the SDK's
 * AdListener events into AdCallback calls on listener. loadInterstitial has to run before showAd,
 * and showAd shows only an interstitial that has finished loading. listener must be set before any
 * event arrives, because every forwarding call uses it directly.
 */
package com.dalvodex.id.mobile.location.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobAdapter extends AdProvider {

    /**
     * Null until loadInterstitial runs; each call replaces it with a new interstitial.
     */
    private InterstitialAd interstitial;

    @Override
    public View createBanner(Activity activity, String id) {
        // The banner starts loading right away. Only load failures are forwarded.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(id);
        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                listener.onBannerFailed();
            }
        });

        return adView;
    }

    @Override
    public void loadInterstitial(Activity activity, String id) {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(id);
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Reporting the failure lets the owner move on to its next provider.
                listener.onInterstitialFailed();
            }

            @Override
            public void onAdLoaded() {
                // A successful load is what lets the owner decide when to call showAd.
                listener.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                // The close event goes straight to the owner, which in UpdateActivity ends the
                // screen.
                listener.onAdClosed();
            }
        });
    }

    @Override
    public void showAd() {
        // Does nothing unless an interstitial exists and has loaded, so calling it early is
        // harmless.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}

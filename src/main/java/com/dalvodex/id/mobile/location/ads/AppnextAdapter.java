/*
 * Adapts the Appnext banner and interstitial SDK to AdProvider, forwarding error, load and close
 * events to listener. loadInterstitial initialises the SDK on every call, then builds and loads a
 * new interstitial for the given placement id and registers the three callbacks. showAd acts only
 * once that interstitial reports it has loaded.
 */
package com.dalvodex.id.mobile.location.ads;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class AppnextAdapter extends AdProvider {

    private Interstitial interstitial;

    @Override
    public View createBanner(Activity activity, String id) {
        // Only banner errors are forwarded, as onBannerFailed; a successful banner load sends
        // nothing to listener.
        BannerView bannerView = new BannerView(activity);
        bannerView.setPlacementId(id);
        bannerView.setBannerSize(BannerSize.BANNER);
        bannerView.loadAd(new BannerAdRequest());

        bannerView.setBannerListener(new BannerListener() {
            @Override
            public void onError(AppnextError appnextError) {
                super.onError(appnextError);
                listener.onBannerFailed();
            }
        });

        return bannerView;
    }

    @Override
    public void loadInterstitial(Activity activity, String id) {
        // Appnext.init runs on every interstitial load, before the Interstitial is created.
        Appnext.init(activity);
        interstitial = new Interstitial(activity, id);
        interstitial.loadAd();

        interstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                // The error text is dropped; the owner learns only that the load failed and moves
                // on.
                listener.onInterstitialFailed();
            }
        });

        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String placementId) {
                // The placement id is ignored; the owner is only told that the ad is ready.
                listener.onAdLoaded();
            }
        });

        interstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
    }

    @Override
    public void showAd() {
        // Does nothing if no interstitial exists yet or it has not loaded.
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.showAd();
        }
    }
}

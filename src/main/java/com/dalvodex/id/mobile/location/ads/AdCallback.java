/*
 * Events an ad adapter reports back to its owner: loads, closes and failures.
 */
package com.dalvodex.id.mobile.location.ads;

public interface AdCallback {

    void onBannerFailed();

    void onInterstitialFailed();

    void onAdLoaded();

    void onAdClosed();
}

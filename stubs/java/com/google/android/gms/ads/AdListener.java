// Stand-in for the Google Mobile Ads SDK, an ad service that is not served here: an ad's events, each ignored unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

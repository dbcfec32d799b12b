// Stand-in for the Appnext SDK, an ad service that is not served here: an interstitial's callback.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String placementId);
}

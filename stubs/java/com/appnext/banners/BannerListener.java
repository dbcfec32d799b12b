// Stand-in for the Appnext SDK, an ad service that is not served here: a banner's events, each ignored unless overridden.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {
    public void onError(AppnextError error) {
    }
}

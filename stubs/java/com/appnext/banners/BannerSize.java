// Stand-in for the Appnext SDK, an ad service that is not served here: banner sizes.
package com.appnext.banners;

public enum BannerSize {
    BANNER
}

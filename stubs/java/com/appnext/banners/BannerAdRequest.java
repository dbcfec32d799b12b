// Stand-in for the Appnext SDK, an ad service that is not served here: a request for a banner.
package com.appnext.banners;

public class BannerAdRequest {
}

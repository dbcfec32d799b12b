// Stand-in for the Google Mobile Ads SDK, an ad service that is not served here: banner sizes.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}

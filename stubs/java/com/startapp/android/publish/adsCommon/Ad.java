// Stand-in for the StartApp SDK, an ad service that is not served here: any ad.
package com.startapp.android.publish.adsCommon;

public class Ad {
}

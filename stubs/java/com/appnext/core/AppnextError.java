// Stand-in for the Appnext SDK, an ad service that is not served here: why an ad failed.
package com.appnext.core;

public class AppnextError {
}

/*
 * Common base for ad network adapters: it makes a banner view, loads and shows an interstitial,
 * and holds the callback target.
 */
package com.dalvodex.id.mobile.location.ads;

import android.app.Activity;
import android.view.View;

public abstract class AdProvider {

    /**
     * Receives every event a subclass forwards. Subclasses call it without a null check, so set it
     * before loading anything.
     */
    public AdCallback listener = null;

    public abstract View createBanner(Activity context, String id);

    public abstract void showAd();

    public abstract void loadInterstitial(Activity context, String id);

}

/*
 * Runs each ad adapter through one fixed script and compares the callbacks it fires, recorded in
 * order in a shared list, with one expected sequence. check makes a fresh adapter for each step
 * and listens to each. It idles the main looper after the loads, because the ad classes here
 * report a load result only through a posted task.
 */
package com.dalvodex.id.mobile.location.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private AdProvider listened(AdProvider adapter) {
        // Sets the adapter's listener field directly, so every adapter in a script reports into
        // the same list in call order.
        adapter.listener = new AdCallback() {
            public void onBannerFailed() {
                events.add("bannerFailed");
            }

            public void onInterstitialFailed() {
                events.add("interstitialFailed");
            }

            public void onAdLoaded() {
                events.add("loaded");
            }

            public void onAdClosed() {
                events.add("closed");
            }
        };
        return adapter;
    }

    /** A loaded interstitial shown, then an interstitial and a banner with an empty id. */
    private void check(Supplier<AdProvider> adapters) {
        AdProvider adapter = listened(adapters.get());
        adapter.loadInterstitial(activity, "unit");
        // Runs the posted load result, so "loaded" is recorded and the interstitial is loaded
        // before showAd is called.
        shadowOf(getMainLooper()).idle();
        adapter.showAd();
        listened(adapters.get()).loadInterstitial(activity, "");
        // Put into the content view so it gets attached to a window, which the StartApp Banner
        // needs before it loads.
        activity.setContentView(listened(adapters.get()).createBanner(activity, ""));
        shadowOf(getMainLooper()).idle();
        // "closed" comes straight after "loaded" because the interstitial closes inside showAd.
        // The two empty-id failures were both posted and run on the last idle, in the order they
        // were posted.
        assertEquals(List.of("loaded", "closed", "interstitialFailed", "bannerFailed"), events);
    }

    @Test
    public void facebook() {
        check(FacebookAdapter::new);
    }

    @Test
    public void admob() {
        check(AdMobAdapter::new);
    }

    @Test
    public void appnext() {
        check(AppnextAdapter::new);
    }

    @Test
    public void startapp() {
        check(StartAppAdapter::new);
    }
}

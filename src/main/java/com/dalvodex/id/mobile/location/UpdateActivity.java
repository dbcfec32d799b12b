/*
 * Fetches an ad configuration as JSON from a server, then tries a list of interstitial ad
 * providers from that configuration one after another, and closes the activity once no ad can be
 * shown or the shown ad is closed. onCreate starts FetchConfigTask, which stores the parsed result
 * in config; if ads are on, startAds splits the comma-separated provider names and ad unit ids and
 * loads the first pair. Each adapter reports back through the AdCallback methods. A failure moves
 * providerIndex to the next pair, a successful load plays an image animation that ends by showing
 * the ad, and a close finishes the activity. providerNames and adUnitIds are read at the same
 * index, so the two lists must line up entry by entry.
 */
package com.dalvodex.id.mobile.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.dalvodex.id.mobile.location.ads.AdCallback;
import com.dalvodex.id.mobile.location.ads.AdMobAdapter;
import com.dalvodex.id.mobile.location.ads.AdProvider;
import com.dalvodex.id.mobile.location.ads.AppnextAdapter;
import com.dalvodex.id.mobile.location.ads.FacebookAdapter;
import com.dalvodex.id.mobile.location.ads.StartAppAdapter;
import com.dalvodex.id.mobile.location.entity.Entity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Random;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class UpdateActivity extends Activity implements AdCallback {
    /**
     * The fetch runs on a background thread, and onPostExecute hands its result to applyConfig on
     * the main thread.
     */
    class FetchConfigTask extends AsyncTask<String, Void, Entity> {
        @Override
        protected Entity doInBackground(String... params) {
            return fetchConfig(params);
        }

        @Override
        protected void onPostExecute(Entity result) {
            applyConfig(result);
        }

        /**
         * Only urls[0] is requested, with a 10-second timeout, and the page text is parsed as JSON
         * into an Entity. Any network or parse exception is logged and turned into null, which
         * makes applyConfig finish the activity. String.valueOf turns a null message into the text
         * "null" so Log.e gets a string.
         */
        protected Entity fetchConfig(String... urls) {
            try {
                Document document = Jsoup.connect(urls[0]).data("query", "JavaScript").userAgent("Firefox").ignoreContentType(true).timeout(10000).get();
                config = new Gson().fromJson(document.text(), new TypeToken<Entity>() {
                }.getType());
                return config;
            } catch (Exception e) {
                Log.e("Configuration", String.valueOf(e.getMessage()));
                return null;
            }
        }

        protected void applyConfig(Entity entity) {
            config = entity;
            // A null entity or ads switched off ends the activity before any ad is requested.
            if (config == null || !config.isAdsEnabled()) {
                finish();
            } else {
                startAds();
            }
        }
    }

    /**
     * Null until the fetch completes; it is written both in fetchConfig and again in applyConfig.
     */
    private Entity config;
    private ImageView adImage;
    private Button skipButton;
    private AdProvider facebookAdapter, appnextAdapter, adMobAdapter, startAppAdapter;
    private String[] providerNames;
    private String[] adUnitIds;
    /**
     * Position of the current entry in both providerNames and adUnitIds; startAds resets it to 0
     * and only onInterstitialFailed advances it.
     */
    private int providerIndex = 0;
    private boolean loaded = false;

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_update);
        adImage = findViewById(R.id.imageView);
        skipButton = findViewById(R.id.textView);
        loadConfig();
    }

    private void loadConfig() {
        try {
            new FetchConfigTask().execute(getString(R.string.server_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAds() {
        providerIndex = 0;
        // Both strings must be non-null and non-empty. For example, "admob,facebook" with "a1,f1"
        // yields the pairs (admob, a1) and (facebook, f1). A value made only of commas, such as
        // ",", splits to an empty array, so index 0 throws and the catch below finishes the
        // activity.
        if (config.isAdsEnabled() && config.getProviders() != null && !config.getProviders().equals("") && config.getAdUnitIds() != null && !config.getAdUnitIds().equals("")) {
            providerNames = config.getProviders().split(",");
            adUnitIds = config.getAdUnitIds().split(",");
            try {
                // A name that matches no case in loadProvider counts as a failed load, so the next
                // entry is tried.
                loadProvider(providerNames[0], adUnitIds[0]);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Each known name gets a fresh adapter, kept in its own field so showProvider can reach it
     * later, with this activity as its listener. The outcome arrives later through onAdLoaded or
     * onInterstitialFailed. The default case calls onInterstitialFailed straight away, so a run of
     * unknown names is skipped recursively until a known name or the end of the list.
     */
    private void loadProvider(String provider, String adUnit) {
        switch (provider) {
            case "facebook":
                facebookAdapter = new FacebookAdapter();
                facebookAdapter.listener = this;
                facebookAdapter.loadInterstitial(this, adUnit);
                break;
            case "admob":
                adMobAdapter = new AdMobAdapter();
                adMobAdapter.listener = this;
                adMobAdapter.loadInterstitial(this, adUnit);
                break;
            case "appnext":
                appnextAdapter = new AppnextAdapter();
                appnextAdapter.listener = this;
                appnextAdapter.loadInterstitial(this, adUnit);
                break;
            case "startapp":
                startAppAdapter = new StartAppAdapter();
                startAppAdapter.listener = this;
                startAppAdapter.loadInterstitial(this, adUnit);
                break;
            default:
                onInterstitialFailed();
        }
    }

    /**
     * Relies on loadProvider having filled the field for the same name; an unknown name shows
     * nothing.
     */
    private void showProvider(String provider) {
        switch (provider) {
            case "facebook":
                facebookAdapter.showAd();
                break;
            case "admob":
                adMobAdapter.showAd();
                break;
            case "appnext":
                appnextAdapter.showAd();
                break;
            case "startapp":
                startAppAdapter.showAd();
                break;
        }
    }

    /**
     * providerIndex still points at the provider whose load succeeded, so that provider's ad is
     * the one shown. Any exception while showing is printed and the activity stays open.
     */
    private void showCurrentProvider() {
        if (config != null) {
            if (config.isAdsEnabled()) {
                try {
                    showProvider(providerNames[providerIndex]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs when the current adapter's interstitial has loaded. The image plays animation, then
     * rotate. When rotate ends, the image fades, the skip button is hidden and the ad is shown, so
     * the ad appears only after both animations finish.
     */
    @Override
    public void onAdLoaded() {
        Animation rotate = AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotate);
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animation);
        Animation fadeOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.abc_fade_out);

        adImage.setVisibility(View.VISIBLE);
        // nextInt(10) gives 0..9, so a skipPercent of 30 passes on 0..2, a 3 in 10 chance. A
        // skipPercent below 10 never passes, and 100 always passes.
        if (new Random().nextInt(10) < config.getSkipPercent() / 10) {
            skipButton.setVisibility(View.VISIBLE);
        }
        adImage.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                adImage.startAnimation(rotate);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        rotate.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                adImage.startAnimation(fadeOut);
                skipButton.setVisibility(View.GONE);
                showCurrentProvider();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Moves on to the next pair. Once providerIndex passes the end of either array, the index
     * exception finishes the activity. With two providers, a second failure sets providerIndex to
     * 2, providerNames[2] throws, and the activity ends.
     */
    @Override
    public void onInterstitialFailed() {
        try {
            providerIndex++;
            loadProvider(providerNames[providerIndex], adUnitIds[providerIndex]);
        } catch (ArrayIndexOutOfBoundsException e) {
            finish();
        }

    }

    /**
     * This activity only loads interstitials, so banner failures need no handling here.
     */
    @Override
    public void onBannerFailed() {

    }

    /**
     * Closing the shown ad is the normal end of the activity.
     */
    @Override
    public void onAdClosed() {
        finish();
    }
}

/*
 * Checks UpdateActivity end to end against a local HTTP server that plays the config endpoint.
 * Each case starts the server with a JSON body, or with none, and builds the activity. It then
 * steps the main looper through AppStart.runUntil until the activity finishes or an ad shows, and
 * reads the visibility of the ad image and the skip button. The server is the one piece of shared
 * state: it is stopped before each new start and after each test, so the same port can be bound
 * again.
 */
package com.dalvodex.id.mobile.location;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    private HttpServer server;

    @After
    public void stopServer() {
        // The null check lets this run both from startServing and as the @After step when no
        // server was ever started.
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Serves body at server_url on this machine (a null body leaves the server down), then creates
     * the activity, which fetches it.
     */
    private UpdateActivity startServing(String body) throws IOException {
        // Frees the port held by an earlier round of a looping test before it is bound again.
        stopServer();
        if (body != null) {
            // The port and path come from the app's own server_url, so the activity's fetch
            // reaches this server; only the host is fixed to localhost.
            URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url));
            // A backlog of 0 makes the server use the system default.
            server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
            server.createContext(url.getPath(), exchange -> {
                byte[] bytes = body.getBytes(UTF_8);
                // The length sent is the byte count of the UTF-8 body, not its char count, so a
                // body with non-ASCII text still arrives whole.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
        }
        return Robolectric.buildActivity(UpdateActivity.class).create().get();
    }

    private static String config(boolean adsEnabled, String providers, String adUnitIds, int skipPercent) {
        // Builds the JSON by hand with no escaping, so the string arguments must hold no quotes or
        // backslashes; config(true, "facebook", "placement", 0) gives {"adsEnabled": true,
        // "providers": "facebook", "adUnitIds": "placement", "skipPercent": 0}.
        return String.format("{\"adsEnabled\": %b, \"providers\": \"%s\", \"adUnitIds\": \"%s\", \"skipPercent\": %d}",
                adsEnabled, providers, adUnitIds, skipPercent);
    }

    @Test
    public void aFailingProviderHandsOnToTheNextWhoseAdIsShownAndClosed() throws Exception {
        // The leading comma gives admob an empty id, so its load fails and facebook loads
        // "placement"; its interstitial shows and closes inside one call, and the activity must
        // then have finished with the ad image visible.
        UpdateActivity activity = startServing(config(true, "admob,facebook", ",placement", 0));
        AppStart.runUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void finishesWithNoAdWhenSwitchedOffServerDownOrBodyNotConfig() throws Exception {
        // The three bodies are: ads switched off, no server so the fetch fails, and HTML that is
        // not the config. Each must finish with the ad image never shown, so it stays INVISIBLE.
        for (String body : new String[]{config(false, "facebook", "placement", 0), null, "<html>Not found</html>"}) {
            UpdateActivity activity = startServing(body);
            AppStart.runUntil(activity::isFinishing);
            assertTrue(activity.isFinishing());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageView).getVisibility());
        }
    }

    @Test
    public void skipButtonShowsByItsPercentChance() throws Exception {
        for (int percent : new int[]{0, 100}) {
            UpdateActivity activity = startServing(config(true, "facebook", "placement", percent));
            View adImage = activity.findViewById(R.id.imageView);
            View skipButton = activity.findViewById(R.id.textView);
            // This waits for the ad to show rather than for the activity to finish, because the
            // skip button is read while the ad is up.
            AppStart.runUntil(() -> adImage.getVisibility() == View.VISIBLE);
            // Each further load draws again: at 0 percent none of them may show the button.
            for (int i = 0; i < 50 && skipButton.getVisibility() == View.GONE; i++) {
                activity.onAdLoaded();
            }
            // At 100 percent the first draw shows the button and the loop never runs; at 0 the
            // first load and up to 50 more must all leave it GONE.
            assertEquals(percent == 0 ? View.GONE : View.VISIBLE, skipButton.getVisibility());
        }
    }
}

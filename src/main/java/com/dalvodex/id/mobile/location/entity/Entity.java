/*
 * Holds the ad settings the server sends, readable only through getters; providers and adUnitIds
 * pair up by position, so ",placement" gives the first provider an empty id and the second
 * "placement".
 */
package com.dalvodex.id.mobile.location.entity;

/**
 * The remote config that Gson fills from the server's JSON; the field names are the JSON keys.
 */
public class Entity {
    /**
     * Left false when the JSON has no such key, because Gson keeps a field's default when its key
     * is absent.
     */
    private boolean adsEnabled;
    /** Comma-separated provider names out of facebook, admob, appnext and startapp. */
    private String providers;
    /** Comma-separated ad unit ids: position i is for provider i. */
    private String adUnitIds;
    /** Percent chance that the skip button shows. */
    private int skipPercent;

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public String getProviders() {
        return providers;
    }

    public String getAdUnitIds() {
        return adUnitIds;
    }

    public int getSkipPercent() {
        return skipPercent;
    }
}

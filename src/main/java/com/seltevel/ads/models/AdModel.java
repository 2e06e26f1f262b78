package com.seltevel.ads.models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One ad as the screens show it: local image and video files, store and web links, video size, the
 * tracker's event links, the VAST part and the custom third-party links. Filled from the ad's JSON.
 */
public class AdModel implements Serializable
{
    private final String image_link;
    private final String video_link;
    private final String click_through_link;
    private final String click_through_alternative_link;
    private final String click_through_video_interstitial_link;
    private final String click_through_alternative_video_interstitial_link;
    private final int video_duration;
    private final int video_width;
    private final int video_height;
    private final Tracker tracker;
    private final VastModel vast_model;
    private final ArrayList<String> custom_impression_event_links;
    private final ArrayList<String> custom_click_event_links;

    public AdModel(JSONObject json)
    {
        image_link = json.optString("image_link", null);
        video_link = json.optString("video_link", null);
        click_through_link = json.optString("click_through_link", null);
        click_through_alternative_link = json.optString("click_through_alternative_link", null);
        click_through_video_interstitial_link = json.optString("click_through_video_interstitial_link", null);
        click_through_alternative_video_interstitial_link = json.optString("click_through_alternative_video_interstitial_link", null);
        video_duration = json.optInt("video_duration");
        video_width = json.optInt("video_width");
        video_height = json.optInt("video_height");
        tracker = new Tracker(json.optJSONObject("tracker"));
        vast_model = new VastModel(json.optJSONObject("vast"));
        custom_impression_event_links = toList(json.optJSONArray("custom_impression_event_links"));
        custom_click_event_links = toList(json.optJSONArray("custom_click_event_links"));
    }

    public String getImageLink() { return image_link; }
    public String getVideoLink() { return video_link; }
    public String getClickThroughLink() { return click_through_link; }
    public String getClickThroughAlternativeLink() { return click_through_alternative_link; }
    public String getClickThroughVideoInterstitialLink() { return click_through_video_interstitial_link; }
    public String getClickThroughAlternativeVideoInterstitialLink() { return click_through_alternative_video_interstitial_link; }
    public int getVideoDuration() { return video_duration; }
    public int getVideoWidth() { return video_width; }
    public int getVideoHeight() { return video_height; }
    public Tracker getTracker() { return tracker; }
    public VastModel getVastModel() { return vast_model; }
    public ArrayList<String> getCustomImpressionEventLinks() { return custom_impression_event_links; }
    public ArrayList<String> getCustomClickEventLinks() { return custom_click_event_links; }

    private static ArrayList<String> toList(JSONArray links)
    {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; links != null && i < links.length(); i++)
            list.add(links.optString(i));
        return list;
    }

    /** The tracking link of each event name ("open", "close", "base_ad_click", ...). */
    public static class Tracker implements Serializable
    {
        private final HashMap<String, String> event_links = new HashMap<>();

        Tracker(JSONObject json)
        {
            for (Iterator<String> names = json == null ? null : json.keys(); names != null && names.hasNext(); )
            {
                String name = names.next();
                event_links.put(name, json.optString(name));
            }
        }

        public String getEventLink(String name) { return event_links.get(name); }
    }

    public static class VastModel implements Serializable
    {
        private final String production_app_id;
        private final String bundle_id;
        private final String referrer;
        private final String referrer_video_interstitial;
        private final String impression_video_interstitial_link;
        private final String click_video_interstitial_tracking_link;

        VastModel(JSONObject json)
        {
            if (json == null)
                json = new JSONObject();
            production_app_id = json.optString("production_app_id", null);
            bundle_id = json.optString("bundle_id", null);
            referrer = json.optString("referrer", null);
            referrer_video_interstitial = json.optString("referrer_video_interstitial", null);
            impression_video_interstitial_link = json.optString("impression_video_interstitial_link", null);
            click_video_interstitial_tracking_link = json.optString("click_video_interstitial_tracking_link", null);
        }

        public String getProductionAppId() { return production_app_id; }
        public String getBundleId() { return bundle_id; }
        public String getReferrer() { return referrer; }
        public String getReferrerVideoInterstitial() { return referrer_video_interstitial; }
        public String getImpressionVideoInterstitialLink() { return impression_video_interstitial_link; }
        public String getClickVideoInterstitialTrackingLink() { return click_video_interstitial_tracking_link; }
    }
}

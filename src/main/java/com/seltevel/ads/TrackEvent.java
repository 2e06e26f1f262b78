package com.seltevel.ads;

import com.seltevel.tools.utils.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class TrackEvent {

    /** Calls a tracking link with a GET on a background thread; an empty link sends nothing. */
    public static void dispatchEvent(final String url) {
        if (url == null || url.isEmpty()) return;
        new Thread(() -> {
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                con.setRequestMethod("GET");
                con.getResponseCode();
                con.disconnect();
            } catch (IOException e) {
                Logger.d("TutoAds", "TrackEvent::dispatchEvent: " + e.getMessage());
            }
        }).start();
    }
}

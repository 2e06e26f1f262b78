package com.seltevel.ads.activity;

import android.app.Activity;

import com.seltevel.ads.TrackEvent;
import com.seltevel.ads.models.AdModel;

/** The ad screens' base: the shown AdModel and its tracking links. */
public class AdActivityBase extends Activity {

    protected AdModel ad_model;
    protected String event_open;
    protected String event_impression;
    protected String event_close;
    protected String event_error;
    protected String event_click;
    protected String event_video_start;
    protected String event_video_first_quartile;
    protected String event_video_midpoint;
    protected String event_video_third_quartile;
    protected String event_video_completed;
    protected String event_video_pause;
    protected String event_video_mute;
    protected String event_video_fullscreen;

    /**
     * Sends the link of an event: 1 open, 2 impression, 3 close, 4 error, 5 click. The ad type (0
     * static, 2 video interstitial) names the caller.
     */
    protected void trackEvent(int event, int adType) {
        switch (event) {
            case 1: TrackEvent.dispatchEvent(event_open); break;
            case 2: TrackEvent.dispatchEvent(event_impression); break;
            case 3: TrackEvent.dispatchEvent(event_close); break;
            case 4: TrackEvent.dispatchEvent(event_error); break;
            case 5: TrackEvent.dispatchEvent(event_click); break;
        }
    }
}

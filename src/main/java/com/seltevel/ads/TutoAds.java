package com.seltevel.ads;

import android.content.Context;

import com.seltevel.events.InstallTracker;
import com.seltevel.tools.utils.Data;

public class TutoAds
{
    public static boolean initialized = false;
    /** How long a video interstitial runs before it can be closed, in milliseconds. */
    public static long video_interstitial_duration = 5000;

    /** The start: loads the stored flags and starts install tracking. */
    public static void init(Context context)
    {
        Data.initSharedPreferences(context);
        initialized = true;
        InstallTracker.trackAndroid(context);
        InstallTracker.trackAmazon(context);
    }
}

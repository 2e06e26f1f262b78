package com.seltevel.ads;

import android.content.Context;

import com.seltevel.events.InstallTracker;
import com.seltevel.tools.utils.Data;

public class TutoAds
{
    public static boolean initialized = false;

    /** The start: loads the stored flags and starts install tracking. */
    public static void init(Context context)
    {
        Data.initSharedPreferences(context);
        initialized = true;
        InstallTracker.trackAndroid(context);
        InstallTracker.trackAmazon(context);
    }
}

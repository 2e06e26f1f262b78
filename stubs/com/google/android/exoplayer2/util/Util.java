// Stand-in for ExoPlayer 2 (not served at this API): only the members VideoInterstitial uses.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public class Util
{
    public static String getUserAgent(Context context, String application_name)
    {
        return application_name + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}

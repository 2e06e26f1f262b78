// Stand-in for ExoPlayer 2 (not served at this API): only the members VideoInterstitial uses.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory
{
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector track_selector)
    {
        return new SimpleExoPlayer();
    }
}

// Stand-in for ExoPlayer 2 (not served at this API): only the members VideoInterstitial uses.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection implements TrackSelection
{
    public static class Factory implements TrackSelection.Factory
    {
        public Factory(DefaultBandwidthMeter bandwidth_meter)
        {
        }
    }
}

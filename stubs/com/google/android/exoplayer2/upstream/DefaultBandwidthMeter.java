// Stand-in for ExoPlayer 2 (not served at this API): only the members VideoInterstitial uses.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter
{
}

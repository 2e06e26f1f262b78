// Stand-in for ExoPlayer 2 (not served at this API): only the members VideoInterstitial uses. The player reads
// local files through android.media.MediaPlayer, so the factory only keeps the context.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory
{
    final Context context;

    public DefaultDataSourceFactory(Context context, String user_agent)
    {
        this.context = context;
    }

    public Context getContext() { return context; }
}

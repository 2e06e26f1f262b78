// Stand-in for ExoPlayer 2 (not served at this API): only the members VideoInterstitial uses.
package com.google.android.exoplayer2.source;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/** A media file to play: its context and URI. */
public class ExtractorMediaSource
{
    private final Context context;
    private final Uri uri;

    private ExtractorMediaSource(Context context, Uri uri)
    {
        this.context = context;
        this.uri = uri;
    }

    public Context getContext() { return context; }

    public Uri getUri() { return uri; }

    public static class Factory
    {
        private final DefaultDataSourceFactory data_source_factory;

        public Factory(DefaultDataSourceFactory data_source_factory)
        {
            this.data_source_factory = data_source_factory;
        }

        public Factory setExtractorsFactory(DefaultExtractorsFactory extractors_factory) { return this; }

        public ExtractorMediaSource createMediaSource(Uri uri)
        {
            return new ExtractorMediaSource(data_source_factory.getContext(), uri);
        }
    }
}

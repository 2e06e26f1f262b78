// Stand-in for ExoPlayer 2 (not served at this API): only the members VideoInterstitial uses. It plays
// the file through android.media.MediaPlayer and reports READY, ENDED and errors to its listeners.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player
{
    private final MediaPlayer media_player = new MediaPlayer();
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean play_when_ready = false;
    private boolean prepared = false;
    private boolean released = false;
    private float volume = 1.0f;

    SimpleExoPlayer()
    {
        media_player.setOnPreparedListener(player -> {
            prepared = true;
            setPlayWhenReady(play_when_ready);
            for (EventListener listener : listeners)
                listener.onPlayerStateChanged(play_when_ready, STATE_READY);
        });
        media_player.setOnCompletionListener(player -> {
            for (EventListener listener : listeners)
                listener.onPlayerStateChanged(play_when_ready, STATE_ENDED);
        });
        media_player.setOnErrorListener((player, what, extra) -> {
            reportError(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra));
            return true;
        });
    }

    public void addListener(EventListener listener) { listeners.add(listener); }

    public void prepare(ExtractorMediaSource source)
    {
        try
        {
            media_player.setDataSource(source.getContext(), source.getUri());
            media_player.prepareAsync();
        }
        catch (IOException | RuntimeException e)
        {
            reportError(new ExoPlaybackException(e.getMessage()));
        }
    }

    public void setPlayWhenReady(boolean play_when_ready)
    {
        this.play_when_ready = play_when_ready;
        if (!prepared || released)
            return;
        if (play_when_ready)
            media_player.start();
        else if (media_player.isPlaying())
            media_player.pause();
    }

    public long getContentPosition() { return getCurrentPosition(); }

    public long getCurrentPosition() { return prepared && !released ? media_player.getCurrentPosition() : 0; }

    public long getDuration() { return prepared && !released ? media_player.getDuration() : 0; }

    public void seekTo(long position_ms)
    {
        if (prepared && !released)
            media_player.seekTo((int) position_ms);
    }

    public void setVolume(float volume)
    {
        this.volume = volume;
        if (!released)
            media_player.setVolume(volume, volume);
    }

    public float getVolume() { return volume; }

    public synchronized void release()
    {
        if (released)
            return;
        released = true;
        media_player.release();
    }

    private void reportError(ExoPlaybackException error)
    {
        for (EventListener listener : listeners)
            listener.onPlayerError(error);
    }
}

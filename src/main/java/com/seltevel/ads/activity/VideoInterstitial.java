/*
 * Plays a full-screen video ad with ExoPlayer when hardware codecs are flagged as supported, and
 * otherwise shows a static ad image with a countdown. onCreate reads the links, tracking events
 * and video size from the AdModel in the intent, then builds either the player layout or the image
 * layout. A Runnable posted on the handler polls about every 100 ms, sums wall-clock deltas into
 * elapsed_time, updates the progress bar and text, and reveals a close control once
 * allow_to_close_after has passed. If playback lags far behind wall time, the video Runnable
 * switches to the image layout. Lifecycle callbacks save and restore position and volume, and
 * closeAd reports the close once and deletes the cached media files.
 */
package com.seltevel.ads.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.seltevel.R;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.models.AdModel;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.EventDispatcher;

import java.io.File;
import java.util.List;

public class VideoInterstitial extends AdActivityBase {
    /**
     * Number of paused ticks allowed while the app is in the foreground before the ad reports
     * "Failed to resume" and finishes; the image-layout Runnable ticks every 100 ms, so for it the
     * limit is about 15 s.
     */
    private static final int KILL_COUNTER = 150;
    /**
     * Stays null until the first onResume or onPause; both Runnables unbox it, so they rely on a
     * lifecycle callback having set it first.
     */
    private Boolean paused;
    private int current_kill_count;
    private int video_width;
    private int video_height;
    private int duration;
    private int production_app_id;
    /**
     * Tracks whether the footer and install button are slid into view; animateFooter toggles it
     * and showEndScreen checks it.
     */
    private Boolean footer_visible;
    /**
     * Set once the ad may be dismissed; it lets the back button work and stops onResume from
     * seeking the player.
     */
    private Boolean completed;
    private Boolean loader_deinitialized;
    private Boolean closeable;
    /**
     * Volume saved in onPause and restored in onResume; it starts at 1.0 so a resume before any
     * pause plays at full volume.
     */
    private float paused_volume;
    private boolean supports_hardware_codecs;
    private long paused_position;
    /**
     * Milliseconds of unpaused showing time, summed from wall-clock deltas between ticks rather
     * than read from the player position.
     */
    private double elapsed_time;
    private String link_to_video;
    private String link_to_image;
    private Bitmap ad_image;
    private String url_store;
    private String url_web;
    private String referrer;
    private String ad_bundle_id;
    private RelativeLayout root_layout;
    private ImageView btn_close;
    private ImageView btn_close_bg;
    private ImageView btn_close_video;
    private ImageView footer_bar;
    private ImageView btn_install;
    private ImageView loader;
    private ProgressBar progress_bar;
    private TextView progress_text;
    private SimpleExoPlayer player;
    private PlayerView player_view;
    private Handler handler;
    /**
     * Wall-clock time of the last tick; each tick adds the gap since this value to elapsed_time
     * and then moves it forward.
     */
    private long ad_last_update_timestamp;
    /**
     * Set by closeAd; stops the video Runnable from re-posting and makes closeAd run only once.
     */
    private boolean closed = false;
    /**
     * Milliseconds before the ad can be closed; onCreate replaces the default with
     * TutoAds.video_interstitial_duration, and STATE_READY caps it to the video length.
     */
    private long allow_to_close_after = 5000;
    /**
     * Poll loop for the video layout, first posted on STATE_READY; it drives the countdown, the
     * close button and the render-lag check.
     */
    Runnable update_video_ad_progress = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }

            // While paused the timestamp keeps moving so the pause is not counted as elapsed time;
            // once in the foreground, the ad finishes after KILL_COUNTER ticks of 1000 ms (150 s)
            // without resuming. A closed ad stops polling here too.
            if (paused) {
                ad_last_update_timestamp = System.currentTimeMillis();
                if (Data.inForeground(getApplicationContext())) {
                    if (current_kill_count < KILL_COUNTER) {
                        current_kill_count++;
                    } else {
                        EventDispatcher.videoInterstitialError("Failed to resume");
                        finish();
                        return;
                    }
                }
                if (!closed) {
                    handler.postDelayed(update_video_ad_progress, 1000);
                }
                return;
            }

            // These run before elapsed_time is updated below, so they see the value from the
            // previous tick.
            tryShowCloseButton();
            deinitializeLoader();

            double progress_percentage_elapsed = 0;
            if (!paused) {
                // Adds the real gap since the last tick; for example, a tick delayed to 130 ms
                // adds 130, not 100.
                elapsed_time += System.currentTimeMillis() - ad_last_update_timestamp;
            }

            ad_last_update_timestamp = System.currentTimeMillis();

            // While the position is still 0 (nothing played yet), the count is reset so the
            // countdown starts with actual playback.
            if (player.getContentPosition() == 0) {
                elapsed_time = 0;
            }

            // On lag, the player is released and the image layout replaces the video one;
            // returning here ends this loop because nothing re-posts it.
            if (videoHasRenderIssue(elapsed_time, player.getContentPosition())) {
                elapsed_time = 0;
                player.release();
                initRewardedInterstitial();
                return;
            }

            if (elapsed_time > 0) {
                // Scales to 0..1000; with allow_to_close_after 5000 and elapsed 2500 the bar gets
                // 500, and anything past 5000 is capped at 1000.
                progress_percentage_elapsed = (elapsed_time / allow_to_close_after) * 1000.0f;
                progress_percentage_elapsed = (progress_percentage_elapsed >= 1000.0f) ? 1000.0f : progress_percentage_elapsed;
                progress_bar.setProgress((int) progress_percentage_elapsed);
                progress_text.setText(timeLeft(elapsed_time));
            }
            if (!closed) {
                handler.postDelayed(update_video_ad_progress, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
        footer_visible = true;
        completed = false;
        closeable = false;
        loader_deinitialized = false;
        paused_volume = 1.0f;
        elapsed_time = 0;

        // This flag chooses between the video path and the image path for the whole showing.
        supports_hardware_codecs = Data.supports_hardware_codecs;

        // ad_model is a field of AdActivityBase; each value below is read from it once, here.
        ad_model = (AdModel) getIntent().getSerializableExtra("ad_model");

        link_to_video = ad_model.getVideoLink();
        link_to_image = ad_model.getImageLink();
        url_store = ad_model.getClickThroughVideoInterstitialLink();
        url_web = ad_model.getClickThroughAlternativeVideoInterstitialLink();
        duration = ad_model.getVideoDuration();
        allow_to_close_after = TutoAds.video_interstitial_duration;
        event_impression = ad_model.getVastModel().getImpressionVideoInterstitialLink();
        event_open = ad_model.getTracker().getEventLink("open");
        event_close = ad_model.getTracker().getEventLink("close");
        event_error = ad_model.getTracker().getEventLink("base_ad_error");
        event_click = ad_model.getVastModel().getClickVideoInterstitialTrackingLink();
        event_video_start = ad_model.getTracker().getEventLink("start");
        event_video_first_quartile = ad_model.getTracker().getEventLink("firstQuartile");
        event_video_midpoint = ad_model.getTracker().getEventLink("midpoint");
        event_video_third_quartile = ad_model.getTracker().getEventLink("thirdQuartile");
        event_video_completed = ad_model.getTracker().getEventLink("complete");
        event_video_pause = ad_model.getTracker().getEventLink("pause");
        event_video_mute = ad_model.getTracker().getEventLink("mute");
        event_video_fullscreen = ad_model.getTracker().getEventLink("fullscreen");
        video_height = ad_model.getVideoHeight();
        video_width = ad_model.getVideoWidth();
        // Integer.parseInt throws NumberFormatException if the id is not a plain integer.
        production_app_id = Integer.parseInt(ad_model.getVastModel().getProductionAppId());
        referrer = ad_model.getVastModel().getReferrerVideoInterstitial();
        ad_bundle_id = ad_model.getVastModel().getBundleId();

        // The layout must be inflated first, because initPlayer adds the player view to
        // root_layout.
        if (supports_hardware_codecs) {
            initLayout(true);

            initPlayer();

            setContentView(root_layout);

            progress_bar = findViewById(R.id.interstitial_video_default_progress_bar);
            progress_text = findViewById(R.id.interstitial_video_default_progress_text);
            footer_bar = findViewById(R.id.interstitial_video_default_footer_bar);
            btn_install = findViewById(R.id.interstitial_video_default_btn_install);
            btn_close_video = findViewById(R.id.interstitial_video_default_btn_close_wo_b);
            loader = findViewById(R.id.interstitial_video_default_loader);

            // Kept hidden until tryShowCloseButton decides the close delay has passed.
            btn_close_video.setVisibility(View.INVISIBLE);
            progress_bar.setProgress(0);
            progress_text.setText("");
            // Baseline for the first elapsed-time delta.
            ad_last_update_timestamp = System.currentTimeMillis();
            decodeAdImage();
            startObjPulsate(btn_install);
        } else {
            initRewardedInterstitial();
        }
        // Sent on both paths right after the ad is built; the meaning of the codes lives in
        // AdActivityBase.
        trackEvent(1, 2);
        trackEvent(2, 2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initPlayer prepares with playWhenReady false, so playback starts here; player is null on
        // the image path.
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Hides the loading overlay the first time the player reports a position above 0;
     * loader_deinitialized makes it one-shot.
     */
    private void deinitializeLoader() {
        if (loader_deinitialized) {
            return;
        }
        if (loader == null) {
            return;
        }
        if (player == null) {
            return;
        }
        if (player.getContentPosition() <= 0) {
            return;
        }
        loader_deinitialized = true;
        loader.setClickable(false);
        loader.setFocusable(false);
        loader.setVisibility(View.INVISIBLE);
    }

    private void tryShowCloseButton() {
        // The delay must be strictly exceeded: with 5000, elapsed 5000 does not reveal the button
        // but 5001 does; a delay of 0 reveals it at once.
        if ((allow_to_close_after < elapsed_time) || (allow_to_close_after == 0)) {
            // closeable makes the completion event fire only once, even though this runs on every
            // tick and on each STATE_READY.
            if (!closeable) {
                EventDispatcher.videoInterstitialCompleted();
                progress_text.setVisibility(View.INVISIBLE);
                btn_close_video.setVisibility(View.VISIBLE);
                closeable = true;
                completed = true;
            }
        }
    }

    /**
     * Image layout, used when codecs are unsupported or after a render lag; setContentView
     * replaces any player layout.
     */
    private void initRewardedInterstitial() {
        initLayout(false);
        setContentView(root_layout);
        ImageView video_ad_image = findViewById(R.id.interstitial_video_end_screen_default_ad_image);
        btn_close = findViewById(R.id.interstitial_video_end_screen_default_btn_close);
        btn_close_bg = findViewById(R.id.interstitial_video_end_screen_default_btn_close_bg);
        progress_bar = findViewById(R.id.interstitial_video_default_progress_bar);
        progress_text = findViewById(R.id.interstitial_video_default_progress_text);
        btn_install = findViewById(R.id.interstitial_video_end_screen_default_btn_install);
        startObjPulsate(btn_install);

        if ((btn_close == null) || (btn_close_bg == null) || (progress_bar == null) || (progress_text == null)) {
            EventDispatcher.videoInterstitialError("btn_close, btn_close_bg, progress_bar or progress_text is null");
            finish();
            return;
        }

        progress_bar.setProgress(0);
        btn_close.setVisibility(View.INVISIBLE);
        btn_close_bg.setVisibility(View.INVISIBLE);
        // Decodes on the UI thread; a null result from BitmapFactory leaves the image empty.
        video_ad_image.setImageBitmap(BitmapFactory.decodeFile(link_to_image));
        ad_last_update_timestamp = System.currentTimeMillis();
        // Starts the image-layout poll loop.
        handler.post(update_interstitial_ad_progress);
    }

    /**
     * Poll loop for the image layout; it counts pure wall time with no player check and stops
     * re-posting once the close button is shown.
     */
    Runnable update_interstitial_ad_progress = new Runnable() {
        @Override
        public void run() {
            if (paused) {
                ad_last_update_timestamp = System.currentTimeMillis();
                if (Data.inForeground(getApplicationContext())) {
                    if (current_kill_count < KILL_COUNTER) {
                        current_kill_count++;
                    } else {
                        EventDispatcher.videoInterstitialError("Failed to resume");
                        finish();
                        return;
                    }
                }
                // Re-posts every 100 ms while paused, so each KILL_COUNTER tick here is 100 ms
                // rather than 1000 ms.
                handler.postDelayed(update_interstitial_ad_progress, 100);
                return;
            }

            elapsed_time += System.currentTimeMillis() - ad_last_update_timestamp;
            ad_last_update_timestamp = System.currentTimeMillis();
            double progress_percentage_elapsed = (elapsed_time / allow_to_close_after);

            progress_bar.setProgress((int) (progress_percentage_elapsed * 1000.0f));
            // Whole seconds left, rounded up by the extra 1000: with 5000 ms and elapsed 4500 it
            // shows (500 + 1000) / 1000 = 1.
            progress_text.setText(String.valueOf((int) ((allow_to_close_after - elapsed_time + 1000) / 1000)));
            // Once the ratio reaches 1 the loop ends, leaving the close button visible.
            if (progress_percentage_elapsed >= 1) {
                showCloseButton();
            } else {
                handler.postDelayed(update_interstitial_ad_progress, 100);
            }
        }
    };

    /**
     * Picks one of four layouts from the codec flag and Data.isTablet.
     */
    private void initLayout(boolean _supports_hardware_codecs) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Keeps the screen on while the ad shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            if (_supports_hardware_codecs) {
                if (!Data.isTablet(this)) {
                    root_layout = (RelativeLayout) inflater.inflate(R.layout.activity_interstitial_video_phone_default, null);
                } else {
                    root_layout = (RelativeLayout) inflater.inflate(R.layout.activity_interstitial_video_tablet_default, null);
                }
            } else {
                if (!Data.isTablet(this)) {
                    root_layout = (RelativeLayout) inflater.inflate(R.layout.activity_interstitial_video_phone_no_codecs_default, null);
                } else {
                    root_layout = (RelativeLayout) inflater.inflate(R.layout.activity_interstitial_video_tablet_no_codecs_default, null);
                }
            }
        } catch (OutOfMemoryError e) {
            EventDispatcher.videoError("initLayout: Out Of Memory Exception");
            finish();
        }
    }

    /**
     * Builds a SimpleExoPlayer with an adaptive track selector and a controller-less PlayerView
     * that plays link_to_video through an extractor source.
     */
    private void initPlayer() {
        DefaultBandwidthMeter bandwidth_meter = new DefaultBandwidthMeter();
        TrackSelection.Factory video_factory = new AdaptiveTrackSelection.Factory(bandwidth_meter);
        DefaultTrackSelector track_selector = new DefaultTrackSelector(video_factory);
        player = ExoPlayerFactory.newSimpleInstance(this, track_selector);
        player_view = new PlayerView(this);
        recalculateVideoFrame(player_view);
        player_view.setUseController(false);
        player_view.setPlayer(player);
        // Index 0 puts the video under the views from the inflated layout, so the overlay, footer
        // and close button draw above it.
        root_layout.addView(player_view, 0);

        String user_agent = Util.getUserAgent(this, "PlayerInfo");
        DefaultDataSourceFactory data_source_factory = new DefaultDataSourceFactory(this, user_agent);
        ExtractorMediaSource source = new ExtractorMediaSource.Factory(data_source_factory).
                setExtractorsFactory(new DefaultExtractorsFactory()).
                createMediaSource(Uri.parse(link_to_video));
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                // The end screen replaces the player layout when the video finishes.
                if (playbackState == Player.STATE_ENDED) {
                    showEndScreen();
                }
                if (playbackState == Player.STATE_READY) {
                    handler.post(update_video_ad_progress);
                    // Caps the close delay at the video length; for example, a 5000 ms delay with
                    // a 3000 ms video becomes 3000.
                    if (allow_to_close_after > player.getDuration()) {
                        allow_to_close_after = player.getDuration();
                    }
                    // The cast applies before the division, so 4500 ms shows "4".
                    progress_text.setText(String.valueOf((int) allow_to_close_after / 1000));
                    tryShowCloseButton();
                    deinitializeLoader();
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

                // Any playback error ends the ad.
                EventDispatcher.videoInterstitialError("Player error");
                finish();
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });

        // prepare starts loading the source; play waits for onStart.
        player.prepare(source);
        player.setPlayWhenReady(false);
    }

    /**
     * Sizes the player view to keep the video aspect ratio on the current real display size,
     * centred in the parent.
     */
    private void recalculateVideoFrame(PlayerView _video_frame) {
        if (video_height < 0 || (video_width < 0)) {
            return;
        }
        Point screen_size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(screen_size);

        // Example on a 1080x1920 screen with a 1920x1080 video: the aspect is about 1.78, the
        // width-scaled frame is 1080x607 and the height-scaled frame is 3413x1920.
        double video_aspect = (double) video_width / video_height;
        Point landscape_frame_scales_video = new Point(screen_size.x, (int) (screen_size.x / video_aspect));
        Point portrait_frame_scales_video = new Point((int) (screen_size.y * video_aspect), screen_size.y);

        Point frame_size = frameSelector(screen_size, landscape_frame_scales_video, portrait_frame_scales_video);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.width = frame_size.x;
        params.height = frame_size.y;
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        _video_frame.setLayoutParams(params);
    }

    /**
     * Picks the candidate with less overflow; ties go to the height-scaled frame. In the 1080x1920
     * example, 0 beats -2333, so the width-scaled frame wins.
     */
    private Point frameSelector(Point _screen_size, Point _scaled_to_width, Point _scaled_to_height) {
        if (frameFitScore(_screen_size, _scaled_to_width) > frameFitScore(_screen_size, _scaled_to_height)) {
            return _scaled_to_width;
        }
        return _scaled_to_height;
    }

    /**
     * Returns 0 when the frame fits and otherwise the negative sum of how far it overflows each
     * axis; for 3413x1920 on 1080x1920 that is 1080 - 3413 = -2333.
     */
    private int frameFitScore(Point _screen_size, Point _frame_size) {
        int result = 0;
        if (_screen_size.x < _frame_size.x) {
            result += _screen_size.x - _frame_size.x;
        }
        if (_screen_size.y < _frame_size.y) {
            result += _screen_size.y - _frame_size.y;
        }
        return result;
    }

    /**
     * Reports lag after 5 s of wall time when the player position is under 35% of it; for example,
     * elapsed 6000 gives a threshold of 2100 ms, so position 2000 counts as lag.
     */
    private boolean videoHasRenderIssue(double _elapsed_time, long _player_position) {
        if (paused) {
            return false;
        }
        if (_elapsed_time > 5000) {
            if (_elapsed_time * 0.35 > _player_position) {
                // Stores false under the "supports_hardware_codecs" key through Data.setKeyValue
                // before the switch to the image layout.
                Data.setKeyValue(getBaseContext(), "supports_hardware_codecs", false);
                return true;
            }
        }
        return false;
    }

    /**
     * Used only by the image layout, whose btn_close views are found in initRewardedInterstitial.
     */
    private void showCloseButton() {
        EventDispatcher.videoInterstitialCompleted();
        completed = true;
        progress_bar.setVisibility(View.INVISIBLE);
        progress_text.setVisibility(View.INVISIBLE);
        btn_close.setVisibility(View.VISIBLE);
        btn_close_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on STATE_ENDED and swaps in the phone or tablet end-screen layout.
     */
    private void showEndScreen() {
        if (footer_visible) {
            pulseInAnimation(btn_install, 0, 100);
        }
        completed = true;
        if (!Data.isTablet(this)) {
            setContentView(R.layout.activity_interstitial_video_phone_end_screen_default);
        } else {
            setContentView(R.layout.activity_interstitial_video_tablet_end_screen_default);
        }
        ImageView video_ad_image = findViewById(R.id.interstitial_video_end_screen_default_ad_image);
        // The field now points at the end-screen button, which startObjPulsate recognises by id.
        btn_install = findViewById(R.id.interstitial_video_end_screen_default_btn_install);
        startObjPulsate(btn_install);
        // Uses the bitmap decoded in the background if it is ready; otherwise it decodes the file
        // now on the UI thread.
        if (ad_image != null) {
            video_ad_image.setImageBitmap(ad_image);
        } else {
            video_ad_image.setImageBitmap(BitmapFactory.decodeFile(link_to_image));
        }
    }

    /**
     * Decodes the ad image off the UI thread for the end screen; an OutOfMemoryError leaves
     * ad_image null, so showEndScreen decodes it again.
     */
    private void decodeAdImage() {
        Thread image_decoder_thread = new Thread(new Runnable() {
            public void run() {
                try {
                    ad_image = BitmapFactory.decodeFile(link_to_image);
                } catch (OutOfMemoryError x) {
                }
            }
        });
        image_decoder_thread.setPriority(Thread.NORM_PRIORITY);
        image_decoder_thread.start();
    }

    private String timeLeft(double _elapsed_time) {
        // Integer division truncates toward zero: with 5000, elapsed 4200 gives 0 + 1 = 1, 5200
        // gives 0 + 1 = 1, and 6500 gives -1 + 1 = 0; negatives clamp to 0.
        int seconds_left = (int) ((allow_to_close_after - _elapsed_time) / 1000) + 1;
        return String.valueOf(seconds_left <= 0 ? 0 : seconds_left);
    }

    /**
     * Dispatches by view id, so one handler serves the playback, image and end-screen layouts.
     */
    public void onClick(View _view) {
        int view_id = _view.getId();
        // A tap on the video toggles the footer.
        if (view_id == R.id.interstitial_video_default_player_overlay) {
            animateFooter();
        } else if (view_id == R.id.interstitial_video_default_btn_install
                || view_id == R.id.interstitial_video_end_screen_default_btn_install
                || view_id == R.id.interstitial_video_end_screen_default_ad_image) {
            openStore();
        } else if (view_id == R.id.interstitial_video_end_screen_default_btn_close_bg
                || view_id == R.id.interstitial_video_end_screen_default_btn_close) {
            closeAd();
            finish();
        } else if (view_id == R.id.interstitial_video_default_progress_bar_bg
                || view_id == R.id.interstitial_video_default_btn_close_wo_b) {
            // During playback these close views do nothing until the close delay has passed or the
            // ad is completed.
            if (completed || closeable) {
                closeAd();
                finish();
            }
        }
    }

    /**
     * Slides the footer and install button down by the footer's measured height, or back up.
     */
    private void animateFooter() {
        if ((footer_bar == null) || (btn_install == null)) {
            return;
        }

        int offset = footer_bar.getMeasuredHeight();

        if (footer_visible) {
            footer_visible = false;
            slideVerticalAnimation(footer_bar, 0, offset, 250, false);
            slideVerticalAnimation(btn_install, 0, offset, 250, false);
        } else {
            footer_visible = true;
            slideVerticalAnimation(footer_bar, offset, 0, 250, false);
            // Only the slide back into view restarts the install-button pulse when it ends.
            slideVerticalAnimation(btn_install, offset, 0, 250, true);
        }
        // View animations move only the drawing, so clickability is switched to stop taps on the
        // hidden footer where it used to be.
        footer_bar.setClickable(footer_visible);
        btn_install.setClickable(footer_visible);
    }

    private void openStore() {
        // The click is recorded before either URL is tried, so it is stored even if nothing opens.
        TutoAdsPrefsManager.setAdClick(getBaseContext(), ad_bundle_id, referrer, production_app_id);
        try {
            if (url_store != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_store));
                if (isCallable(intent)) {
                    EventDispatcher.videoInterstitialClicked();
                    trackEvent(5, 2);
                    startActivity(intent);
                    return;
                }
            }
            // Reaching here means the store URL was null or nothing resolves it; throwing routes
            // to the web-URL branch, which startActivity can also reach by throwing.
            throw new ActivityNotFoundException();
        } catch (ActivityNotFoundException anfe) {
            // If the web URL is null or does not resolve either, nothing opens and no click event
            // is sent.
            if (url_web != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_web));
                if (isCallable(intent)) {
                    EventDispatcher.videoInterstitialClicked();
                    trackEvent(5, 2);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * True when at least one activity can handle the intent with MATCH_DEFAULT_ONLY.
     */
    private boolean isCallable(Intent intent) {
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Translates the view vertically by absolute pixel offsets; fillAfter keeps it at the end
     * position, and it can start a pulse when the slide ends.
     */
    public void slideVerticalAnimation(final View _view, final int _from_y, final int _to_y, final int _duration, final boolean _anim_after_end) {
        if (_view == null) {
            return;
        }

        TranslateAnimation slideAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, _from_y, Animation.ABSOLUTE, _to_y);
        slideAnimation.setDuration(_duration);
        slideAnimation.setFillAfter(true);
        slideAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (_anim_after_end) {
                    startObjPulsate(_view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        _view.startAnimation(slideAnimation);
    }

    public void pulsateAnimation(final View _view, final float _intensity, final int _duration) {
        pulseInAnimation(_view, _intensity, _duration);
    }

    /**
     * Scales the view up around its centre by 1 + intensity; the end listener starts
     * pulseOutAnimation, and the two call each other until another animation replaces them on the
     * view.
     */
    public void pulseInAnimation(final View _view, final float _intensity, final int _duration) {
        if (_view == null) {
            return;
        }

        ScaleAnimation scale_up = new ScaleAnimation(1.0f, 1.0f + _intensity, 1.0f, 1.0f + _intensity, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale_up.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                pulseOutAnimation(_view, _intensity, _duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        scale_up.setDuration(_duration);
        scale_up.setFillAfter(true);

        _view.startAnimation(scale_up);
    }

    /**
     * Mirror of pulseInAnimation; with 0.05 and 500 ms one full pulse is 1.00 to 1.05 and back in
     * 1 s.
     */
    public void pulseOutAnimation(final View _view, final float _intensity, final int _duration) {
        if (_view == null) {
            return;
        }

        ScaleAnimation scale_down = new ScaleAnimation(1.0f + _intensity, 1.0f, 1.0f + _intensity, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale_down.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                pulseInAnimation(_view, _intensity, _duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        scale_down.setDuration(_duration);
        scale_down.setFillAfter(true);

        _view.startAnimation(scale_down);
    }

    /**
     * The argument's id only selects whether to pulse; the pulse itself always runs on the
     * btn_install field.
     */
    private void startObjPulsate(View _view) {
        int view_id = _view.getId();
        if (view_id == R.id.interstitial_video_default_btn_install) {
            pulsateAnimation(btn_install, 0.05f, 500);
        } else if (view_id == R.id.interstitial_video_end_screen_default_btn_install) {
            pulsateAnimation(btn_install, 0.05f, 500);
        }
    }

    /**
     * Recomputes the video frame for the new display size in either orientation; the image path
     * has no player view and returns.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (player_view == null) {
                return;
            }
            recalculateVideoFrame(player_view);
            root_layout.invalidate();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (player_view == null) {
                return;
            }
            recalculateVideoFrame(player_view);
            root_layout.invalidate();
        }
    }

    /**
     * The player is released here as well as in closeAd, both on the UI thread; a second release
     * does nothing.
     */
    @Override
    public void finish() {
        // Marking completed here stops a later onResume from seeking a released player.
        completed = true;
        try {
            if (player != null) {
                player.release();
            }
        } catch (NullPointerException npe) {
        }

        super.finish();
    }

    @Override
    public void onResume() {
        // The kill counter restarts on each resume, so only a continuous pause reaches the limit.
        current_kill_count = 0;
        super.onResume();
        // Re-applied on each resume because the system can clear immersive mode while the activity
        // is paused.
        hideUI();
        paused = false;
        if (supports_hardware_codecs && (player != null) && (!completed)) {
            // Playback is not stopped in onPause, so seeking back to the saved position undoes
            // what played while muted.
            player.seekTo(paused_position);
            player.setVolume(paused_volume);
        }
    }

    @Override
    public void onPause() {
        // Muting instead of pausing lets the player keep running in the background; the position
        // is saved for onResume.
        paused = true;
        current_kill_count = 0;
        if (supports_hardware_codecs && (player != null)) {
            paused_position = player.getCurrentPosition();
            paused_volume = player.getVolume();
            player.setVolume(0.0f);
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // closeAd guards itself with closed, so reaching it again here after a close button or
        // back press has no effect.
        closeAd();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the ad is completed.
        if (completed) {
            closeAd();
            super.onBackPressed();
        }
    }

    private void hideUI() {
        // Immersive sticky full screen: the system bars hide and come back only briefly on a
        // swipe.
        int ui_flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(ui_flags);
    }

    /**
     * Reports the close, sends tracking event 3 and starts file deletion; later calls return at
     * once because of closed.
     */
    private void closeAd() {
        if (closed) {
            return;
        }
        closed = true;
        EventDispatcher.videoInterstitialClosed();
        trackEvent(3, 2);
        // Clears the layout background while the activity closes.
        root_layout.setBackgroundColor(Color.TRANSPARENT);

        // The player is released here on the UI thread, like in finish; deletion of the cached
        // image and video files runs off the UI thread, so the files are removed after each showing.
        try {
            if (player != null) {
                player.release();
            }
        } catch (Exception e) {
        }
        Thread clean_up_thread = new Thread(new Runnable() {
            public void run() {
                // File.delete returns false on failure, and that result is ignored.
                File image_to_delete = new File(link_to_image);
                image_to_delete.delete();
                File video_to_delete = new File(link_to_video);
                video_to_delete.delete();
            }
        });
        clean_up_thread.setPriority(Thread.NORM_PRIORITY);
        clean_up_thread.start();
    }
}

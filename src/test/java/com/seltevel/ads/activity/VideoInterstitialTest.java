package com.seltevel.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltevel.Host;
import com.seltevel.R;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.models.AdModel;
import com.seltevel.tools.unity.UnityBridge;
import com.seltevel.tools.utils.Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoInterstitialTest
{
    private Application app;
    private Host.Tracking tracking;
    private Host.Unity unity;
    private ShadowMediaPlayer player;

    @Before
    public void setUp() throws Exception
    {
        app = Host.startApp();
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        tracking = new Host.Tracking();
        UnityBridge.setEventObjectName("NativeEvents");
        unity = new Host.Unity();
        TutoAds.video_interstitial_duration = 1000;
        Data.supports_hardware_codecs = true;
    }

    @After
    public void tearDown()
    {
        unity.close();
        tracking.close();
    }

    @Test
    public void theVideoPlaysBehindACloseGateAndEndsOnTheEndScreen() throws Exception
    {
        TutoAds.video_interstitial_duration = 2000;
        ActivityController<VideoInterstitial> controller = start(new ShadowMediaPlayer.MediaInfo(3000, 0));
        VideoInterstitial activity = controller.get();
        assertEquals(List.of("/open", "/video_impression"), tracking.take(2));
        Host.runFor(50);
        TextView countdown = activity.findViewById(R.id.interstitial_video_default_progress_text);
        assertEquals("2", countdown.getText().toString());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        View close = activity.findViewById(R.id.interstitial_video_default_btn_close_wo_b);
        ProgressBar progress = activity.findViewById(R.id.interstitial_video_default_progress_bar);
        Host.liveFor(500);
        assertEquals(View.INVISIBLE, close.getVisibility());
        assertTrue(progress.getProgress() > 0);
        controller.pause();
        assertEquals(0f, player.getLeftVolume(), 0);
        controller.resume();
        assertEquals(1f, player.getLeftVolume(), 0);
        for (int i = 0; i < 30 && close.getVisibility() != View.VISIBLE; i++)
            Host.liveFor(100);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertNotNull(unity.await("videoInterstitialCompleted"));

        Host.runFor(3000);
        activity.findViewById(R.id.interstitial_video_end_screen_default_btn_close).performClick();
        assertTrue(activity.isFinishing());
        assertNotNull(unity.await("videoInterstitialClosed"));
        assertEquals("/close", tracking.next());
    }

    @Test
    public void withoutCodecsTheImageCountsDownToTheCloseButtons() throws Exception
    {
        Data.supports_hardware_codecs = false;
        VideoInterstitial activity = start(null).get();
        ImageView image = activity.findViewById(R.id.interstitial_video_end_screen_default_ad_image);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        View close = activity.findViewById(R.id.interstitial_video_end_screen_default_btn_close);
        assertEquals(View.INVISIBLE, close.getVisibility());
        for (int i = 0; i < 20 && close.getVisibility() != View.VISIBLE; i++)
            Host.liveFor(100);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.interstitial_video_end_screen_default_btn_close_bg).getVisibility());

        Host.installViewerFor(Host.STORE_LINK);
        image.performClick();
        assertNotNull(unity.await("videoInterstitialClicked"));
        assertTrue(tracking.take(3).contains("/video_click"));
    }

    @Test
    public void aStalledVideoFallsBackToTheImageAndRemembersIt() throws Exception
    {
        ShadowMediaPlayer.MediaInfo stalling = new ShadowMediaPlayer.MediaInfo(60000, 0);
        stalling.scheduleBufferUnderrunAtOffset(100, 60000);
        VideoInterstitial activity = start(stalling).get();
        for (int i = 0; i < 80 && activity.findViewById(R.id.interstitial_video_end_screen_default_btn_close) == null; i++)
            Host.liveFor(100);
        assertNotNull(activity.findViewById(R.id.interstitial_video_end_screen_default_btn_close));
        assertFalse(Data.getBooleanValue(app, "supports_hardware_codecs", true));
    }

    @Test
    public void theWebLinkIsOpenedWhenNoAppOpensTheStoreLink() throws Exception
    {
        Data.supports_hardware_codecs = false;
        VideoInterstitial activity = start(null).get();
        Host.installViewerFor(Host.WEB_LINK);
        activity.findViewById(R.id.interstitial_video_end_screen_default_ad_image).performClick();
        assertEquals(Uri.parse(Host.WEB_LINK), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void aVideoClosedAndPausedStopsItsUpdates() throws Exception
    {
        ActivityController<VideoInterstitial> controller = start(new ShadowMediaPlayer.MediaInfo(3000, 0));
        View close = controller.get().findViewById(R.id.interstitial_video_default_btn_close_wo_b);
        for (int i = 0; i < 30 && close.getVisibility() != View.VISIBLE; i++)
            Host.liveFor(100);
        close.performClick();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        assertFalse(unity.printed().contains("videoInterstitialError"));
    }

    /** Starts the screen on a fresh ad; the device plays its video as the media info says. */
    private ActivityController<VideoInterstitial> start(ShadowMediaPlayer.MediaInfo video) throws Exception
    {
        AdModel ad = Host.ad(tracking, app.getCacheDir(), 3000);
        if (video != null)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(ad.getVideoLink())), video);
        Intent intent = new Intent(app, VideoInterstitial.class).putExtra("ad_model", ad);
        return Robolectric.buildActivity(VideoInterstitial.class, intent).setup();
    }
}

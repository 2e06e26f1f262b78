package com.seltevel.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.seltevel.Host;
import com.seltevel.R;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.tools.unity.UnityBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanelTest
{
    private Application app;
    private Activity game;
    private Host.Tracking tracking;
    private Host.Unity unity;

    @Before
    public void setUp() throws Exception
    {
        app = Host.startApp();
        forgetPanelAd();
        ShadowChoreographer.setPaused(true);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        tracking = new Host.Tracking();
        UnityBridge.setEventObjectName("NativeEvents");
        unity = new Host.Unity();
    }

    @After
    public void tearDown()
    {
        unity.close();
        tracking.close();
    }

    @Test
    public void aPanelWithoutAdAsksForOneAndShowsItOnceItIsCached() throws Exception
    {
        Panel.ShowAd(game, app, false);
        assertEquals("Panel not loaded", unity.await("panelError").getString("data"));
        assertEquals(Integer.valueOf(3), AdLoader.getRequestedAdTypes().get(0));
        assertNull(game.findViewById(R.id.panel_background));

        AdLoader.cacheAd(3, Host.ad(tracking, app.getCacheDir(), 0));
        Host.runFor(600);
        assertNotNull(game.findViewById(R.id.panel_background));
        assertNotNull(unity.await("panelShow"));
        assertEquals(List.of("/base_ad_impression", "/custom_impression"), tracking.take(2));

        int children = content().getChildCount();
        Panel.ShowAd(game, app, false);
        assertEquals(children, content().getChildCount());

        Panel.HideAd(game, app, false);
        assertNull(game.findViewById(R.id.panel_background));
        assertEquals(children - 1, content().getChildCount());
    }

    @Test
    public void anAnimatedPanelSlidesInAndOut() throws Exception
    {
        AdLoader.cacheAd(3, Host.ad(tracking, app.getCacheDir(), 0));
        Panel.ShowAd(game, app, true);
        assertNotNull(game.findViewById(R.id.panel_background));
        Host.runFor(2000);
        Panel.HideAd(game, app, true);
        assertNotNull(game.findViewById(R.id.panel_background));
        Host.runFor(1200);
        assertNull(game.findViewById(R.id.panel_background));
    }

    @Test
    public void aPanelClickOpensTheStoreAndSendsTheClickLinks() throws Exception
    {
        AdLoader.cacheAd(3, Host.ad(tracking, app.getCacheDir(), 0));
        Panel.ShowAd(game, app, false);
        tracking.take(2);
        Host.installViewerFor(Host.STORE_LINK);
        game.findViewById(R.id.panel_click_area).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(Host.STORE_LINK), store.getData());
        assertEquals(List.of("/base_ad_click", "/custom_click"), tracking.take(2));
        assertNotNull(unity.await("panelClick"));
        Panel.HideAd(game, app, false);
    }

    @Test
    public void aPanelClickOpensTheWebLinkWhenNoAppOpensTheStoreLink() throws Exception
    {
        AdLoader.cacheAd(3, Host.ad(tracking, app.getCacheDir(), 0));
        Panel.ShowAd(game, app, false);
        Host.installViewerFor(Host.WEB_LINK);
        game.findViewById(R.id.panel_click_area).performClick();
        assertEquals(Uri.parse(Host.WEB_LINK), shadowOf(app).getNextStartedActivity().getData());
        Panel.HideAd(game, app, false);
    }

    @Test
    public void aNewlyCachedAdReplacesTheOneShownBefore() throws Exception
    {
        AdLoader.cacheAd(3, Host.ad(tracking, app.getCacheDir(), 0));
        Panel.ShowAd(game, app, false);
        Panel.HideAd(game, app, false);
        try (Host.Tracking next = new Host.Tracking())
        {
            AdLoader.cacheAd(3, Host.ad(next, app.getCacheDir(), 0));
            Panel.ShowAd(game, app, false);
            assertEquals(List.of("/base_ad_impression", "/custom_impression"), next.take(2));
        }
        Panel.HideAd(game, app, false);
    }

    @Test
    public void aDestroyedGameNoLongerWaitsForAnAd() throws Exception
    {
        ActivityController<Activity> closing = Robolectric.buildActivity(Activity.class).setup();
        Panel.ShowAd(closing.get(), app, false);
        closing.pause().stop().destroy();
        AdLoader.cacheAd(3, Host.ad(tracking, app.getCacheDir(), 0));
        Host.runFor(600);
        assertNotNull(AdLoader.getAdModel(3));
        assertFalse(unity.printed().contains("panelShow"));
    }

    /** Panel keeps its ad for the life of the process; each test starts as a new process. */
    private static void forgetPanelAd() throws ReflectiveOperationException
    {
        Field ad = Panel.class.getDeclaredField("ad_model");
        ad.setAccessible(true);
        ad.set(null, null);
    }

    private ViewGroup content()
    {
        return game.findViewById(android.R.id.content);
    }
}

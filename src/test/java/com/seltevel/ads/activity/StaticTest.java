package com.seltevel.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.seltevel.Host;
import com.seltevel.R;
import com.seltevel.tools.unity.UnityBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StaticTest
{
    private Application app;
    private Host.Tracking tracking;
    private Host.Unity unity;
    private ActivityController<Static> controller;

    @Before
    public void setUp() throws Exception
    {
        app = Host.startApp();
        // The install button pulses without end: frames run only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        tracking = new Host.Tracking();
        UnityBridge.setEventObjectName("NativeEvents");
        unity = new Host.Unity();
        Intent intent = new Intent(app, Static.class).putExtra("ad_model", Host.ad(tracking, app.getCacheDir(), 0));
        controller = Robolectric.buildActivity(Static.class, intent).setup();
    }

    @After
    public void tearDown()
    {
        unity.close();
        tracking.close();
    }

    @Test
    public void showsTheAdTracksItOnceAndOpensTheStoreOnClick() throws Exception
    {
        Static activity = controller.get();
        ImageView image = activity.findViewById(R.id.interstitial_default_ad_image);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertNotNull(activity.findViewById(R.id.interstitial_default_btn_install).getAnimation());
        assertEquals(List.of("/base_ad_impression", "/open"), tracking.take(2));

        Host.installViewerFor(Host.STORE_LINK);
        image.performClick();
        assertEquals(Uri.parse(Host.STORE_LINK), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals("/base_ad_click", tracking.next());
        assertNotNull(unity.await("staticClicked"));
        try (Cursor click = app.getContentResolver().query(Uri.parse("content://com.seltevel.SelteVelProvider/tutoAdsClicks"),
                null, "bundle_id = ? AND referrer = ? AND production_app_id = 12", new String[]{"com.example.game", "utm_source=static"}, null))
        {
            assertEquals(1, click.getCount());
        }
        assertNull(tracking.next(300));
    }

    @Test
    public void closeIsSentOnceAcrossButtonBackAndDestroy() throws Exception
    {
        tracking.take(2);
        controller.get().findViewById(R.id.interstitial_default_btn_close).performClick();
        assertTrue(controller.get().isFinishing());
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertEquals("/close", tracking.next());
        assertNull(tracking.next(500));
        assertEquals(1, unity.printed().split("staticClosed", -1).length - 1);
    }

    @Test
    public void theWebLinkIsOpenedWhenTheStoreLinkHasNoActivity() throws Exception
    {
        Host.installViewerFor(Host.STORE_LINK);
        Host.installViewerFor(Host.WEB_LINK);
        Intent intent = new Intent(app, StoreCannotStart.class).putExtra("ad_model", Host.ad(tracking, app.getCacheDir(), 0));
        StoreCannotStart activity = Robolectric.buildActivity(StoreCannotStart.class, intent).setup().get();
        activity.findViewById(R.id.interstitial_default_btn_install).performClick();
        assertEquals(Uri.parse(Host.WEB_LINK), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void theWebLinkIsOpenedWhenNoAppOpensTheStoreLink() throws Exception
    {
        Host.installViewerFor(Host.WEB_LINK);
        controller.get().findViewById(R.id.interstitial_default_btn_install).performClick();
        assertEquals(Uri.parse(Host.WEB_LINK), shadowOf(controller.get()).getNextStartedActivity().getData());
    }

    /** A device whose store app is listed but cannot be started. */
    public static class StoreCannotStart extends Static
    {
        @Override
        public void startActivity(Intent intent)
        {
            if (Host.STORE_LINK.equals(intent.getDataString()))
                throw new ActivityNotFoundException(Host.STORE_LINK);
            super.startActivity(intent);
        }
    }
}

package com.seltevel.tools.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.seltevel.Host;
import com.seltevel.events.InstallTracker;
import com.seltevel.tools.providers.SelteVelContentProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest
{
    private Application app;
    private Host.Unity unity;

    @Before
    public void setUp()
    {
        app = Host.startApp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityBridge.init(activity, app);
        UnityBridge.setDebugMode(true);
        UnityBridge.setEventObjectName("NativeEvents");
        unity = new Host.Unity();
    }

    @After
    public void tearDown()
    {
        unity.close();
    }

    @Test
    public void valuesAreStoredReplacedAndRemoved()
    {
        UnityBridge.setValue("coins", "10");
        assertEquals("10", UnityBridge.getValue("coins", "none"));
        UnityBridge.setValue("coins", "12");
        assertEquals("12", UnityBridge.getValue("coins", "none"));
        UnityBridge.removeValue("coins");
        assertEquals("none", UnityBridge.getValue("coins", "none"));
    }

    @Test
    public void asyncValuesReachUnityAsEvents() throws Exception
    {
        UnityBridge.setValueAsync("gems", "5");
        UnityBridge.getValueAsync("gems", "0");
        JSONObject data = new JSONObject(unity.await("receivedValue").getString("data"));
        assertEquals("gems", data.getString("key"));
        assertEquals("5", data.getString("value"));
        assertEquals("5", UnityBridge.getValue("gems", "0"));

        unity.close();
        unity = new Host.Unity();
        UnityBridge.removeValueAsync("gems");
        UnityBridge.getValueAsync("gems", "0");
        assertEquals("0", new JSONObject(unity.await("receivedValue").getString("data")).getString("value"));
    }

    @Test
    public void containsDataInPackageAsksThatPackagesProvider()
    {
        assertFalse(UnityBridge.containsDataInPackage("com.seltevel"));
        UnityBridge.setValue("coins", "10");
        assertTrue(UnityBridge.containsDataInPackage("com.seltevel"));
        assertFalse(UnityBridge.containsDataInPackage("com.example.other"));
    }

    @Test
    public void deviceIdReachesUnity() throws Exception
    {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        UnityBridge.requestDeviceId();
        assertEquals("device-42", unity.await("receivedDeviceId").getString("data"));
    }

    @Test
    public void anEmptyEventObjectNameSendsNothing() throws Exception
    {
        UnityBridge.setEventObjectName("");
        UnityBridge.requestDeviceId();
        assertEquals("", unity.printed());
    }

    @Test
    public void installReferrerReachesUnityWhenThePlayStoreAnswers() throws Exception
    {
        UnityBridge.requestInstallReferer();
        assertTrue(unity.await("receivedInstallReferer").isNull("data"));

        unity.close();
        unity = new Host.Unity();
        Host.installPlayStore("utm_source=carousel", 1000, 2000);
        UnityBridge.requestInstallReferer();
        assertEquals("utm_source=carousel", unity.await("receivedInstallReferer").getString("data"));
    }

    @Test
    public void googlePlayLicenceIsRefusedUnderEitherPolicy() throws Exception
    {
        UnityBridge.requestGooglePlayDRM("public-key", "salt", 0);
        assertEquals("dontAllow:561", unity.await("receivedGooglePlayDRM").getString("data"));
        unity.close();
        unity = new Host.Unity();
        UnityBridge.requestGooglePlayDRM("public-key", "salt", 1);
        assertEquals("dontAllow:561", unity.await("receivedGooglePlayDRM").getString("data"));
    }

    @Test
    public void subscriptionClickIsRecordedUnderItsOwnUri()
    {
        UnityBridge.trackSubscriptionClick("club.monthly", "https://store.example/club");
        List<ShadowContentResolver.NotifiedUri> notified = shadowOf(app.getContentResolver()).getNotifiedUris();
        Uri uri = notified.get(notified.size() - 1).uri;
        assertEquals("subscriptionClicks", uri.getPathSegments().get(0));
        try (Cursor cursor = app.getContentResolver().query(uri.buildUpon().path("subscriptionClicks").build(),
                null, "bundle_id = ?", new String[]{"club.monthly"}, null))
        {
            assertTrue(cursor.moveToFirst());
            assertEquals("https://store.example/club", cursor.getString(cursor.getColumnIndexOrThrow(
                    SelteVelContentProvider.TABLE_SUBSCRIPTION_CLICKS_ROW_REFERRER)));
        }
    }

    @Test
    public void subscriptionInstallCallsTheTrackingUrlWithItsSource() throws Exception
    {
        try (Host.Tracking tracking = new Host.Tracking())
        {
            InstallTracker.setTrackingUrl(tracking.url("/v3/install?"));
            UnityBridge.setProductionAppId("77");
            UnityBridge.setPlatformName("amazon");
            UnityBridge.trackSubscriptionInstall("club.monthly");
            String request = tracking.next();
            assertNotNull(request);
            assertTrue(request, request.startsWith("/v3/install?id=com.seltevel&subscription_id=club.monthly"));
            assertTrue(request, request.contains("&production_app_id=77&platform=amazon&utm_source=TutoClub_Carousel"));
        }
    }

    @Test
    public void totalMemoryIsGivenInMegabytes()
    {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 3L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        assertEquals(3072, UnityBridge.getTotalAvailableMemory());
        assertTrue(UnityBridge.getCurrentlyUsedMemory() >= 0);
    }

    @Test
    public void aStalledMainThreadReachesUnityAsAnAnr() throws Exception
    {
        UnityBridge.initAnrWatchdog(100);
        try
        {
            Thread.sleep(1000);
            assertTrue(unity.await("anrDetected").getString("data").contains("100 ms"));
        }
        finally
        {
            // The watchdog runs for the life of the app: stop it before the next test's setup stalls
            for (Thread thread : Thread.getAllStackTraces().keySet())
                if (thread.getName().equals("|ANR-WatchDog|"))
                    thread.interrupt();
        }
    }
}

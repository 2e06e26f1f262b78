package com.seltevel.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.seltevel.Host;
import com.seltevel.ads.TutoAds;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.tools.utils.DataStructures.tracking.Referrer;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.InstalledAppsUtils;
import com.seltevel.tools.utils.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallTrackerTest
{
    private Application app;
    private Host.Tracking tracking;

    @Before
    public void setUp() throws Exception
    {
        app = Host.startApp();
        Logger.print_debug_logs = true;
        tracking = new Host.Tracking();
        InstallTracker.setTrackingUrl(tracking.url("/v3/install?"));
        Data.setProductionID("77");
    }

    @After
    public void tearDown()
    {
        tracking.close();
    }

    @Test
    public void tutoAdsInitTracksThePlayInstallOnce() throws Exception
    {
        Host.installPlayStore("utm_source=panel&utm_campaign=42", 1000, 2000);
        TutoAds.init(app);
        assertTrue(TutoAds.initialized);
        String request = tracking.next();
        assertNotNull(request);
        assertTrue(request, request.startsWith("/v3/install?id=com.seltevel&production_app_id=77&platform="));
        assertTrue(request, request.contains("&app_version=1.0&ad_click_timestamp=1000&install_start_timestamp=2000"
                + "&instant_experience_launched=0&ref=utm_source%3Dpanel%26utm_campaign%3D42"));

        InstallTracker.trackAndroid(app);
        assertNull(tracking.next(1000));
    }

    @Test
    public void amazonTracksOnlyAClickWithinSeventyTwoHours() throws Exception
    {
        ShadowBuild.setManufacturer("Amazon");
        TutoAds.initialized = true;
        insertClick("old-click", System.currentTimeMillis() / 1000 - 73 * 3600);
        InstallTracker.trackAmazon(app);
        assertTrue(logged("App was installed after 72hours limit"));
        assertNull(tracking.next(1000));

        TutoAdsPrefsManager.setAdClick(app, "com.seltevel", "recent-click", 12);
        Thread.sleep(1100);
        InstallTracker.trackAmazon(app);
        String request = tracking.next();
        assertNotNull(request);
        assertTrue(request, request.endsWith("&ref=recent-click"));
    }

    @Test
    public void amazonTrackingIsOffElsewhere()
    {
        ShadowBuild.setManufacturer("Google");
        TutoAdsPrefsManager.setAdClick(app, "com.seltevel", "recent-click", 12);
        InstallTracker.trackAmazon(app);
        assertTrue(logged("On Android Install Tracker is disabled"));
    }

    @Test
    public void referrersAreTheClicksRecordedForThisAppAndAreTakenOnce()
    {
        TutoAdsPrefsManager.setAdClick(app, "com.seltevel", "utm_source=panel", 12);
        TutoAdsPrefsManager.setAdClick(app, "com.example.other", "utm_source=static", 13);
        List<Referrer> referrers = TutoAdsPrefsManager.getReferrers(app);
        assertEquals(1, referrers.size());
        assertEquals("utm_source=panel", referrers.get(0).getReferrer());
        assertTrue(TutoAdsPrefsManager.getReferrers(app).isEmpty());
    }

    @Test
    public void anAppWithAnOlderClicksTableDoesNotHideTheNextAppsClicks() throws Exception
    {
        installAppWithClicks("com.seltevel.first", "bundle_id", "production_app_id", "referrer");
        installAppWithClicks("com.seltevel.second", "bundle_id", "production_app_id", "referrer", "timestamp");
        Field apps = InstalledAppsUtils.class.getDeclaredField("app_list");
        apps.setAccessible(true);
        apps.set(null, null);
        List<Referrer> referrers = TutoAdsPrefsManager.getReferrers(app);
        apps.set(null, null);
        assertEquals(1, referrers.size());
        assertEquals("utm_source=com.seltevel.second", referrers.get(0).getReferrer());
    }

    /** Installs another app whose provider holds one click for this app in a table of those columns. */
    private static void installAppWithClicks(String packageName, String... columns)
    {
        PackageInfo other = new PackageInfo();
        other.packageName = packageName;
        other.versionName = "1.0";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        Robolectric.setupContentProvider(OtherAppClicks.class, packageName + ".SelteVelProvider").columns = columns;
    }

    public static class OtherAppClicks extends ContentProvider
    {
        String[] columns;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
        {
            MatrixCursor clicks = new MatrixCursor(columns);
            String packageName = uri.getAuthority().replace(".SelteVelProvider", "");
            clicks.addRow(Arrays.copyOf(new Object[]{"com.seltevel", 12, "utm_source=" + packageName, 1L}, columns.length));
            return clicks;
        }

        @Override
        public boolean onCreate() { return true; }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) { return 1; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    private void insertClick(String referrer, long timestamp)
    {
        ContentValues values = new ContentValues();
        values.put("bundle_id", "com.seltevel");
        values.put("production_app_id", 12);
        values.put("referrer", referrer);
        values.put("timestamp", timestamp);
        app.getContentResolver().insert(Uri.parse("content://com.seltevel.SelteVelProvider/tutoAdsClicks"), values);
    }

    private static boolean logged(String message)
    {
        return ShadowLog.getLogsForTag("TutoAds").stream().anyMatch(log -> log.msg.endsWith(message));
    }
}

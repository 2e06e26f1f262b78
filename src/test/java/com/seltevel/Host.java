package com.seltevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.seltevel.ads.models.AdModel;
import com.google.android.finsky.externalreferrer.GetInstallReferrerService;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The host's parts in tests: what reaches Unity, a local tracking server, the Play Store, a store viewer and ads. */
public final class Host
{
    private static final long WAIT_MS = 5000;

    /** Collects the lines that the UnityPlayer stand-in prints. */
    public static final class Unity implements AutoCloseable
    {
        private final PrintStream original = System.out;
        private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

        public Unity() { System.setOut(new PrintStream(printed, true)); }

        public synchronized String printed() { return printed.toString(); }

        /** The next event of that name that reached Unity, as its JSON, or null after the wait. */
        public JSONObject await(String eventName) throws JSONException
        {
            long end = System.currentTimeMillis() + WAIT_MS;
            while (System.currentTimeMillis() < end)
            {
                for (String line : printed().split("\n"))
                {
                    int json = line.indexOf('{');
                    if (line.startsWith("UnitySendMessage ") && json > 0)
                    {
                        JSONObject event = new JSONObject(line.substring(json));
                        if (event.getString("name").equals(eventName))
                            return event;
                    }
                }
                idle(50);
            }
            return null;
        }

        @Override
        public void close() { System.setOut(original); }
    }

    /** A tracking server on this machine that records each request's path and query. */
    public static final class Tracking implements AutoCloseable
    {
        private final HttpServer server;
        private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();

        public Tracking() throws IOException
        {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                requests.add(exchange.getRequestURI().toString());
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            server.start();
        }

        public String url(String path) { return "http://127.0.0.1:" + server.getAddress().getPort() + path; }

        /** The next count requests, sorted. */
        public List<String> take(int count) throws InterruptedException
        {
            List<String> taken = new ArrayList<>();
            for (int i = 0; i < count; i++)
                taken.add(next());
            Collections.sort(taken, Comparator.nullsLast(Comparator.naturalOrder()));
            return taken;
        }

        /** The next request, or null after waiting waitMs while the main looper runs. */
        public String next(long waitMs) throws InterruptedException
        {
            long end = System.currentTimeMillis() + waitMs;
            while (System.currentTimeMillis() < end)
            {
                String request = requests.poll(50, TimeUnit.MILLISECONDS);
                if (request != null)
                    return request;
                idle(0);
            }
            return null;
        }

        public String next() throws InterruptedException { return next(WAIT_MS); }

        @Override
        public void close() { server.stop(0); }
    }

    /** The app as Android starts it: its manifest's content provider is created first. */
    public static Application startApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient("com.seltevel.SelteVelProvider").close();
        return app;
    }

    /** An ad whose files lie in dir and whose tracking links point at the tracking server. */
    public static AdModel ad(Tracking tracking, File dir, int videoDurationMs) throws Exception
    {
        File image = new File(dir, "ad.png");
        try (FileOutputStream out = new FileOutputStream(image))
        {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JSONObject links = new JSONObject();
        for (String event : new String[]{"open", "base_ad_impression", "close", "base_ad_error", "base_ad_click"})
            links.put(event, tracking.url("/" + event));
        return new AdModel(new JSONObject()
                .put("image_link", image.getPath())
                .put("video_link", new File(dir, "ad.mp4").getPath())
                .put("click_through_link", STORE_LINK)
                .put("click_through_alternative_link", WEB_LINK)
                .put("click_through_video_interstitial_link", STORE_LINK)
                .put("click_through_alternative_video_interstitial_link", WEB_LINK)
                .put("video_duration", videoDurationMs / 1000)
                .put("video_width", 640)
                .put("video_height", 360)
                .put("tracker", links)
                .put("vast", new JSONObject()
                        .put("production_app_id", "12")
                        .put("bundle_id", "com.example.game")
                        .put("referrer", "utm_source=static")
                        .put("referrer_video_interstitial", "utm_source=video")
                        .put("impression_video_interstitial_link", tracking.url("/video_impression"))
                        .put("click_video_interstitial_tracking_link", tracking.url("/video_click")))
                .put("custom_impression_event_links", new JSONArray().put(tracking.url("/custom_impression")))
                .put("custom_click_event_links", new JSONArray().put(tracking.url("/custom_click"))));
    }

    public static final String STORE_LINK = "market://details?id=com.example.game";
    public static final String WEB_LINK = "https://play.example/store/apps/details?id=com.example.game";

    /** Lets an installed activity open the link. */
    public static void installViewerFor(String link)
    {
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.viewer";
        viewer.activityInfo.name = "com.example.viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), viewer);
    }

    /** Installs a Play Store whose install-referrer service answers the given referrer. */
    public static void installPlayStore(String referrer, long clickSeconds, long installBeginSeconds)
    {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        vending.versionCode = 80837300;
        packageManager.installPackage(vending);
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        packageManager.addServiceIfNotPresent(service);
        packageManager.addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service,
                new GetInstallReferrerService(referrer, clickSeconds, installBeginSeconds));
    }

    /** Runs the main looper for ms of clock time, frame by frame: a paused Choreographer draws one frame per step. */
    public static void runFor(long ms)
    {
        for (long step = 0; step < ms; step += 16)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Runs the main looper while ms pass on the wall clock too, for code that times itself with System.currentTimeMillis. */
    public static void liveFor(long ms) throws InterruptedException
    {
        for (long step = 0; step < ms; step += 100)
        {
            runFor(100);
            Thread.sleep(100);
        }
    }

    private static void idle(long sleepMs)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
            shadowOf(Looper.getMainLooper()).idle();
        try
        {
            Thread.sleep(sleepMs);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}

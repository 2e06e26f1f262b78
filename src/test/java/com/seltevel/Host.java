package com.seltevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The host's parts in tests: what reaches Unity, a local tracking server, and the Play Store. */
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

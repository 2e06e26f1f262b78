package com.seltevel.tools.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import java.util.List;

public class Data
{
    private static final String PREFERENCES_NAME = "seltevel_data";
    private static final String KEY_SESSION_STARTED = "session_started";

    public static boolean supports_hardware_codecs = true;

    private static String production_id = "0";
    private static String platform_name = "android";
    private static Boolean first_session = null;

    /** Loads the stored flags; the first call of a process also records whether this is the app's first session. */
    public static void initSharedPreferences(Context context)
    {
        SharedPreferences preferences = getPreferences(context);
        if (first_session == null)
        {
            first_session = !preferences.getBoolean(KEY_SESSION_STARTED, false);
            preferences.edit().putBoolean(KEY_SESSION_STARTED, true).apply();
        }
        supports_hardware_codecs = preferences.getBoolean("supports_hardware_codecs", true);
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue)
    { return getPreferences(context).getBoolean(key, defaultValue); }

    public static void setKeyValue(Context context, String key, boolean value)
    { getPreferences(context).edit().putBoolean(key, value).apply(); }

    public static String getBundleID(Context context) { return context.getPackageName(); }

    public static String getAppVersion(Context context)
    {
        try
        {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return null;
        }
    }

    public static boolean isAmazon() { return "Amazon".equalsIgnoreCase(Build.MANUFACTURER); }

    public static boolean isFirstSession(Context context)
    {
        if (first_session == null)
            initSharedPreferences(context);
        return first_session;
    }

    public static void setProductionID(String id) { production_id = id; }
    public static String getProductionID() { return production_id; }

    public static void setPlatformName(String name) { platform_name = name; }
    public static String getPlatformName() { return platform_name; }

    public static boolean isTablet(Context context)
    {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Whether this app's process is in the foreground. */
    public static boolean inForeground(Context context)
    {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo process : processes)
            if (process.processName.equals(context.getPackageName()))
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        return false;
    }

    private static SharedPreferences getPreferences(Context context)
    { return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE); }
}

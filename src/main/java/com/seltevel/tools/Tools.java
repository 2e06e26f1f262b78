package com.seltevel.tools;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.seltevel.tools.providers.SelteVelContentProvider;
import com.seltevel.tools.utils.DataStructures.EventData;
import com.seltevel.tools.utils.EventDispatcher;
import com.seltevel.tools.utils.Logger;

public class Tools
{
    public static final String EVENT_RECEIVED_DEVICE_ID = "receivedDeviceId";

    private static Activity activity;
    private static Context context;

    public static void init(Activity _activity, Context _context)
    {
        activity = _activity;
        context = _context;
    }

    /** Whether the SelteVelProvider of the given package holds stored values. */
    public static boolean containsDataInPackage(String _package)
    {
        Uri uri = Uri.parse("content://" + _package + ".SelteVelProvider/" + SelteVelContentProvider.TABLE_NAME_SHARED_PREFERENCES);
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null))
        {
            return cursor != null && cursor.getCount() > 0;
        }
        catch (Exception e)
        {
            Logger.d("Tools::containsDataInPackage " + e.getMessage());
            return false;
        }
    }

    public static void requestDeviceId()
    {
        String device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        EventDispatcher.dispatch(new EventData(EVENT_RECEIVED_DEVICE_ID, device_id));
    }
}

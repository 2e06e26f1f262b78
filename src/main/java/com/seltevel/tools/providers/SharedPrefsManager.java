package com.seltevel.tools.providers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.seltevel.tools.utils.DataStructures.EventData;
import com.seltevel.tools.utils.EventDispatcher;
import com.seltevel.tools.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Key-value storage in SelteVelContentProvider's sharedPrefs table, so that the maker's other apps can read it. */
public class SharedPrefsManager
{
    public static final String EVENT_RECEIVED_VALUE = "receivedValue";

    private static final String SELECTION_KEY = SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_KEY + " = ?";
    private static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    public static void setValue(Context context, String key, String value)
    {
        ContentValues values = new ContentValues();
        values.put(SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_KEY, key);
        values.put(SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_VALUE, value);
        ContentResolver resolver = context.getContentResolver();
        if (resolver.update(SelteVelContentProvider.CONTENT_URI_SHARED_PREFERENCES, values, SELECTION_KEY, new String[]{key}) == 0)
            resolver.insert(SelteVelContentProvider.CONTENT_URI_SHARED_PREFERENCES, values);
    }

    public static String getValue(Context context, String key, String defaultValue)
    {
        try (Cursor cursor = context.getContentResolver().query(SelteVelContentProvider.CONTENT_URI_SHARED_PREFERENCES,
                null, SELECTION_KEY, new String[]{key}, null))
        {
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(cursor.getColumnIndexOrThrow(SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_VALUE));
        }
        catch (Exception e)
        {
            Logger.d("SharedPrefsManager::getValue " + e.getMessage());
        }
        return defaultValue;
    }

    public static void removeValue(Context context, String key)
    {
        context.getContentResolver().delete(SelteVelContentProvider.CONTENT_URI_SHARED_PREFERENCES, SELECTION_KEY, new String[]{key});
    }

    public static void setValueAsync(Context context, String key, String value)
    { backgroundExecutor.execute(() -> setValue(context, key, value)); }

    /** The value reaches Unity as a receivedValue event whose data is {"key": key, "value": value}. */
    public static void getValueAsync(Context context, String key, String defaultValue)
    {
        backgroundExecutor.execute(() -> {
            JSONObject data = new JSONObject();
            try
            {
                data.put("key", key);
                data.put("value", getValue(context, key, defaultValue));
            }
            catch (JSONException e)
            {
                // put only throws for non-finite numbers
            }
            EventDispatcher.dispatch(new EventData(EVENT_RECEIVED_VALUE, data.toString()));
        });
    }

    public static void removeValueAsync(Context context, String key)
    { backgroundExecutor.execute(() -> removeValue(context, key)); }
}

package com.seltevel.tools.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelteVelContentProviderTest
{
    private static final Uri SHARED_PREFS = Uri.parse("content://com.seltevel.SelteVelProvider/sharedPrefs");

    @Test
    public void sharedPrefsRowIsInsertedQueriedUpdatedAndDeleted()
    {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_KEY, "level");
        values.put(SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_VALUE, "3");
        assertNotNull(resolver.insert(SHARED_PREFS, values));
        assertEquals("3", valueOf(resolver, "level"));

        values.put(SelteVelContentProvider.TABLE_SHARED_PREFERENCES_ROW_PREF_VALUE, "4");
        assertEquals(1, resolver.update(SHARED_PREFS, values, "pref_key = ?", new String[]{"level"}));
        assertEquals("4", valueOf(resolver, "level"));

        assertEquals(1, resolver.delete(SHARED_PREFS, "pref_key = ?", new String[]{"level"}));
        assertEquals(null, valueOf(resolver, "level"));
    }

    private static String valueOf(ContentResolver resolver, String key)
    {
        try (Cursor cursor = resolver.query(SHARED_PREFS, null, "pref_key = ?", new String[]{key}, null))
        {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("pref_value")) : null;
        }
    }
}

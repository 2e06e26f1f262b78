/*
 * Stores key/value pairs, ad clicks and subscription clicks in a local SQLite database and exposes
 * the three tables through a ContentProvider whose authority is the host package name plus
 * ".SelteVelProvider". onCreate must run first: it builds the authority, the UriMatcher and the
 * public content URIs that other classes read statically, then opens the writable database. query,
 * insert, update and delete each map the URI path to a table name and pass the shared database
 * handle to ContentProviderUtils helpers. An unmatched URI gets null or 0.
 */
package com.seltevel.tools.providers;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.seltevel.tools.utils.ContentProviderUtils;
import com.seltevel.tools.utils.Logger;

public class SelteVelContentProvider extends ContentProvider
{
    /**
     * Set only in onCreate and null before it; it is the package name with ".SelteVelProvider"
     * appended.
     */
    private static  String  AUTHORITY;
    private static  String  URL_BASE;
    /**
     * Built in onCreate, so it must exist before query, insert, update or delete runs.
     */
    private static       UriMatcher uriMatcher;
    /**
     * These are the codes uriMatcher.match returns for the three paths. They must stay distinct
     * and must differ from UriMatcher.NO_MATCH (-1).
     */
    private static final int INDEX_SHARED_PREFERENCES     = 1;
    private static final int INDEX_TUTO_ADS_CLICKS        = 2;
    private static final int INDEX_SUBSCRIPTION_CLICKS    = 3;

    public static Uri CONTENT_URI_SHARED_PREFERENCES;
    public static Uri CONTENT_URI_TUTO_ADS_CLICKS;
    public static Uri CONTENT_URI_SUBSCRIPTION_CLICKS;

    public static final String TABLE_NAME_SHARED_PREFERENCES = "sharedPrefs";
    public static final String TABLE_SHARED_PREFERENCES_ROW_PREF_KEY = "pref_key";
    public static final String TABLE_SHARED_PREFERENCES_ROW_PREF_VALUE = "pref_value";

    public static final String TABLE_NAME_TUTO_ADS_CLICKS = "tutoAdsClicks";
    /**
     * These column names are also used to query the providers of other packages, so every app
     * using this provider must keep them identical.
     */
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID = "bundle_id";
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_PRODUCTION_APP_ID = "production_app_id";
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_REFERRER = "referrer";
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP = "timestamp";

    public static final String TABLE_NAME_SUBSCRIPTION_CLICKS = "subscriptionClicks";
    public static final String TABLE_SUBSCRIPTION_CLICKS_ROW_BUNDLE_ID = "bundle_id";
    public static final String TABLE_SUBSCRIPTION_CLICKS_ROW_REFERRER = "referrer";
    public static final String TABLE_SUBSCRIPTION_CLICKS_ROW_TIMESTAMP = "timestamp";

    private static final String DATABASE_NAME = "seltevel";
    /**
     * Raising this number makes onUpgrade run on existing installs, and onUpgrade drops every
     * table.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * SQLite does not enforce the length in TEXT (1024); the column only gets text affinity.
     */
    public static final String CREATE_DB_TABLE_SHARED_PREFERENCES =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_SHARED_PREFERENCES + " "
                    + "(" + TABLE_SHARED_PREFERENCES_ROW_PREF_KEY + " TEXT (1024) NOT NULL, "
                    + TABLE_SHARED_PREFERENCES_ROW_PREF_VALUE + " TEXT (1024) NOT NULL);";
    /**
     * INT (10) and BIGINT (15) both get integer affinity. The timestamp holds seconds, as
     * setAdClick writes it.
     */
    public static final String CREATE_DB_TABLE_TUTO_ADS_CLICKS =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_TUTO_ADS_CLICKS + " "
                    + "(" + TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID + " TEXT (256)  NOT NULL, "
                    + TABLE_TUTO_ADS_CLICKS_ROW_PRODUCTION_APP_ID + " INT (10)  NOT NULL, "
                    + TABLE_TUTO_ADS_CLICKS_ROW_REFERRER + "  TEXT (512)  NOT NULL, "
                    + TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP + " BIGINT (15) NOT NULL);";
    public static final String CREATE_DB_TABLE_SUBSCRIPTION_CLICKS =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_SUBSCRIPTION_CLICKS + " "
                    + "(" +TABLE_SUBSCRIPTION_CLICKS_ROW_BUNDLE_ID + " TEXT (256)  NOT NULL, "
                    + TABLE_SUBSCRIPTION_CLICKS_ROW_REFERRER + "  TEXT (512)  NOT NULL, "
                    + TABLE_SUBSCRIPTION_CLICKS_ROW_TIMESTAMP + " BIGINT (15) NOT NULL);";

    /**
     * Stays null if opening the database failed in onCreate; the data methods still pass it on.
     */
    private SQLiteDatabase database;

    /**
     * Opens or creates the database file with the fixed name and version, creating or replacing
     * the three tables as needed.
     */
    private static class DatabaseManager extends SQLiteOpenHelper
    {

        DatabaseManager(Context c)
        {
            // The null factory gives default cursors.
            super(c, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // IF NOT EXISTS makes a repeat call from onUpgrade harmless.
            db.execSQL(CREATE_DB_TABLE_SHARED_PREFERENCES);
            db.execSQL(CREATE_DB_TABLE_TUTO_ADS_CLICKS);
            db.execSQL(CREATE_DB_TABLE_SUBSCRIPTION_CLICKS);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // Any version change drops all three tables and recreates them empty, so every stored
            // row is lost. An exception is logged and swallowed, which leaves the schema as it was
            // at the point of failure.
            try
            {
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_SHARED_PREFERENCES);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_TUTO_ADS_CLICKS);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_SUBSCRIPTION_CLICKS);
                onCreate(db);
            }
            catch (Exception e)
            {
                Logger.d("TutoTools", "Exception: SelteVelContentProvider::onUpgrade: "+e.getMessage());
            }
        }
    }

    @Override
    public boolean onCreate()
    {
        // For package com.example.app this gives com.example.app.SelteVelProvider. It must match
        // the name other apps build in getReferrers.
        AUTHORITY = getContext().getPackageName()+".SelteVelProvider";
        URL_BASE = "content://" + AUTHORITY + "/";
        // Any path not added below matches as NO_MATCH and falls through each switch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, TABLE_NAME_SHARED_PREFERENCES, INDEX_SHARED_PREFERENCES);
        uriMatcher.addURI(AUTHORITY, TABLE_NAME_TUTO_ADS_CLICKS, INDEX_TUTO_ADS_CLICKS);
        uriMatcher.addURI(AUTHORITY, TABLE_NAME_SUBSCRIPTION_CLICKS, INDEX_SUBSCRIPTION_CLICKS);

        // Each public URI is the base plus the table name, the same path the matcher accepts.
        CONTENT_URI_SHARED_PREFERENCES = Uri.parse(URL_BASE + TABLE_NAME_SHARED_PREFERENCES);
        CONTENT_URI_TUTO_ADS_CLICKS = Uri.parse(URL_BASE + TABLE_NAME_TUTO_ADS_CLICKS);
        CONTENT_URI_SUBSCRIPTION_CLICKS = Uri.parse(URL_BASE + TABLE_NAME_SUBSCRIPTION_CLICKS);
        try
        {
            Context context = getContext();
            DatabaseManager dbManager = new DatabaseManager(context);
            // Creates or upgrades the database if needed, and can throw SQLiteException, which is
            // logged below.
            database = dbManager.getWritableDatabase();
        }
        catch (SQLiteException e)
        {
            Logger.d("TutoTools", "Exception: SelteVelContentProvider::onCreate: "+e.getMessage());
        }

        // Returning false tells the system the provider failed to start.
        return database != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        ContentResolver contentResolver = getContext().getContentResolver();
        switch (uriMatcher.match(uri))
        {
            case INDEX_SHARED_PREFERENCES:
            {
                return ContentProviderUtils.tryQuery(TABLE_NAME_SHARED_PREFERENCES, database, contentResolver, uri, projection, selection, selectionArgs, sortOrder);
            }
            case INDEX_TUTO_ADS_CLICKS:
            {
                return ContentProviderUtils.tryQuery(TABLE_NAME_TUTO_ADS_CLICKS, database, contentResolver, uri, projection, selection, selectionArgs, sortOrder);
            }
            case INDEX_SUBSCRIPTION_CLICKS:
            {
                return ContentProviderUtils.tryQuery(TABLE_NAME_SUBSCRIPTION_CLICKS, database, contentResolver, uri, projection, selection, selectionArgs, sortOrder);
            }
        }
        // An unknown path yields a null cursor, not an exception.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        ContentResolver contentResolver = getContext().getContentResolver();
        switch (uriMatcher.match(uri))
        {
            case INDEX_SHARED_PREFERENCES:
            {
                // The fixed content URI of the table is passed, not the incoming uri.
                return ContentProviderUtils.tryInsert(TABLE_NAME_SHARED_PREFERENCES, database, contentResolver, CONTENT_URI_SHARED_PREFERENCES, values);
            }
            case INDEX_TUTO_ADS_CLICKS:
            {
                return ContentProviderUtils.tryInsert(TABLE_NAME_TUTO_ADS_CLICKS, database, contentResolver, CONTENT_URI_TUTO_ADS_CLICKS, values);
            }
            case INDEX_SUBSCRIPTION_CLICKS:
            {
                return ContentProviderUtils.tryInsert(TABLE_NAME_SUBSCRIPTION_CLICKS, database, contentResolver, CONTENT_URI_SUBSCRIPTION_CLICKS, values);
            }
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        ContentResolver contentResolver = getContext().getContentResolver();
        switch (uriMatcher.match(uri))
        {
            case INDEX_SHARED_PREFERENCES:
            {
                return ContentProviderUtils.tryUpdate(TABLE_NAME_SHARED_PREFERENCES, database, contentResolver, uri, values, selection, selectionArgs);
            }
            case INDEX_TUTO_ADS_CLICKS:
            {
                return ContentProviderUtils.tryUpdate(TABLE_NAME_TUTO_ADS_CLICKS, database, contentResolver, uri, values, selection, selectionArgs);
            }
            case INDEX_SUBSCRIPTION_CLICKS:
            {
                return ContentProviderUtils.tryUpdate(TABLE_NAME_SUBSCRIPTION_CLICKS, database, contentResolver, uri, values, selection, selectionArgs);
            }
        }
        // An unknown path reports zero rows changed.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        ContentResolver contentResolver = getContext().getContentResolver();
        switch (uriMatcher.match(uri))
        {
            case INDEX_SHARED_PREFERENCES:
            {
                return ContentProviderUtils.tryDelete(TABLE_NAME_SHARED_PREFERENCES, database, contentResolver, uri, selection, selectionArgs);
            }
            case INDEX_TUTO_ADS_CLICKS:
            {
                return ContentProviderUtils.tryDelete(TABLE_NAME_TUTO_ADS_CLICKS, database, contentResolver, uri, selection, selectionArgs);
            }
            case INDEX_SUBSCRIPTION_CLICKS:
            {
                return ContentProviderUtils.tryDelete(TABLE_NAME_SUBSCRIPTION_CLICKS, database, contentResolver, uri, selection, selectionArgs);
            }
        }
        // An unknown path reports zero rows deleted.
        return 0;
    }

    @Override
    public String getType(Uri uri)
    {
        // No MIME type is reported for any URI.
        return null;
    }


}

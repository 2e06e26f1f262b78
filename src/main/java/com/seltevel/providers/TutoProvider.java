package com.seltevel.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.seltevel.events.InstallTracker;
import com.seltevel.tools.utils.Data;

public class TutoProvider extends ContentProvider {
	
	private static String PROVIDER_NAME;
	private static String URL_BASE;
	public static Uri CONTENT_URI_AD_CLICKS;
	// DATABASE_NAME
	private static final String DATABASE_NAME = "seltevel";
	private static final int DATABASE_VERSION = 1;
	
	// referrers TABLE
	public static final String TABLE_NAME_REFERRERS = "referrers";	
	public static final String TABLE_REFERRERS_ROW_BUNDLE_ID = "bundle_id";
	public static final String TABLE_REFERRERS_ROW_PRODUCTION_APP_ID = "production_app_id";
	public static final String TABLE_REFERRERS_ROW_REFERRER = "referrer";
	public static final String TABLE_REFERRERS_ROW_TIMESTAMP = "timestamp";
	
	private SQLiteDatabase database;
	private static final int INDEX_REFERRER = 1;
	private static UriMatcher uri_matcher;

	// ad_clicks:
	private static final String CREATE_DB_TABLE_AD_CLICKS =
			 "CREATE TABLE " + TABLE_NAME_REFERRERS + " (bundle_id TEXT (256)  NOT NULL, production_app_id INT (10)  NOT NULL, referrer  TEXT (512)  NOT NULL, timestamp BIGINT (15) NOT NULL);";
	
	private static class databaseManager extends SQLiteOpenHelper
	{
		databaseManager(Context _context)
		{
			super(_context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_DB_TABLE_AD_CLICKS);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_REFERRERS);
			onCreate(db);
		}
		
	}
	
	@Override
	public boolean onCreate() {
		
		PROVIDER_NAME = getProcessedBundleId(getContext()) + ".tutoprovider";
		URL_BASE = "content://" + PROVIDER_NAME + "/";
		uri_matcher = new UriMatcher(UriMatcher.NO_MATCH);
		uri_matcher.addURI(PROVIDER_NAME, TABLE_NAME_REFERRERS, INDEX_REFERRER);
		CONTENT_URI_AD_CLICKS = Uri.parse(URL_BASE + TABLE_NAME_REFERRERS);
		try {
			Context context = getContext();
			databaseManager dbManager = new databaseManager(context);
			database = dbManager.getWritableDatabase();
	      } catch (SQLiteException e) {}
		if(database == null) return false;
		
 
	  	if(!install_tracked) {
	  		install_tracked = true;
			Data.initSharedPreferences(getContext());
			InstallTracker.trackAmazon(getContext());
		}
	  	return true;
		
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri _uri = null;

		switch (uri_matcher.match(uri)) {
			case INDEX_REFERRER:
				long row_id = database.insert(TABLE_NAME_REFERRERS, null, values);
				if (row_id > 0) {
					_uri = ContentUris.withAppendedId(CONTENT_URI_AD_CLICKS, row_id);
					getContext().getContentResolver().notifyChange(_uri, null);
				}
				break;

			default:
				_uri = null;
				break;
		}
		return _uri;
	}
 
	@Override
	public Cursor query(Uri uri, String[] projection,
			String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder sqlBuilder = new SQLiteQueryBuilder();
		Cursor ret_cursor = null;
		switch(uri_matcher.match(uri))
		{
			case INDEX_REFERRER:

				sqlBuilder.setTables(TABLE_NAME_REFERRERS);
				ret_cursor = sqlBuilder.query(database, projection, selection,
						selectionArgs, null, null, sortOrder);
				ret_cursor.setNotificationUri(getContext().getContentResolver(), uri);
				break;
			default:
				break;
		}
		return ret_cursor;
	}
 
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = 0;

		switch (uri_matcher.match(uri)) {
			case INDEX_REFERRER:
				count = database.delete(TABLE_NAME_REFERRERS, selection, selectionArgs);
				break;
		}

		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
 
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
 
	@Override
	public String getType(Uri uri) {
		int uriType = uri_matcher.match(uri);
 
		switch (uriType) {
			default:
			throw new IllegalArgumentException("Unsupported URI: " + uri);
		}
	}

	private static boolean install_tracked = false;

	private String getProcessedBundleId(Context _context) {
		String processed_bundle_id = Data.getBundleID(_context);
		processed_bundle_id = (processed_bundle_id.indexOf("air.") == 0 ? processed_bundle_id.substring(4) : processed_bundle_id);
		return processed_bundle_id;
	}
}

package com.seltevel.providers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.seltevel.tools.utils.DataStructures.AppData;
import com.seltevel.tools.utils.DataStructures.tracking.Referrer;
import com.seltevel.tools.utils.InstalledAppsUtils;
import com.seltevel.tools.utils.Logger;

import java.util.ArrayList;

public class DataManager {
	
	public static void setAdClick(Context _context, String _bundle_id, String _ref, int _prod_app_id)
	{
		ContentValues values = new ContentValues();
		values.put(TutoProvider.TABLE_REFERRERS_ROW_BUNDLE_ID, _bundle_id);
        values.put(TutoProvider.TABLE_REFERRERS_ROW_PRODUCTION_APP_ID, _prod_app_id);
        values.put(TutoProvider.TABLE_REFERRERS_ROW_REFERRER, _ref);
        long created = System.currentTimeMillis() / 1000L;
        values.put(TutoProvider.TABLE_REFERRERS_ROW_TIMESTAMP, created);
        Logger.d("TutoAds","DataManager:setAdClick with bundle_id "+_bundle_id+" prod_app_id "+_prod_app_id+" referrer "+_ref);
        try
        {
        	_context.getContentResolver().insert(TutoProvider.CONTENT_URI_AD_CLICKS, values);
        }
        catch(Exception e)
        {
        	Logger.d("TutoAds","DataManager:setAdClick Invalid authority exception");
        }

	}
	
	public static ArrayList<Referrer> getReferrers(Context _context)
	{
		ArrayList<Referrer> referrers = new ArrayList<Referrer>();
		
		ArrayList<AppData> apps = InstalledAppsUtils.getAppList(_context);
		for(AppData app : apps)
		{
			try
			{
				String where = TutoProvider.TABLE_REFERRERS_ROW_BUNDLE_ID + " LIKE ?";
				Cursor c = _context.getContentResolver().query(Uri.parse("content://"+app.getBundleID()+".tutoprovider"+"/referrers"), null, where, new String[] { _context.getPackageName() }, null, null);
	
				 if (c != null && c.moveToFirst()) {       
			            do {
			            	String bundle_id = c.getString(c.getColumnIndex(TutoProvider.TABLE_REFERRERS_ROW_BUNDLE_ID));
			            	int prod_app_id = c.getInt(c.getColumnIndex(TutoProvider.TABLE_REFERRERS_ROW_PRODUCTION_APP_ID));
			            	String ref = c.getString(c.getColumnIndex(TutoProvider.TABLE_REFERRERS_ROW_REFERRER));
			            	Long timestamp = c.getLong(c.getColumnIndex(TutoProvider.TABLE_REFERRERS_ROW_TIMESTAMP));
			            	if(bundle_id.equals(_context.getPackageName()))
			            	{
				            	Referrer referrer = new Referrer(bundle_id, prod_app_id, ref, timestamp);
				            	referrers.add(referrer);
				            	
			            		// Once copied, delete from SQLite database by other application
			            		try {
			            			String whereClause = TutoProvider.TABLE_REFERRERS_ROW_BUNDLE_ID + " LIKE ? AND " +
			            					TutoProvider.TABLE_REFERRERS_ROW_REFERRER + " LIKE ? AND " +
			            					TutoProvider.TABLE_REFERRERS_ROW_TIMESTAMP + " = ?";
			            			_context.getContentResolver().delete(Uri.parse("content://"+app.getBundleID()+".tutoprovider"+"/referrers"), whereClause, new String[] { bundle_id, ref, String.valueOf(timestamp) });
			            		} catch (SQLiteException e) {}
			            	}
			            } while (c.moveToNext());
			        }	 
			    }
			    catch(Exception e) {
			    	// Provider does not exists or with bad authority
			    }
		}
 
		return referrers;
	}

}

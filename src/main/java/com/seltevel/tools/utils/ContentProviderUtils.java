/*
 * Helpers a content provider can call to run a query, insert, update or delete against one SQLite
 * table and then notify observers of the provider's content URI. Each method takes the table,
 * database, resolver and URI from the caller. Any exception is caught and logged through Logger.d,
 * and a neutral value (null or 0) is returned in its place, so callers must check the result
 * instead of expecting an exception. On API 30 and later, change notifications carry the matching
 * insert, update or delete flag; older releases use the plain notifyChange.
 */
package com.seltevel.tools.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Build;

public class ContentProviderUtils
{
    public static Cursor tryQuery(String table_name, SQLiteDatabase db, ContentResolver resolver, Uri CONTENT_URI, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        try
        {
            qb.setTables(table_name);

            // No GROUP BY or HAVING is applied; only projection, selection with its bound
            // arguments, and sort order shape the result.
            Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            // Registering the notification URI lets the returned cursor hear later notifyChange
            // calls on CONTENT_URI, such as those the write methods below make.
            c.setNotificationUri(resolver, CONTENT_URI);
            return c;
        }
        catch (Exception e) 
        {
            Logger.d(Logger.TAG,"Exception: ContentProviderUtils::tryQuery: " + e.getMessage());
            return null;
        }
    }

    public static Uri tryInsert(String table_name, SQLiteDatabase db, ContentResolver resolver, Uri CONTENT_URI, ContentValues values)
    {
        try
        {
            // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so the
            // rowID check below is what catches a failed insert.
            long rowID = db.insert(table_name, null, values);
            if(rowID > 0)
            {
                // The new row's URI is CONTENT_URI with the row id appended as its last segment
                // (id 7 gives .../7), and only that row URI is notified, not the table URI.
                Uri _uri = ContentUris.withAppendedId(CONTENT_URI, rowID);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    resolver.notifyChange(_uri, null, ContentResolver.NOTIFY_INSERT);
                }
                else
                {
                    resolver.notifyChange(_uri, null);
                }
                return _uri;
            }
        }
        catch (Exception e) 
        {
            Logger.d(Logger.TAG,"Exception: ContentProviderUtils::tryInsert: " + e.getMessage());
        }
        return null;
    }
    public static int tryUpdate(String table_name, SQLiteDatabase db, ContentResolver resolver, Uri CONTENT_URI, ContentValues values, String selection, String[] selectionArgs)
    {
        try
        {
            int count = db.update(table_name, values, selection, selectionArgs);
            // Observers are notified only when at least one row changed; an update that matches
            // nothing returns 0 with no notification, the same value an exception gives.
            if(count > 0)
            {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    resolver.notifyChange(CONTENT_URI, null, ContentResolver.NOTIFY_UPDATE);
                }
                else
                {
                    resolver.notifyChange(CONTENT_URI, null);
                }
                return count;
            }
        }
        catch (Exception e) 
        {
            Logger.d(Logger.TAG,"Exception: ContentProviderUtils::tryUpdate: " + e.getMessage());
        }
        return 0;
    }
    public static int tryDelete(String table_name, SQLiteDatabase db, ContentResolver resolver, Uri CONTENT_URI, String selection, String[] selectionArgs)
    {
        try 
        {
            // Unlike tryUpdate, the count is returned even when it is 0, while observers are still
            // notified only for real deletions.
            int count = db.delete(table_name, selection, selectionArgs);
            
            if (count > 0)
            {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    resolver.notifyChange(CONTENT_URI, null, ContentResolver.NOTIFY_DELETE);
                }
                else
                {
                    resolver.notifyChange(CONTENT_URI, null);
                }
            }

            return count;
        }
        catch (Exception e) 
        {
            Logger.d(Logger.TAG,"Exception: ContentProviderUtils::tryDelete: " + e.getMessage());
        }
        return 0;
    }
}

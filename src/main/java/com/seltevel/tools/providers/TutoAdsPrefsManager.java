/*
 * Records ad clicks in this app's own provider and collects the clicks that other installed apps
 * recorded for this app. setAdClick writes one row stamped in seconds. getReferrers asks the
 * provider of each app from InstalledAppsUtils.getAppList for rows naming this package. Each exact
 * match becomes a Referrer and is deleted from that provider, so it is collected only once. A
 * failure on one app is swallowed, and the remaining apps are still visited.
 */
package com.seltevel.tools.providers;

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

public class TutoAdsPrefsManager
{
    /**
     * Needs SelteVelContentProvider.onCreate to have run in this process, because it inserts
     * through CONTENT_URI_TUTO_ADS_CLICKS.
     */
    public static void setAdClick(Context context, String bundle_id, String referrer, int production_app_id)
    {
        ContentValues values = new ContentValues();
        values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID, bundle_id);
        values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_PRODUCTION_APP_ID, production_app_id);
        values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_REFERRER, referrer);
        // Milliseconds are divided by 1000 to give whole seconds, so 12345 ms becomes 12.
        values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP, System.currentTimeMillis()/1000);

        Logger.d("TutoTools", "TutoAdsPrefsManager:setAdClick with bundle_id "+bundle_id+" prod_app_id "+production_app_id+" referrer "+referrer);

        try
        {
            // Fails if the URI is still null or no provider answers it. The exception is logged
            // and the click is dropped.
            context.getContentResolver().insert(SelteVelContentProvider.CONTENT_URI_TUTO_ADS_CLICKS, values);
        }
        catch (Exception e)
        {
            Logger.d("TutoTools", "TutoAdsPrefsManager:setAdClick Invalid authority exception");
        }
    }

    /**
     * Returns an empty list if no app has matching rows.
     */
    public static ArrayList<Referrer> getReferrers(Context context)
    {
        ArrayList<Referrer> referrers_list = new ArrayList<>();

        // One variable is reused for every app; the finally block closes each cursor before the
        // next query.
        Cursor cursor = null;
        for (final AppData appData : InstalledAppsUtils.getAppList(context))
        {
            try
            {
                //Clicks for this app recorded by the other installed apps
                String selection = SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID
                        + " LIKE '" + context.getPackageName() + "'";
                // The authority is built from each package's name, so apps without this provider
                // give a null cursor or an exception.
                cursor = context.getContentResolver().query(Uri.parse("content://" + appData.getBundleID() + ".SelteVelProvider/tutoAdsClicks"), null, selection, null, null, null);
                // moveToFirst returns false for an empty result, which skips the loop.
                if (cursor != null && cursor.moveToFirst())
                {
                    do
                    {
                        int bundle_idIndex = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID);
                        int production_app_idIndex = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_PRODUCTION_APP_ID);
                        int referrerIndex = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_REFERRER);
                        int timestampIndex = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP);

                        // A missing column stops reading this app's rows; nothing from it is
                        // added.
                        if ((bundle_idIndex < 0) || (production_app_idIndex < 0) || (referrerIndex < 0) || (timestampIndex < 0))
                        {
                            break;
                        }

                        String bundle_id = cursor.getString(bundle_idIndex);
                        int production_app_id = cursor.getInt(production_app_idIndex);
                        String referrer = cursor.getString(referrerIndex);
                        Long timestamp = cursor.getLong(timestampIndex);

                        //LIKE can match other ids too, so only exact matches are kept
                        if (bundle_id.equals(context.getPackageName()))
                        {
                            // The Referrer is added before the delete is attempted, so it is kept
                            // even if that delete fails.
                            referrers_list.add(new Referrer(bundle_id, production_app_id, referrer, timestamp));
                            try
                            {
                                // A single quote in the referrer is doubled, so ab'c becomes
                                // 'ab''c'. The exact timestamp narrows the delete to this click.
                                selection = SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID
                                        + " LIKE '" + bundle_id + "' AND "
                                        + SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_REFERRER
                                        + " LIKE '" + String.valueOf(referrer).replace("'", "''") + "' AND "
                                        + SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP
                                        + " = " + timestamp;

                                // Only SQLiteException is ignored here. Any other exception
                                // reaches the outer catch and ends the loop for this app.
                                context.getContentResolver().delete(
                                        Uri.parse("content://" + appData.getBundleID() + ".SelteVelProvider/tutoAdsClicks"),
                                        selection,
                                        null
                                );
                            }
                            catch (SQLiteException e)
                            {
                            }
                        }
                    }
                    while (cursor.moveToNext());
                }
            }
            catch (Exception e)
            {
                //The cursor is closed in finally
            }
            finally
            {
                // Runs on success and on failure, so no cursor stays open between apps.
                if (cursor != null)
                {
                    cursor.close();
                }
            }
        }

        // Holds the referrers from every app that answered, in visiting order.
        return referrers_list;
    }
}

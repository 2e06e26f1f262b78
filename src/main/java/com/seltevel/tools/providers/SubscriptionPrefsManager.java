package com.seltevel.tools.providers;

import android.content.ContentValues;
import android.content.Context;

import com.seltevel.tools.utils.Logger;

public class SubscriptionPrefsManager
{
    public static void setAdClick(Context context, String subscription_id, String referrer)
    {
        ContentValues values = new ContentValues();
        values.put(SelteVelContentProvider.TABLE_SUBSCRIPTION_CLICKS_ROW_BUNDLE_ID, subscription_id);
        values.put(SelteVelContentProvider.TABLE_SUBSCRIPTION_CLICKS_ROW_REFERRER, referrer);
        values.put(SelteVelContentProvider.TABLE_SUBSCRIPTION_CLICKS_ROW_TIMESTAMP, System.currentTimeMillis()/1000);

        Logger.d("TutoTools", "SubscriptionPrefsManager:setAdClick with subscription_id "+subscription_id+" referrer "+referrer);

        try
        {
            context.getContentResolver().insert(SelteVelContentProvider.CONTENT_URI_SUBSCRIPTION_CLICKS, values);
        }
        catch (Exception e)
        {
            Logger.d("TutoTools", "SubscriptionPrefsManager:setAdClick Invalid authority exception");
        }
    }
}

// Stand-in for the ad network's loader (the network is not rebuilt here): a cache of ads per ad type that
// a run fills with cacheAd; loadAd only records the request.
package com.seltevel.ads.adloader;

import android.content.Context;

import com.seltevel.ads.models.AdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdLoader
{
    private static final HashMap<Integer, ArrayList<AdModel>> cached_ads = new HashMap<>();
    private static final List<Integer> requested_ad_types = new ArrayList<>();
    private static boolean auto_cache_panel = false;

    public static synchronized void cacheAd(int ad_type, AdModel ad_model)
    {
        cached_ads.computeIfAbsent(ad_type, type -> new ArrayList<>()).add(ad_model);
    }

    public static synchronized int getCachedAdsCount(int ad_type)
    {
        return cached_ads.getOrDefault(ad_type, new ArrayList<>()).size();
    }

    /** Hands over the oldest cached ad of that type, or null. */
    public static synchronized AdModel getAdModel(int ad_type)
    {
        ArrayList<AdModel> ads = cached_ads.get(ad_type);
        return ads == null || ads.isEmpty() ? null : ads.remove(0);
    }

    public static synchronized void loadAd(Context context, int ad_type)
    {
        requested_ad_types.add(ad_type);
    }

    /** The ad types asked for through loadAd, oldest first. */
    public static synchronized List<Integer> getRequestedAdTypes()
    {
        return new ArrayList<>(requested_ad_types);
    }

    public static boolean canAutoCachePanel() { return auto_cache_panel; }

    public static void setAutoCachePanel(boolean auto_cache) { auto_cache_panel = auto_cache; }
}

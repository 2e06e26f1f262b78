package com.seltevel.events;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.seltevel.ads.TutoAds;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.DataStructures.tracking.Referrer;
import com.seltevel.tools.utils.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class InstallTracker {
	public enum UTMSource { TutoClub_Carousel }

	private static String bundle_id;
	private static String app_version;
	private static String install_referrer;
	private static String ad_click_timestamp;
	private static String install_start_timestamp;
	private static String instant_experience_launched;
	private static String tracking_url = "https://tracking.example/v3/install?";
	private static Handler handler = new Handler();
	private static final int POST_DELAY = 1000;
	private static final long TIME_LIMIT = 72 * 3600; // 72 hours, in seconds
	
	public static void trackAndroid(final Context _context)
	{		
		try {		
			boolean is_install_tracked = Data.getBooleanValue(_context, "app_install_tracked", false);
			if(is_install_tracked) return;
			
			InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(_context).build();
			referrerClient.startConnection(new InstallReferrerStateListener() {
				@Override
				public void onInstallReferrerSetupFinished(int responseCode) {
					switch (responseCode) {
				        case InstallReferrerClient.InstallReferrerResponse.OK:
				            try {
				                ReferrerDetails response = referrerClient.getInstallReferrer();
				                bundle_id = Data.getBundleID(_context);
				        		app_version = Data.getAppVersion(_context);
				                install_referrer = response.getInstallReferrer();
				                ad_click_timestamp = String.valueOf(response.getReferrerClickTimestampSeconds());
				                install_start_timestamp = String.valueOf(response.getInstallBeginTimestampSeconds());
				                instant_experience_launched = (response.getGooglePlayInstantParam())?"1":"0";
				                trackInstall();
				                Data.setKeyValue(_context, "app_install_tracked", true);
				            } catch (RemoteException e) {
				            	Logger.d("TutoAds","InstallTracker::startTracker: Error " + Log.getStackTraceString(e));
				            }
				            break;
				        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
				        	Logger.d("TutoAds","InstallTracker::startTracker: Error API not available on the current Play Store app.");
				            break;
				        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
				        	Logger.d("TutoAds","InstallTracker::startTracker: Error Connection couldn't be established.");
				            break;
				    }
				}
				@Override
				public void onInstallReferrerServiceDisconnected() {
				}});
		}catch(Exception e)
		{
			// Skip Exception in case of error
		}
	}
	
	public static void trackAmazon(final Context _context)
	{
		if(!Data.isAmazon())
		{
			Logger.d("TutoAds","InstallTracker::trackAmazon: On Android Install Tracker is disabled");
			return;
		}
		
		if(!Data.isFirstSession(_context))
		{
			Logger.d("TutoAds","InstallTracker::trackAmazon: This is not first session");
			return;
		}
			
		ArrayList<Referrer> referrers = TutoAdsPrefsManager.getReferrers(_context);
		
		if(referrers.size() == 0)
		{
			Logger.d("TutoAds","InstallTracker::trackAmazon: Missing referrers");
			return;
		}
		
		Referrer youngest_referrer = referrers.get(0);
		
		for(Referrer referrer : referrers)
		{
			if(referrer.getTimestamp() > youngest_referrer.getTimestamp())
			{
				youngest_referrer = referrer;
			}
		}
		
		long current_timestamp = System.currentTimeMillis() / 1000L;
		long dt = current_timestamp - youngest_referrer.getTimestamp();
		if(dt <= 0)
		{
			Logger.d("TutoAds","InstallTracker::trackAmazon: App was installed before user clicked on ad");
			return;
		}
		
		if(dt >= TIME_LIMIT)
		{
			Logger.d("TutoAds","InstallTracker::trackAmazon: App was installed after 72hours limit");
			return;
		}
		
		install_referrer = youngest_referrer.getReferrer();
		
		bundle_id = Data.getBundleID(_context);
		app_version = Data.getAppVersion(_context);
						
		trackInstall();		
	}
	
	/** Reports the install of a subscription app, with the place its link was clicked. */
	public static void track(final Context _context, String _subscription_id, UTMSource _source)
	{
		String url_query = "id=" + Data.getBundleID(_context);
		url_query += "&subscription_id=" + _subscription_id;
		url_query += "&production_app_id=" + Data.getProductionID();
		url_query += "&platform=" + Data.getPlatformName();
		url_query += "&utm_source=" + _source;
		callUrl(tracking_url, url_query);
	}

	public static void setTrackingUrl(String _tracking_url) {
		tracking_url = _tracking_url;
	}
	
	private static final Runnable waitForCoreInit = new Runnable() {
		  public void run() {
		    if(!isCoreInitialized()) {
		      handler.postDelayed(waitForCoreInit, POST_DELAY);
		    }
		    else
		    	trackInstall();
		  }
		};

	private static void trackInstall()
	{
		if(!isCoreInitialized()) {
		      handler.postDelayed(waitForCoreInit, POST_DELAY);
		      return;
		    }
		String url_query = "id=" + bundle_id;
        url_query += "&production_app_id=" + Data.getProductionID();
        url_query += "&platform=" + Data.getPlatformName();
        if(app_version != null)
        	url_query += "&app_version=" + app_version;
        if(ad_click_timestamp != null)
        	url_query += "&ad_click_timestamp="+ad_click_timestamp;
        if(install_start_timestamp != null)
        	url_query += "&install_start_timestamp="+install_start_timestamp;
        if(instant_experience_launched != null)
        	url_query += "&instant_experience_launched="+instant_experience_launched;
        if (install_referrer != null) {
	        try {
				url_query += "&ref="+URLEncoder.encode(install_referrer, "utf-8");
			} catch (UnsupportedEncodingException e) {
				Logger.d("TutoAds","InstallTracker::trackInstall:UnsupportedEncodingException");
				e.printStackTrace();
			}
        }
        else
        {
        	url_query += "&ref=null";
        }
        callUrl(tracking_url, url_query);
	}
	
	private static void callUrl(String _base_tracking_url, String _parameters) {

		final String url = _base_tracking_url+_parameters;
		Logger.d("TutoAds","InstallTracker::callUrl: Tracking URL: " + url);

		Thread thread = new Thread(() -> {
			try {
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();

					// optional default is GET
					con.setRequestMethod("GET");

					con.getResponseCode();

				} catch (MalformedURLException e) {
					Logger.d("TutoAds","InstallTracker::callUrl:MalformedURLException");
					e.printStackTrace();
				} catch (IOException e) {
					Logger.d("TutoAds","InstallTracker::callUrl:IOException");
					e.printStackTrace();
				}
			} catch (Exception e) {
				Logger.d("TutoAds","InstallTracker::callUrl:Exception");
				e.printStackTrace();
			}
		});
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
	}
	
	private static boolean isCoreInitialized() {
		if (Data.getProductionID() == null || Data.getProductionID().isEmpty() || Data.getProductionID().equals("0"))
			return false;
		if (!TutoAds.initialized)
			return false;
		return true;
	}
}

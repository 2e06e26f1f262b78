/*
 * Static facade that the Unity side calls to reach the native helpers. Each method forwards to a
 * preferences, licensing, install-tracking, referrer, data or memory helper, and passes the shared
 * application_context where that helper needs one. The context lives in one static field, which
 * the constructor, getInstance or init sets, so one of these must run before any method that uses
 * it. Events go only to the Unity object named in event_object_name, so setEventObjectName must be
 * called before anything that answers through an event.
 */
package com.seltevel.tools.unity;

import android.app.Activity;
import android.content.Context;

import com.seltevel.events.InstallTracker;
import com.seltevel.tools.Anr.ANRWrapper;
import com.seltevel.tools.Tools;
import com.seltevel.tools.licensing.GooglePlayLicensingWrapper;
import com.seltevel.tools.providers.SharedPrefsManager;
import com.seltevel.tools.providers.SubscriptionPrefsManager;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.InstallRefererUtils;
import com.seltevel.tools.utils.Logger;
import com.seltevel.tools.utils.MemoryUtils;

public class UnityBridge
{
	/**
	 * Empty means no receiver: EventDispatcher drops every event until setEventObjectName stores a
	 * non-empty name.
	 */
	public static String event_object_name = "";
	
	private static Context application_context;
	
	public UnityBridge(Context context)
	{
		application_context = context;
	}
	
	/**
	 * Returns a fresh object on every call; its only lasting effect is overwriting the static
	 * context that all instances share.
	 */
	public static UnityBridge getInstance(Context context){return new UnityBridge(context);}

	/**
	 * Calling init again replaces the context used by every later forwarding call, before Tools is
	 * initialized with the activity and context.
	 */
	public static void init(Activity activity, Context context) 
	{ application_context = context; Tools.init(activity, context); }

	public static void initAnrWatchdog(int timeout) { ANRWrapper.init(timeout); }
	
	/**
	 * Turns Logger.d output on or off globally; with false, every debug call across these helpers
	 * is skipped.
	 */
	public static void setDebugMode(boolean print_logs) { Logger.print_debug_logs = print_logs; }

	// SharedPrefsManager
	public static void setValue(String key, String value) {SharedPrefsManager.setValue(application_context, key, value);}
	public static String getValue(String key, String defaultValue) {return SharedPrefsManager.getValue(application_context, key, defaultValue);}
	public static void removeValue(String key) {SharedPrefsManager.removeValue(application_context, key);}
	
	// SharedPrefsManager.Async
	public static void setValueAsync(String key, String value) {SharedPrefsManager.setValueAsync(application_context, key, value);}
	/**
	 * Returns nothing, so no value comes back from this call itself.
	 */
	public static void getValueAsync(String key, String defaultValue) {SharedPrefsManager.getValueAsync(application_context, key, defaultValue);}
	public static void removeValueAsync(String key) {SharedPrefsManager.removeValueAsync(application_context, key);}

	// Tools
	public static boolean containsDataInPackage(String _package) {return Tools.containsDataInPackage(_package);}
	public static void requestDeviceId(){ Tools.requestDeviceId(); }

	public static void requestGooglePlayDRM(String publicKey, String salt, int callbackPolicy) {
		GooglePlayLicensingWrapper.verifyLicense(application_context, publicKey, salt, callbackPolicy);
	}
	public static void trackSubscriptionInstall(String subscription_id) {
		InstallTracker.track(application_context, subscription_id, InstallTracker.UTMSource.TutoClub_Carousel);
	}
	public static void trackSubscriptionClick(String subscription_id, String url) { SubscriptionPrefsManager.setAdClick(application_context, subscription_id, url); }
	/**
	 * Returns at once; the referrer arrives later as a receivedInstallReferer event with a null
	 * payload on failure, and a repeat call while a request is pending is ignored.
	 */
	public static void requestInstallReferer() { InstallRefererUtils.requestInstallReferer(application_context); }

	// Data
	public static void setEventObjectName(String object_name) {event_object_name = object_name;}
	public static void setPlatformName(String platform_name) {Data.setPlatformName(platform_name); }
	public static void setProductionAppId(String production_app_id) {Data.setProductionID(production_app_id); }

	// Memory Utils
	public static int getCurrentlyUsedMemory(){return MemoryUtils.getCurrentlyUsedMemory(application_context);}
	public static int getTotalAvailableMemory(){return MemoryUtils.getTotalAvailableMemory(application_context);}
}

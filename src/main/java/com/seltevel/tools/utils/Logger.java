/*
 * Debug-only logging: a message reaches Log.d only when print_debug_logs is true, tagged with the
 * given tag (or the default tag) cut to at most 23 characters.
 */
package com.seltevel.tools.utils;

import android.util.Log;

public class Logger
{
	public static final String TAG = "TutoTools";
	public static boolean print_debug_logs = false;

	public static void d(String message)
	{ Logger.d(Logger.TAG, message); }
	public static void d(String tag, String message)
	{
	    if(print_debug_logs)
		    Log.d(Logger.getCorrectTag(tag), message);
	}

	private static String getCorrectTag(String tag)
    {
        // Longer tags are truncated; for example, a 30-character tag keeps only its first 23
        // characters.
        if(tag.length() > 23){tag = tag.substring(0, 23);}
        return tag;
    }
}

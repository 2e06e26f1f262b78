/*
 * Sends log entries to Android logcat, putting each level's own tag before the message; only INFO,
 * WARNING and ERROR are printed.
 */
package io.fenmelio.appconsent_logger.tree

import android.util.Log
import io.fenmelio.appconsent_logger.type.ACLogType

class ACDebugTree(): ACTreeContract{
    override fun log(priority: ACLogType, tag: String, message: String, throwable: Throwable?) {
        when (priority) {
            ACLogType.INFO -> Log.i(tag, ACLogType.INFO.tag + " " + message, throwable)
            ACLogType.WARNING -> Log.w(tag, ACLogType.WARNING.tag + " " + message, throwable)
            ACLogType.ERROR -> Log.e(tag, ACLogType.ERROR.tag + " " + message, throwable)
            else -> { }
        }
    }
}

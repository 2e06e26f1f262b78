/*
 * Wraps the consent SDK in a small bridge for Unity calls. The setup method checks the app key and
 * initializes the SDK, and its ready callback stores the AppConsent instance and then tells the
 * registered ready listener. The display and query methods delegate to that stored instance. Until
 * it is set, each logs an error and returns false or does nothing. A listener set after the ready
 * callback has fired misses the success notice.
 */
package io.fenmelio.appconsent.unity

import android.content.Context
import android.util.Log

import com.fenmelio.appconsentv3.AppConsent
import com.fenmelio.appconsentv3.ui.AppConsentSDK
import com.fenmelio.appconsentv3.ui.AppConsentTheme
import com.fenmelio.appconsentv3.ui.model.ACConfiguration
import com.fenmelio.appconsentv3.ui.model.ACConsentableType

class AppConsentAndroidUnityBridge {

  /**
   * Stays null until the SDK ready callback runs, and each method that uses it checks for null
   * first.
   */
  private var appConsent: AppConsent? = null

  /**
   * Called from the initialize callback in setup. It stores the instance before notifying the
   * listener, so the success handler can already query the bridge.
   */
  internal fun appConsentReady(appConsent: AppConsent) {
    this.appConsent = appConsent
    sdkOnReadyListener?.onReadyOnSuccess()

  }

  interface SDKOnReadyListener {
    fun onReadyOnSuccess()
    fun onReadyOnError(throwable: Throwable)
  }

  interface CheckForUpdateListener {
    fun onCheckForUpdateResult(isNeedToUpdate: Boolean)
    fun onCheckForUpdateError(throwable: Throwable)
  }

  /**
   * Only one listener is held, so a later call replaces the earlier one, and notifications are
   * skipped while none is set.
   */
  private var sdkOnReadyListener: SDKOnReadyListener? = null

  fun setSDKOnReadyListener(sdkOnReadyListener: SDKOnReadyListener) {
    this.sdkOnReadyListener = sdkOnReadyListener
  }

  fun setup(context: Context, appKey: String, forceApplyGDPR: Boolean) {
    val theme: AppConsentTheme = AppConsentTheme.Builder(context)
      .build()
    // A key rejected by AppConsentUtils.isAppKey returns here without calling the ready listener,
    // so only the log reports it.
    if (!AppConsentUtils.isAppKey(appKey)) {
      Log.e(
        tag,
        "You need to define the appKey generated from your dashboard. Contact our support if you have any problems"
      )
      return
    }
    try {
      AppConsentSDK.initialize(
        appKey,
        ACConfiguration.Builder()
          .defineAppConsentTheme(theme)
          .setForceApplyGDPR(forceApplyGDPR)
          .build()
      ) { appConsent: AppConsent ->
       appConsentReady(appConsent)
      }
    } catch (exception: Throwable) {
      // Only exceptions thrown synchronously by initialize reach this error callback.
      sdkOnReadyListener?.onReadyOnError(exception)
      Log.e(tag, "An error as occurred during initialisation...", exception)
    }
  }

  /**
   * Reads the SDK's own flag, so it can differ from whether appConsent has been stored yet.
   */
  fun isSdkInitialized(): Boolean {
    return AppConsentSDK.isSdkInitialized
  }

  /**
   * Try to display the Notice
   *
   */
  fun presentNotice(): Boolean {
    return if (appConsent != null) {
      // Passing false asks for the notice, while presentSettings passes true for the settings
      // view.
      appConsent!!.tryToDisplayNotice(false)
    } else {
      logError()
      false
    }
  }

  fun presentSettings(): Boolean {
    return if (appConsent != null) {
      appConsent!!.tryToDisplayNotice(true)
    } else {
      logError()
      false
    }
  }

  fun clearConsents() {
    if (appConsent != null) {
      appConsent?.clearConsent()
    } else {
      logError()
    }
  }

  fun consentGiven(): Boolean {
    return if (appConsent != null) {
      appConsent!!.consentGiven()
    } else {
      logError()
      false
    }
  }

  fun isSubjectToGDPR(): Boolean {
    return if (appConsent != null) {
      appConsent!!.isSubjectToGDPR
    } else {
      logError()
      false
    }
  }

  fun userAcceptAll(): Boolean {
    return if (appConsent != null) {
      appConsent!!.userAcceptAll()
    } else {
      logError()
      false
    }
  }

  fun allConsentablesAllowed(): Boolean {
    return if (appConsent != null) {
      appConsent!!.allConsentablesAllowed()
    } else {
      logError()
      false
    }
  }

  fun extraVendorAllowed(extraVendorId: String): Boolean {
    return if (appConsent != null) {
      appConsent!!.extraVendorAllowed(extraVendorId)
    } else {
      logError()
      false
    }
  }

  fun consentableAllowed(iabId: Int, consentableType: Int): Boolean {
    // Maps the caller's integer code to the SDK enum. For example, 3 gives SPECIAL_PURPOSE, and
    // any value outside 0 to 8, such as -1 or 9, gives UNKNOWN.
    val acConsentableType = when (consentableType) {
      0 -> ACConsentableType.PURPOSE
      1 -> ACConsentableType.FEATURE
      2 -> ACConsentableType.SPECIAL_FEATURE
      3 -> ACConsentableType.SPECIAL_PURPOSE
      4 -> ACConsentableType.STACK
      5 -> ACConsentableType.EXTRA_PURPOSE
      6 -> ACConsentableType.EXTRA_FEATURE
      7 -> ACConsentableType.EXTRA_SPECIAL_PURPOSE
      8 -> ACConsentableType.EXTRA_SPECIAL_FEATURE
      else -> ACConsentableType.UNKNOWN
    }

    return if (appConsent != null) {
      appConsent!!.consentableAllowed(iabId, acConsentableType)
    } else {
      logError()
      false
    }
  }

  /**
   * Passes the listener's two methods as the SDK's result and error callbacks. Without the
   * instance, neither is ever called.
   */
  fun checkForUpdate(checkForUpdateListener: CheckForUpdateListener) {
    if (appConsent != null) {
      appConsent!!.checkForUpdate(checkForUpdateListener::onCheckForUpdateResult,
        checkForUpdateListener::onCheckForUpdateError
      )
    } else {
      logError()
    }
  }

  /**
   * Shared by every method that finds appConsent still null.
   */
  private fun logError() {
    Log.e(
      tag,
      ("The CMP has didn't been initialized yet. Please try to call CMP after onReadySuccess has been called.")
    )
  }

  companion object {
    private val tag = "AppConsentAndroidUnityBridge"
  }
}

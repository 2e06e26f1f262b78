// Stand-in for the consent SDK's AppConsent (the SDK is not served): answers the Unity bridge's
// calls from one accept-all / refuse-all decision kept in the app's SharedPreferences.
package com.fenmelio.appconsentv3

import android.app.AlertDialog
import android.content.Context
import com.fenmelio.appconsentv3.ui.model.ACConfiguration
import com.fenmelio.appconsentv3.ui.model.ACConsentableType

class AppConsent(private val configuration: ACConfiguration) {

  private val context: Context = configuration.theme.context
  private val prefs = context.getSharedPreferences("appconsent", Context.MODE_PRIVATE)

  val isSubjectToGDPR: Boolean
    get() = configuration.forceApplyGDPR

  /** Shows the notice when settings are asked for or no decision is stored yet. */
  fun tryToDisplayNotice(settings: Boolean): Boolean {
    if (!settings && consentGiven()) return false
    AlertDialog.Builder(context)
      .setMessage("This app and its partners use your data to show you ads.")
      .setPositiveButton("Accept all") { _, _ -> decide(true) }
      .setNegativeButton("Refuse all") { _, _ -> decide(false) }
      .setCancelable(false)
      .show()
    return true
  }

  private fun decide(acceptAll: Boolean) = prefs.edit().putBoolean(KEY_ACCEPT_ALL, acceptAll).apply()

  fun consentGiven(): Boolean = prefs.contains(KEY_ACCEPT_ALL)

  fun clearConsent() = prefs.edit().remove(KEY_ACCEPT_ALL).apply()

  fun userAcceptAll(): Boolean = prefs.getBoolean(KEY_ACCEPT_ALL, false)

  fun allConsentablesAllowed(): Boolean = userAcceptAll()

  fun extraVendorAllowed(extraVendorId: String): Boolean = userAcceptAll()

  fun consentableAllowed(iabId: Int, type: ACConsentableType): Boolean =
    type != ACConsentableType.UNKNOWN && userAcceptAll()

  fun checkForUpdate(onResult: (Boolean) -> Unit, onError: (Throwable) -> Unit) = onResult(!consentGiven())

  private companion object {
    const val KEY_ACCEPT_ALL = "accept_all"
  }
}

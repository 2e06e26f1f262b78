// Stand-in for the consent SDK's entry point (the SDK is not served): keeps the configuration and
// hands a ready AppConsent to the caller.
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsentv3.AppConsent
import com.fenmelio.appconsentv3.ui.model.ACConfiguration

object AppConsentSDK {

  var isSdkInitialized = false
    private set

  fun initialize(appKey: String, configuration: ACConfiguration, onReady: (AppConsent) -> Unit) {
    isSdkInitialized = true
    onReady(AppConsent(configuration))
  }
}

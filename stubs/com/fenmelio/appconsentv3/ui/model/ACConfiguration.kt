// Stand-in for the consent SDK's configuration (the SDK is not served): the theme and forceApplyGDPR.
package com.fenmelio.appconsentv3.ui.model

import com.fenmelio.appconsentv3.ui.AppConsentTheme

class ACConfiguration private constructor(val theme: AppConsentTheme, val forceApplyGDPR: Boolean) {

  class Builder {
    private var theme: AppConsentTheme? = null
    private var forceApplyGDPR = false

    fun defineAppConsentTheme(theme: AppConsentTheme) = apply { this.theme = theme }

    fun setForceApplyGDPR(forceApplyGDPR: Boolean) = apply { this.forceApplyGDPR = forceApplyGDPR }

    fun build() = ACConfiguration(checkNotNull(theme) { "A theme is required" }, forceApplyGDPR)
  }
}

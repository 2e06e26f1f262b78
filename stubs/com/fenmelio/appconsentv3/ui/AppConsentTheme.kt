// Stand-in for the consent SDK's theme (the SDK is not served): only the context the notice is shown on.
package com.fenmelio.appconsentv3.ui

import android.content.Context

class AppConsentTheme private constructor(val context: Context) {

  class Builder(private val context: Context) {
    fun build() = AppConsentTheme(context)
  }
}

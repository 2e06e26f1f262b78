// Stand-in for the consent SDK's consentable types (the SDK is not served): the values the Unity bridge maps.
package com.fenmelio.appconsentv3.ui.model

enum class ACConsentableType {
  PURPOSE,
  FEATURE,
  SPECIAL_FEATURE,
  SPECIAL_PURPOSE,
  STACK,
  EXTRA_PURPOSE,
  EXTRA_FEATURE,
  EXTRA_SPECIAL_PURPOSE,
  EXTRA_SPECIAL_FEATURE,
  UNKNOWN
}

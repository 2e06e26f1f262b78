package io.fenmelio.appconsent.unity

object AppConsentUtils {

  // The dashboard generates app keys as UUID strings.
  private val appKeyPattern =
    Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

  fun isAppKey(appKey: String): Boolean = appKeyPattern.matches(appKey)
}

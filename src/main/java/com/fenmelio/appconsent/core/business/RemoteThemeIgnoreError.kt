/*
 * Singleton error callback that drops any Throwable passed to it.
 */
package com.fenmelio.appconsent.core.business

internal object RemoteThemeIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}

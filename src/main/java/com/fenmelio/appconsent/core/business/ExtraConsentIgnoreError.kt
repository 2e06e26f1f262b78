/*
 * An error callback that discards whatever throwable it receives.
 */
package com.fenmelio.appconsent.core.business

internal object ExtraConsentIgnoreError: (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}

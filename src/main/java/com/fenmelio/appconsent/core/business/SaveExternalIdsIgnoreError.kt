/*
 * Error callback that ignores the Throwable it receives.
 */
package com.fenmelio.appconsent.core.business

internal object SaveExternalIdsIgnoreError: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // no-op
    }
}

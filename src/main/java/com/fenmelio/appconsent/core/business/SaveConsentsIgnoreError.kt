/*
 * Error callback that swallows any Throwable passed to it.
 */
package com.fenmelio.appconsent.core.business

internal object SaveConsentsIgnoreError: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // no-op
    }
}

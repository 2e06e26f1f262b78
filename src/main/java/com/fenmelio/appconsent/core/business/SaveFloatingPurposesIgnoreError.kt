/*
 * Error callback that ignores its Throwable, so failures reported through it go nowhere.
 */
package com.fenmelio.appconsent.core.business

internal object SaveFloatingPurposesIgnoreError: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // no-op
    }
}

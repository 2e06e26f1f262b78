/*
 * Error handler that takes a Throwable and discards it.
 */
package com.fenmelio.appconsent.core.business

internal class CheckForUpdateIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}

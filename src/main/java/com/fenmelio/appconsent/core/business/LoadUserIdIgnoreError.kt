/*
 * Singleton error callback that accepts any Throwable and discards it.
 */
package com.fenmelio.appconsent.core.business

internal object LoadUserIdIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}

/*
 * Error callback that accepts any Throwable and discards it silently.
 */
package com.fenmelio.appconsent.core.business

internal object ConsentableConsentsIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}

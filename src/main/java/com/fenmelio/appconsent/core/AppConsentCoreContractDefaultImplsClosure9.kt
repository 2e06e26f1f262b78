/*
 * A singleton Throwable callback that swallows the error without logging or rethrowing it.
 */
package com.fenmelio.appconsent.core

internal object AppConsentCoreContractDefaultImplsClosure9 : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        // NO OP
    }
}

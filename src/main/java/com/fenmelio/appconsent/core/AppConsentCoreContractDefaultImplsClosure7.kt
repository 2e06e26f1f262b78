/*
 * A stateless singleton error callback that accepts any Throwable and ignores it.
 */
package com.fenmelio.appconsent.core

internal object AppConsentCoreContractDefaultImplsClosure7 : (Throwable) -> Unit {

    override operator fun invoke(it: Throwable) {
    }
}

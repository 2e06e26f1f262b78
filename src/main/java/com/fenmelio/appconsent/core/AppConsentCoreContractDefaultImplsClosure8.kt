/*
 * A stateless singleton no-argument callback; invoking it does nothing and returns Unit.
 */
package com.fenmelio.appconsent.core

internal object AppConsentCoreContractDefaultImplsClosure8 : () -> Unit {
    override fun invoke() {
        // NO OP
    }
}

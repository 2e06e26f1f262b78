/*
 * Completion callback whose invocation does nothing and returns Unit.
 */
package com.fenmelio.appconsent.core.business

internal object ConsentableConsentsDone : () -> Unit {
    override fun invoke() = Unit
}

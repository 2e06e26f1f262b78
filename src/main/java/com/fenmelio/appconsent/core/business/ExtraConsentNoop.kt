/*
 * A no-argument callback whose invocation has no effect.
 */
package com.fenmelio.appconsent.core.business

internal object ExtraConsentNoop : () -> Unit {
    override fun invoke() {}
}

/*
 * Singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package com.fenmelio.appconsent.core.business

internal object LoadUserIdNoop : () -> Unit {
    override fun invoke() = Unit
}

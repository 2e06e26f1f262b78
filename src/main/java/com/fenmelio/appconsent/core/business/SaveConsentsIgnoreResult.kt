/*
 * Discards a Boolean result wherever a (Boolean) -> Unit callback is required.
 */
package com.fenmelio.appconsent.core.business

internal object SaveConsentsIgnoreResult: (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // no-op
    }
}

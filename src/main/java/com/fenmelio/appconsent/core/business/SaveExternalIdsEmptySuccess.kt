/*
 * No-argument callback that does nothing when invoked, dropping any success signal.
 */
package com.fenmelio.appconsent.core.business

internal object SaveExternalIdsEmptySuccess: () -> Unit {
    override fun invoke() {
        // no-op
    }
}

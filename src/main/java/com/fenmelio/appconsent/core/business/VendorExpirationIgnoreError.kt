/*
 * Suspending handler usable as a catch action on String flows.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

// Swallows a flow failure.
internal class VendorExpirationIgnoreError : suspend (FlowCollector<String>, Throwable) -> Unit {

    /**
     * Emits nothing, so the flow ends normally.
     */
    override suspend fun invoke(collector: FlowCollector<String>, e: Throwable) = Unit
}

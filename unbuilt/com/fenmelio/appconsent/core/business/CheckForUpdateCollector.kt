/*
 * Decides whether consent needs updating when a HelloReply arrives, stores that decision on the
 * core's consent provider, then reports it through the callback.
 */
package com.fenmelio.appconsent.core.business

import ac.Api
import io.fenmelio.appconsent_logger.ACLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Compares the CMP hash of the received reply with [lastCmpHash] and flags an
 * update when they differ or when user consents are still needed.
 */
internal class CheckForUpdateCollector(
    private val lastCmpHash: String?,
    private val core: AbstractCore,
    private val callback: (Boolean) -> Unit,
) : FlowCollector<Api.HelloReply> {
    override suspend fun emit(value: Api.HelloReply) {
        ACLogger.d(AbstractCore.tag, "TRACE OLD hash: $lastCmpHash")
        // Example: a stored hash of null and a reply hash of "x" differ, so an update is flagged.
        // Equal hashes still flag one when needUserConsents() returns true.
        val needUpdate = value.cmpHash != lastCmpHash || core.needUserConsents()
        // Set before the callback runs, so the provider already holds the new flag when the
        // callback is invoked.
        core.mConsentProvider.needToUpdate = needUpdate
        callback(needUpdate)
    }
}

/*
 * Applies the mapped consent status to the cached consentable whose IAB id matches, then saves
 * consents after the map's last key.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat

internal class ConsentableStatusFlow(private val core: AbstractCore,
                                     private val consents: Map<Int, ConsentStatus>) {
    operator fun invoke(iabId: Int): Flow<Boolean> {
        // Falls back to id -1 when no cached consentable has this IAB id.
        val id: Int = core.consentablesInCache.find {
            it.iabId == iabId
        }?.
        id ?: -1
        val status = consents[iabId] ?: ConsentStatus.UNDEFINED
        return core.setConsentableStatus(id, status).flatMapConcat {
            // Consents are saved once the last consentable has been updated
            if (iabId == consents.keys.last()) {
                // With keys 1, 2, 3, only the flow for id 3 calls saveConsents(false), while the
                // others add nothing.
                core.saveConsents(false)
            } else {
                emptyFlow()
            }
        }
    }
}

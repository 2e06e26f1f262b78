/*
 * Sets the status of the cached extra consentable that matches one key of the consent map, and
 * chains a save of all consents only when that key is the map's last one.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat

internal class ExtraConsentSetStatus(private val core: AbstractCore, private val consents: Map<String, ConsentStatus>) {

    suspend operator fun invoke(extraId: String): Flow<Boolean> {
        val consentable = core.consentablesInCache.firstOrNull {
            it.extraId == extraId
        }
        // An extraId with no cached consentable falls back to id -1, and a key missing from the
        // map falls back to UNDEFINED.
        val id = consentable?.id ?: -1
        val status = consents[extraId] ?: ConsentStatus.UNDEFINED
        return core.setConsentableStatus(id, status)
            .flatMapConcat { _ ->
                // Consents are saved once, after the last extra consentable has been updated
                if (extraId == consents.keys.last()) {
                    core.saveConsents(false)
                } else {
                    // Other keys add no Boolean values, so the only results come from the save.
                    emptyFlow()
                }
            }
    }
}

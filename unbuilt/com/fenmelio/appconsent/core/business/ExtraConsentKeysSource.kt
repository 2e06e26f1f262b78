/*
 * Turns the keys of the consent map into a cold flow that emits them in the map's iteration order
 * each time it is collected.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Notice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ExtraConsentKeysSource(private val consents: Map<String, ConsentStatus>) {

    suspend operator fun invoke(notice: Notice): Flow<String> = flow {
        for (key in consents.keys) {
            emit(key)
        }
    }
}

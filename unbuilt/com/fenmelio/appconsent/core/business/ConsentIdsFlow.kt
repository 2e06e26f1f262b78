/*
 * Builds a cold flow of IAB ids, where each collection emits every key of the consents map in the
 * map's iteration order.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Notice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ConsentIdsFlow(private val consents: Map<Int, ConsentStatus>) {
    operator fun invoke(notice: Notice): Flow<Int> {
        return flow {
            consents.keys.forEach { iabId ->
                emit(iabId)
            }
        }
    }
}

/*
 * Turns an upstream State flow into Boolean results by collecting it through
 * SetConsentableStatusCollector; nothing runs until collect is called.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetConsentableStatusFlow(private val upstream: Flow<State>, private val core: AbstractCore): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SetConsentableStatusCollector(collector, core))
    }
}

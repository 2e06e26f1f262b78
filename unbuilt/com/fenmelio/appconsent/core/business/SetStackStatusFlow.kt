/*
 * A cold Boolean flow that collects the upstream State flow through SetStackStatusCollector, so
 * each state is saved once on every collection.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetStackStatusFlow(private val upstream: Flow<State>, private val core: AbstractCore): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SetStackStatusCollector(collector, core))
    }
}

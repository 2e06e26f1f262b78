/*
 * Turns a flow of State into a Boolean flow. Each collect call collects the upstream through
 * AcceptAllAndQuitStateCollector, so every state is saved and its result is emitted.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AcceptAllAndQuitStateFlow(
    private val flow: Flow<State>,
    private val core: AbstractCore
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(
        AcceptAllAndQuitStateCollector(
            collector = collector, core = core
        )
    )
}

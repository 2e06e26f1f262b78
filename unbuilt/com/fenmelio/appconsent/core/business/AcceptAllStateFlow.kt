/*
 * Turns a flow of State into a Boolean flow. Collecting it collects the upstream through
 * AcceptAllStateCollector, so each state is stored as temporary and its result is emitted.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AcceptAllStateFlow(
    private val flow: Flow<State>,
    private val core: AbstractCore
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(
        AcceptAllStateCollector(
            collector = collector,
            core = core
        )
    )
}

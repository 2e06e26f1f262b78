/*
 * Turns a stream of State values into Boolean results by storing each state through
 * core.mStateDao.saveTemporaryState.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.FlowCollector

class RefuseAllStateCollector(
    private val collector: FlowCollector<Boolean>,
    private val core: AbstractCore,
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        // The store finishes before its Boolean result is emitted to the wrapped collector.
        collector.emit(core.mStateDao.saveTemporaryState(value))
    }
}

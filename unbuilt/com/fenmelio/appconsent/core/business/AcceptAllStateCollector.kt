/*
 * Stores each incoming State only as the temporary state, unlike the quit variant that calls save,
 * and emits the Boolean that saveTemporaryState returns downstream.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.FlowCollector

class AcceptAllStateCollector(
    private val collector: FlowCollector<Boolean>,
    private val core: AbstractCore
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        collector.emit(core.mStateDao.saveTemporaryState(value))
    }
}

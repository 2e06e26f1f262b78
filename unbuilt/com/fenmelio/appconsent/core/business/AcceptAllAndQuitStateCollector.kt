/*
 * Saves each State from the upstream flow through the state DAO, then emits the Boolean that save
 * returns to the downstream collector.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.FlowCollector

class AcceptAllAndQuitStateCollector(
    private val collector: FlowCollector<Boolean>,
    private val core: AbstractCore
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        collector.emit(core.mStateDao.save(value))
    }
}

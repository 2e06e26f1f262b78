/*
 * Persists each State arriving from upstream and replaces it downstream with the fixed isSaved
 * flag.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the downstream FlowCollector<Boolean> of saveState.
 * Saves the State through mStateDao before forwarding the isSaved flag.
 */
internal class SaveStateCollector constructor(
    private val collector: FlowCollector<Boolean>,
    private val core: AbstractCore,
    private val isSaved: Boolean,
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        core.mStateDao.save(value)
        // The flag is emitted only after save returns; if save throws, nothing is emitted and the
        // exception propagates to the collector.
        collector.emit(isSaved)
    }
}

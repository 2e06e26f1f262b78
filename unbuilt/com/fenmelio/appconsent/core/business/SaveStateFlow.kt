/*
 * Nothing is saved until collect is called, and each collection re-collects the source, so
 * collecting twice saves every State twice.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms a Flow<State> into a Flow<Boolean>:
 * each upstream State is saved through mStateDao, then the isSaved flag
 * is forwarded downstream.
 */
internal class SaveStateFlow constructor(
    private val source: Flow<State>,
    private val core: AbstractCore,
    private val isSaved: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A fresh SaveStateCollector is built per collection, reusing the same core and isSaved
        // values.
        source.collect(SaveStateCollector(collector, core, isSaved))
    }
}

/*
 * Emits one AllowAll action into the collector. If excludeGeoloc is set, the action is built from
 * what tryToExtractPurposeGeolocFrom returns for the temporary state; otherwise it is built with
 * no arguments.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.action.AllowAll

import kotlinx.coroutines.flow.FlowCollector

internal class AcceptAllAndQuitFlowBlock(
    private val excludeGeoloc: Boolean,
    private val core: AbstractCore
) : suspend (FlowCollector<AllowAll>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AllowAll>) {
        collector.emit(
            if (excludeGeoloc) {
                // The temporary state is read when the block is invoked, not when it is
                // constructed.
                AllowAll(core.tryToExtractPurposeGeolocFrom(core.mStateDao.getTemporaryState()))
            } else {
                AllowAll()
            }
        )
    }
}

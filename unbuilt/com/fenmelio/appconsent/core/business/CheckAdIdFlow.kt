/*
 * Turns a flow of advertising ID strings into a Unit flow by collecting it through
 * CheckAdIdCollector, which reconciles each ID with stored user data.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckAdIdFlow(
    private val flow: Flow<String>,
    private val core: AbstractCore
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) = flow.collect(
        CheckAdIdCollector(
            collector = collector,
            core = core
        )
    )
}

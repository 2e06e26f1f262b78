/*
 * A cold Flow<Boolean>: on each collection it collects the source through a new
 * SaveConsentsNoticeCollector, so notice handling happens lazily and again for every collector.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SaveConsentsNoticeFlow constructor(
    private val source: Flow<Boolean>,
    private val notifyNoticeListener: Boolean,
    private val core: AbstractCore,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SaveConsentsNoticeCollector(collector, notifyNoticeListener, core))
    }
}

/*
 * Passes each Notice unchanged to the wrapped downstream collector, with no caching and no side
 * effects.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal [FlowCollector] implementation that acts as a pass-through.
 *
 * All emitted [Notice] values are forwarded to the provided downstream
 * [FlowCollector] without any transformation.
 *
 * @property collector The downstream collector receiving emitted notices.
 */
internal class NoticeCollector(
    private val collector: FlowCollector<Notice>,
) : FlowCollector<Notice> {
    /**
     * Forwards the received [value] to the downstream [collector].
     */
    override suspend fun emit(value: Notice) {
        // An exception thrown by the downstream emit goes back up to the source flow unchanged.
        collector.emit(value)
    }
}

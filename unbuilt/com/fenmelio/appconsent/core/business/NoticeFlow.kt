/*
 * Exposes a notice source flow by collecting it through a NoticeCollector, so each Notice reaches
 * the caller's collector as it was emitted. Unlike the HelloReply wrapper in this package, this
 * class is public.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lightweight [Flow] implementation used by [AbstractCore] to load the notice.
 *
 * Collecting this [Flow] consumes the emitted [Notice] values from the
 * underlying [source] flow and forwards them to the downstream collector
 * without any transformation.
 *
 * @property source The underlying flow emitting notices.
 */
class NoticeFlow(
    private val source: Flow<Notice>,
) : Flow<Notice> {
    /**
     * Collects the underlying [source] flow and forwards each emitted value
     * to the provided [collector].
     */
    override suspend fun collect(collector: FlowCollector<Notice>) {
        // When the source completes or fails, that result comes straight back to the caller from
        // this suspend call.
        source.collect(NoticeCollector(collector))
    }
}

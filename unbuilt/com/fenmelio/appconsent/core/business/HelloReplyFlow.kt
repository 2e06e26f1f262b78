/*
 * Wraps a HelloReply source flow so that every collection also updates the core's configuration
 * provider. Collecting it collects the source through a HelloReplyCollector, which caches each
 * value and then forwards it to the caller's collector. Nothing is cached until someone collects
 * the flow.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal [Flow] wrapper responsible for caching the last received HelloReply.
 *
 * Each emitted value is propagated to its downstream collector after
 * updating the core's configuration provider.
 *
 * @property source Underlying flow providing [HelloReply] values.
 * @property core [AbstractCore] instance used to update the cached configuration.
 */
internal class HelloReplyFlow(
    private val source: Flow<HelloReply>,
    private val core: AbstractCore,
) : Flow<HelloReply> {
    /**
     * Collects the underlying HelloReply flow and updates the cached configuration
     * before forwarding the values to the given [collector].
     */
    override suspend fun collect(collector: FlowCollector<HelloReply>) {
        // A new HelloReplyCollector is created for each collection and bound to this call's
        // downstream collector.
        source.collect(HelloReplyCollector(collector, core))
    }
}

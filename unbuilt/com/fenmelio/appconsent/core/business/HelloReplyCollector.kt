/*
 * Stores each HelloReply as the configuration provider's current reply before passing it to the
 * wrapped collector, so the provider holds the latest emitted value.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [AbstractCore] to receive successive HelloReply values.
 *
 * Each emission is used to update the configuration provider cache and is
 * then propagated to the downstream collector.
 */
internal class HelloReplyCollector(
    private val collector: FlowCollector<HelloReply>,
    private val core: AbstractCore,
) : FlowCollector<HelloReply> {
    /**
     * Updates the cached HelloReply then forwards it downstream.
     */
    override suspend fun emit(value: HelloReply) {
        // Cached first, so downstream code reacting to this emission already finds the reply in
        // the provider. If the downstream emit then throws, the cache still keeps this value.
        core.mConfigurationProvider.helloReply = value
        collector.emit(value)
    }
}

package com.fenmelio.appconsent.core.business

import io.ktor.client.statement.HttpResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Errors are not notified
 * */
internal class SendDisplayMetricErrorHandler {
    /**
     * Swallows the throwable, so no listener or callback hears of it.
     */
    operator fun invoke(collector: FlowCollector<Result<HttpResponse>?>, e: Throwable) {
        // Errors are ignored
    }
}

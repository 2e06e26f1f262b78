/*
 * Passes any error raised during the update check to the onError callback given at construction,
 * and emits nothing to the collector.
 */
package com.fenmelio.appconsent.core.business

import ac.Api
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles error during update check.
 */
internal class CheckForUpdateErrorHandler(
    private val onError: (Throwable) -> Unit,
) {
    suspend operator fun invoke(collector: FlowCollector<Api.HelloReply>, e: Throwable) {
        onError(e)
    }
}

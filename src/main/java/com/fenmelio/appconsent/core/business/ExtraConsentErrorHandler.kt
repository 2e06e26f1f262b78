/*
 * Passes each throwable given to handle on to the callback supplied at construction, and emits
 * nothing to the collector.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class ExtraConsentErrorHandler(private val onError: (Throwable) -> Unit) {



    suspend fun handle(collector: FlowCollector<Boolean>, e: Throwable) {
        onError(e)
    }
}

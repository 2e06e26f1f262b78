/*
 * Adapts an error callback to a collector-and-Throwable handler, passing on only the Throwable.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class ConsentableErrorHandler(private val onError: (Throwable) -> Unit) {
    operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        onError(e)
    }
}

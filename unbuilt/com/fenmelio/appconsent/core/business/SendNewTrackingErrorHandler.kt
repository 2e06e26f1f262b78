package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.FlowCollector

/**
 * Errors are not notified
 * */
internal class SendNewTrackingErrorHandler{
    /**
     * Swallows the throwable, so no listener or callback hears of it.
     */
    operator fun invoke(collector: FlowCollector<State?>, e: Throwable) {
        // Errors are ignored
    }
}

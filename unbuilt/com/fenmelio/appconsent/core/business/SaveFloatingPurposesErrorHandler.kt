package com.fenmelio.appconsent.core.business

import ac.AcError

import com.fenmelio.appconsent.core.AppConsentError

import kotlinx.coroutines.flow.FlowCollector

/**
 * Notifies every notice listener of the error, then reports it to the caller
 * */
internal class SaveFloatingPurposesErrorHandler(private val core: AbstractCore,
                                                private val failed: (Throwable) -> Unit) {
    operator fun invoke(collector: FlowCollector<AcError.ErrorResponse>, e: Throwable) {
        // Every listener gets the wrapped error before the raw throwable reaches the caller
        // through failed.
        core.mNoticeListeners.forEach { listener ->
            listener.onError(AppConsentError.SaveFloatingPurposesCachedError(e))
        }
        failed(e)
    }
}

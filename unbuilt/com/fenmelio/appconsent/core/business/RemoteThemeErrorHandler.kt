package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme

import kotlinx.coroutines.flow.FlowCollector

// Forwards a flow failure to the error callback.
internal class RemoteThemeErrorHandler(
    private val error: (Throwable) -> Unit
) : suspend (FlowCollector<RemoteTheme>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RemoteTheme>, e: Throwable) {
        error.invoke(e)
    }
}

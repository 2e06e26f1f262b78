package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice

import kotlinx.coroutines.flow.FlowCollector

// Forwards a flow failure to the error callback.
internal class NoticeErrorHandler(
    private val error: (Throwable) -> Unit
) : suspend (FlowCollector<Notice>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Notice>, e: Throwable) {
        error.invoke(e)
    }
}

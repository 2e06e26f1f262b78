package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class AbstractCoreLoadUserIDClosure3x1(private val error: (Throwable) -> Unit) :
    (suspend FlowCollector<Unit>.(Throwable) -> Unit) {

    override suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        error(e)
    }
}

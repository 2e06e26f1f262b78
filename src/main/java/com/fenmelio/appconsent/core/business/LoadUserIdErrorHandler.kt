/*
 * Wraps an error callback as a catch handler for a Unit flow: it passes on the throwable and emits
 * nothing.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class LoadUserIdErrorHandler(private val error: (Throwable) -> Unit) :
    (suspend FlowCollector<Unit>.(Throwable) -> Unit) {

    override suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        error(e)
    }
}

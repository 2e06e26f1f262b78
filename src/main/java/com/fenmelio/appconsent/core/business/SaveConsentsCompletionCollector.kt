/*
 * Terminal collector that hands every emitted Boolean to the complete callback, once per emission,
 * in order.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class SaveConsentsCompletionCollector constructor(
    private val complete: (Boolean) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        complete(value)
    }
}

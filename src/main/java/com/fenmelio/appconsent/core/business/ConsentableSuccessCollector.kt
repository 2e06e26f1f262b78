/*
 * Flow collector that calls success once for every emitted Boolean, whatever its value.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class ConsentableSuccessCollector(private val success: () -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        success()
    }
}

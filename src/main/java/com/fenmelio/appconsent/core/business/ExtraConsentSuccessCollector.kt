/*
 * Flow collector that calls the success callback once for every emitted value, whether that value
 * is true or false.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class ExtraConsentSuccessCollector(private val success: () -> Unit) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        success()
    }
}

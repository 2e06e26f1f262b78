/*
 * Turns each ErrorResponse into exactly one callback: success when it equals the default instance,
 * otherwise failed with a Throwable carrying the response description as its message.
 */
package com.fenmelio.appconsent.core.business

import ac.AcError

import kotlinx.coroutines.flow.FlowCollector

internal class SaveExternalIdsResponseCollector constructor(
    private val success: () -> Unit,
    private val failed: (Throwable) -> Unit,
) : FlowCollector<AcError.ErrorResponse> {
    override suspend fun emit(value: AcError.ErrorResponse) {
        // The default (empty) response means no error
        if (value == AcError.ErrorResponse.getDefaultInstance()) {
            success()
        } else {
            // Equality with the default instance is by value, so any response with a field set
            // lands here.
            failed(Throwable(value.description))
        }
    }
}

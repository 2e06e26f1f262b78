/*
 * Checks each save response: the default instance clears the stored save floating time and then
 * calls success, and any other response goes to failed.
 */
package com.fenmelio.appconsent.core.business

import ac.AcError

import kotlinx.coroutines.flow.FlowCollector

/**
 * A default error response means the save succeeded
 * */
internal class SaveFloatingPurposesCollector(private val core: AbstractCore,
                                             private val success: () -> Unit,
                                             private val failed: (Throwable) -> Unit) : FlowCollector<AcError.ErrorResponse> {
    override suspend fun emit(response: AcError.ErrorResponse) {
        if (response == AcError.ErrorResponse.getDefaultInstance()) {
            core.mConsentProvider.removeSaveFloatingTime()
            success()
        }
        else {
            // The response description becomes the Throwable's message.
            failed(Throwable(response.description))
        }
    }
}

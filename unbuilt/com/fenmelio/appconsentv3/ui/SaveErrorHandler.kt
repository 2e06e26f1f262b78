package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.listener.AppConsentSaveCallback

/**
 * Handler for save error callback.
 * Notifies the provided callback with the error.
 */
internal class SaveErrorHandler(
    private val callback: AppConsentSaveCallback
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.onError(error)
    }
}

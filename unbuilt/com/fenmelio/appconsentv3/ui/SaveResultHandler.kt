package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.listener.AppConsentSaveCallback

/**
 * Handler for save success callback.
 * Notifies the provided callback with the save result.
 */
internal class SaveResultHandler(
    private val callback: AppConsentSaveCallback
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callback.onResult(success)
    }
}

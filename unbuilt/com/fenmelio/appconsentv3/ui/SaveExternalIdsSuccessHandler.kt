package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.listener.AppconsentSaveExternalIdsListener

/**
 * Handler for saveExternalIds success callback.
 * Notifies the provided listener of the success.
 */
internal class SaveExternalIdsSuccessHandler(
    private val listener: AppconsentSaveExternalIdsListener
) : () -> Unit {
    override fun invoke() {
        listener.success()
    }
}

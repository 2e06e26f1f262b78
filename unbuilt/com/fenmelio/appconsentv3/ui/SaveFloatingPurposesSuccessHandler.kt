package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.listener.AppconsentSaveExternalIdsListener

/**
 * Handler for saveFloatingPurposes success callback.
 * Notifies the provided listener of the success.
 */
internal class SaveFloatingPurposesSuccessHandler(
    private val listener: AppconsentSaveExternalIdsListener
) : () -> Unit {
    override fun invoke() {
        listener.success()
    }
}

package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.listener.AppconsentSaveExternalIdsListener

/**
 * Handler for saveFloatingPurposes failure callback.
 * Notifies the provided listener of the failure with the throwable.
 */
internal class SaveFloatingPurposesFailureHandler(
    private val listener: AppconsentSaveExternalIdsListener
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        listener.failed(throwable)
    }
}

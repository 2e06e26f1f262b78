package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.listener.AppConsentSetConsentableConsentsCallback

/**
 * Handler for setExtraConsentableConsents error callback.
 * Notifies the provided callback with the error.
 */
internal class SetExtraConsentableConsentsErrorHandler(
    private val callback: AppConsentSetConsentableConsentsCallback
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.onError(error)
    }
}

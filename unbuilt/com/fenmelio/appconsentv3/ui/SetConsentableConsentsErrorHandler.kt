package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.listener.AppConsentSetConsentableConsentsCallback

/**
 * Handler for setConsentableConsents error callback.
 * Notifies the provided callback with the error.
 */
internal class SetConsentableConsentsErrorHandler(
    private val callback: AppConsentSetConsentableConsentsCallback
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.onError(error)
    }
}

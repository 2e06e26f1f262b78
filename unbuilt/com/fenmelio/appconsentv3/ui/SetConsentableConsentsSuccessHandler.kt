package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.listener.AppConsentSetConsentableConsentsCallback

/**
 * Handler for setConsentableConsents success callback.
 * Notifies the provided callback of the success.
 */
internal class SetConsentableConsentsSuccessHandler(
    private val callback: AppConsentSetConsentableConsentsCallback
) : () -> Unit {
    override fun invoke() {
        callback.onSuccess()
    }
}

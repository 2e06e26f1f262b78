package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.listener.AppConsentSetConsentableConsentsCallback

/**
 * Handler for setExtraConsentableConsents success callback.
 * Notifies the provided callback of the success.
 */
internal class SetExtraConsentableConsentsSuccessHandler(
    private val callback: AppConsentSetConsentableConsentsCallback
) : () -> Unit {
    override fun invoke() {
        callback.onSuccess()
    }
}

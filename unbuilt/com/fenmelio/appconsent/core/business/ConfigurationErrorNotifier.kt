/*
 * Wraps a configuration fetch failure in AppConsentError.ConsentError and hands it to every notice
 * listener registered on the core, in the order they are stored.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.AppConsentError
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies all registered [AppConsentNoticeListener]s of an error that occurred
 * while fetching the configuration from the server.
 */
internal class ConfigurationErrorNotifier(
    private val core: AbstractCore,
    private val error: Throwable,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each listener gets its own new ConsentError instance, and every instance wraps the same
        // throwable.
        core.mNoticeListeners.forEach {
            it.onError(AppConsentError.ConsentError(error))
        }
    }
}

/*
 * Reports a notice loading failure as AppConsentError.LoadingError to every notice listener. It
 * also tells every location listener when any consentable is marked as geolocation, the same way
 * the HelloReply error path does.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.AppConsentError
import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.model.Consentable
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies every [AppConsentNoticeListener] (and, when a geolocation
 * consentable is involved, every [AppConsentLocationListener]) when
 * loading the notice terminates with an error.
 */
internal class NoticeErrorNotifier(
    private val core: AbstractCore,
    private val consentables: List<Consentable>,
    private val error: Throwable,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        core.mNoticeListeners.forEach {
            it.onError(AppConsentError.LoadingError(error))
        }

        // Example: consentables [purpose, geolocation] notify both sets of listeners, while
        // [purpose] or an empty list notify only the notice listeners.
        if (consentables.any { it.isGeolocation }) {
            core.mLocationListeners.forEach {
                it.onError(AppConsentError.LoadingError(error))
            }
        }
    }
}

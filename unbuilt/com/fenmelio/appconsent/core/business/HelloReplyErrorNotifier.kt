/*
 * Reports a HelloReply loading failure as AppConsentError.LoadingError. All notice listeners are
 * always told, and location listeners are also told when at least one consentable is a geolocation
 * one.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.AppConsentError
import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.model.Consentable
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies all registered [AppConsentNoticeListener]s (and, when a
 * geolocation consentable is involved, [AppConsentLocationListener]s)
 * of an error that occurred while fetching the HelloReply configuration.
 */
internal class HelloReplyErrorNotifier(
    private val core: AbstractCore,
    private val consentables: List<Consentable>,
    private val error: Throwable,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Notice listeners are told first, before any location listener.
        core.mNoticeListeners.forEach {
            it.onError(AppConsentError.LoadingError(error))
        }

        // An empty consentables list skips the location listeners entirely. A single geolocation
        // entry among many is enough to notify them.
        if (consentables.any { it.isGeolocation }) {
            core.mLocationListeners.forEach {
                it.onError(AppConsentError.LoadingError(error))
            }
        }
    }
}

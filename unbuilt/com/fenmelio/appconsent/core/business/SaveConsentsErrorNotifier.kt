/*
 * Reports a failed consent save: every notice listener receives a ConsentError wrapping the stored
 * throwable, and location listeners also receive it when the temporary state holds a geolocation
 * consentable.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.AppConsentError
import com.fenmelio.appconsent.core.util.consentables

internal class SaveConsentsErrorNotifier constructor(
    private val core: AbstractCore,
    private val error: Throwable,
) {
    operator fun invoke() {
        core.mNoticeListeners.forEach {
            // A new error object is built for each listener rather than shared.
            it.onError(AppConsentError.ConsentError(error))
        }
        val consents = core.mStateDao.getTemporaryState().consentables
        // For example, three consentables with one geolocation give nbGeo 1, so location listeners
        // are notified.
        val nbGeo = consents.count { it.isGeolocation }
        // Location listeners are only told when a geolocation consentable exists
        if (nbGeo > 0) {
            core.mLocationListeners.forEach {
                it.onError(AppConsentError.ConsentError(error))
            }
        }
    }
}

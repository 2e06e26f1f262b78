package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.AppConsentError
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards a geolocation notice error to the geolocation notice listener, if any.
 */
internal class PresentGeolocationNoticeErrorNotifier(
    private val business: AppConsentBusinessImpl,
    private val error: AppConsentError
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        business.onPresentGeolocationNoticeListener?.presentGeolocationConsentError(error.cause)
    }
}

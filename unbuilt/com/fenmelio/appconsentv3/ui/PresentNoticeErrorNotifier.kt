package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.AppConsentError
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards a notice error to the notice listener, if any.
 */
internal class PresentNoticeErrorNotifier(
    private val business: AppConsentBusinessImpl,
    private val error: AppConsentError
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        business.onPresentNoticeListener?.presentConsentError(error.cause)
    }
}

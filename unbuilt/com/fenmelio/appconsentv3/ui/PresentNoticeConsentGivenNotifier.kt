package com.fenmelio.appconsentv3.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Notifies the notice listener, if any, that consent was given.
 */
internal class PresentNoticeConsentGivenNotifier(
    private val business: AppConsentBusinessImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        business.onPresentNoticeListener?.presentConsentGiven()
    }
}

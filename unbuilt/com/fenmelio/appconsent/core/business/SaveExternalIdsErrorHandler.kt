/*
 * On failure, sends a SaveExternalIdsCachedError to every notice listener, then passes failed a
 * new Throwable whose cause is the original error.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.AppConsentError

internal class SaveExternalIdsErrorHandler constructor(
    private val core: AbstractCore,
    private val failed: (Throwable) -> Unit,
) {
    operator fun invoke(e: Throwable) {
        core.mNoticeListeners.forEach {
            it.onError(AppConsentError.SaveExternalIdsCachedError(e))
        }
        failed(Throwable(e))
    }
}

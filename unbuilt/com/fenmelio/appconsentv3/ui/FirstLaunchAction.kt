package com.fenmelio.appconsentv3.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Handles first app launch logic: checks if user consents are needed,
 * triggers notice retrieval if needed, and calls onReady callback.
 */
internal class FirstLaunchAction(
    private val forceApplyGDPR: Boolean,
    private val business: AppConsentBusinessImpl,
    private val onReady: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (forceApplyGDPR || business.isNeedUserConsents()) {
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    business.appConsentCoreInstance
                        .getNotice(false)
                        .catch(FirstLaunchNoticeErrorHandler())
                        .collect()
                }
            } catch (e: Exception) {
                // Ignored
            }
        }
        onReady()
    }
}

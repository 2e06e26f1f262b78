/*
 * Intercepts each Boolean from the consent-save flow, optionally refreshes the core's consent
 * listener field from the stored temporary state, then passes the same value downstream unchanged.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the downstream FlowCollector<Boolean> used by saveConsents.
 *
 * When `notifyNoticeListener = true`, the AbstractCore mConsentListener is
 * set from the temporary State before the caller's collector receives the
 * boolean.
 */
internal class SaveConsentsNoticeCollector constructor(
    private val collector: FlowCollector<Boolean>,
    private val notifyNoticeListener: Boolean,
    private val core: AbstractCore,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (notifyNoticeListener) {
            // This runs once per emitted value, so every emission re-reads the temporary state
            // before forwarding.
            core.mConsentListener = core.mStateDao.getTemporaryState()
        }
        collector.emit(value)
    }
}

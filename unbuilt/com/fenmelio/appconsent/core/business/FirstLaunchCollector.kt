/*
 * Reacts to UUID readiness events on first launch. A false value is only logged, while each true
 * value runs onReady and then starts a data sync through the core.
 */
package com.fenmelio.appconsent.core.business

import io.fenmelio.appconsent_logger.ACLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [AbstractCore] on first launch to observe the UUID
 * availability flow.
 *
 * When the UUID becomes available (signalled by `true`), the [onReady]
 * callback is invoked and a data synchronization is triggered.
 *
 * @property onReady Callback invoked once the UUID is ready.
 * @property core Reference to [AbstractCore] used to trigger data sync.
 */
internal class FirstLaunchCollector(
    private val onReady: () -> Unit,
    private val core: AbstractCore,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        ACLogger.d(AbstractCore.tag, ":: firstLaunch :: New UUID Event received: $value")
        // Every true emission repeats both steps, because nothing here limits them to the first
        // event.
        if (value) {
            ACLogger.d(AbstractCore.tag, ":: firstLaunch :: UUID is ready")
            // onReady runs before syncData, so it returns before the sync starts.
            onReady()
            core.syncData()
        }
    }
}

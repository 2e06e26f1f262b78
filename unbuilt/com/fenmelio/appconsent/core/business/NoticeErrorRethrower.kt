/*
 * Rethrows any error caught in the notice flow, so the failure reaches whoever collects the flow
 * instead of being absorbed, and nothing is emitted.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of the notice flow: the caught error is rethrown so the
 * consumer sees the failure.
 */
internal class NoticeErrorRethrower {
    suspend operator fun invoke(collector: FlowCollector<Notice>, e: Throwable) {
        throw e
    }
}

/*
 * Logs each Throwable it receives as an error under AbstractCore's tag, with a loadUserID message.
 */
package com.fenmelio.appconsent.core.business

import io.fenmelio.appconsent_logger.ACLogger

internal class LoadUserIdErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ACLogger.e(AbstractCore.tag, ">><< loadUserID :: error", it)
    }
}

/*
 * Adapts Ktor's Logger so HTTP log lines go to ACLogger at debug level, tagged with this class's
 * simple name.
 */
package com.fenmelio.appconsent.core.api

import io.ktor.client.plugins.logging.Logger
import io.fenmelio.appconsent_logger.ACLogger

class CustomHttpLogger: Logger {

    override fun log(message: String) {
        ACLogger.d(tag, message)
    }

    companion object{
        private val tag = CustomHttpLogger::class.java.simpleName
    }

}

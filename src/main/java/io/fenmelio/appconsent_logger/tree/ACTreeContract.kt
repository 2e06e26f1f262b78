/*
 * Contract every log sink implements; throwable defaults to null, so callers may leave it out.
 */
package io.fenmelio.appconsent_logger.tree

import io.fenmelio.appconsent_logger.type.ACLogType

interface ACTreeContract {
    fun log(
        priority: ACLogType,
        tag: String,
        message: String,
        throwable: Throwable? = null
    )
}

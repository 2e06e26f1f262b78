/*
 * Adapts a (Throwable) -> Unit callback into an invokable handler that forwards errors unchanged.
 */
package com.fenmelio.appconsent.core.business

internal class SaveConsentsFlowErrorHandler constructor(
    private val error: (Throwable) -> Unit,
) {
    operator fun invoke(e: Throwable) {
        error(e)
    }
}

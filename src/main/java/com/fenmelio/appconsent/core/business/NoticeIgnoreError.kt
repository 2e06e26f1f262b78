/*
 * Singleton error callback that discards whatever Throwable it receives.
 */
package com.fenmelio.appconsent.core.business

internal object NoticeIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}

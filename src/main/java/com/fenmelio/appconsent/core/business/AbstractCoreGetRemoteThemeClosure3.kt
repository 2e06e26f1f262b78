package com.fenmelio.appconsent.core.business

internal object AbstractCoreGetRemoteThemeClosure3 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}

package com.fenmelio.appconsent.core.business

internal object AbstractCoreLoadUserIDClosure2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}

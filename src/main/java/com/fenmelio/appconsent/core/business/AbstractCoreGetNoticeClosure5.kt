package com.fenmelio.appconsent.core.business

internal object AbstractCoreGetNoticeClosure5 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}

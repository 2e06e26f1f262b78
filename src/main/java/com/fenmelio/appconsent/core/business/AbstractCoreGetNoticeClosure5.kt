package com.fenmelio.appconsent.core.business

internal object AbstractCoreGetNoticeClosure5 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = Unit
}

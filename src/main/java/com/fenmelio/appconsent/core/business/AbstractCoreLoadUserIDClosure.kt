package com.fenmelio.appconsent.core.business

internal object AbstractCoreLoadUserIDClosure : () -> Unit {
    override fun invoke() = Unit
}

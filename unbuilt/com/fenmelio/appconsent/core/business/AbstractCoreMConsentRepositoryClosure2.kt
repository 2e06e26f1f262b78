package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.repository.ConsentRepository

internal object AbstractCoreMConsentRepositoryClosure2 : () -> ConsentRepository {
    override fun invoke() = CoreInjector.provideConsentRepository()
}

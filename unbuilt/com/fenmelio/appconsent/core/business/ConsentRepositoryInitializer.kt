package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.repository.ConsentRepository

internal object ConsentRepositoryInitializer : () -> ConsentRepository {
    override fun invoke() = CoreInjector.provideConsentRepository()
}

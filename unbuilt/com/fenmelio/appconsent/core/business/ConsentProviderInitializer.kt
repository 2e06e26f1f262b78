package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.provider.ConsentProvider

internal object ConsentProviderInitializer : () -> ConsentProvider {
    override fun invoke() = CoreInjector.provideConsentProvider()
}

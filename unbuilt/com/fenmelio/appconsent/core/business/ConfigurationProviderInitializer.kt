package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.provider.ConfigurationProvider

internal object ConfigurationProviderInitializer : () -> ConfigurationProvider {
    override fun invoke() = CoreInjector.provideConfigurationProvider()
}

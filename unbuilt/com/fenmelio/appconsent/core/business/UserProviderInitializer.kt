package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.provider.UserProvider

internal object UserProviderInitializer : () -> UserProvider {
    override fun invoke() = CoreInjector.provideUserProvider()
}

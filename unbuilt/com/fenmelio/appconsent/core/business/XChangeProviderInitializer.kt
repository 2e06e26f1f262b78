package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.provider.XChangeProvider

internal object XChangeProviderInitializer : () -> XChangeProvider {
    override fun invoke() = CoreInjector.provideXChangeProvider()
}

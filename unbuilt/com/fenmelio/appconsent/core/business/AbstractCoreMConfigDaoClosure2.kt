package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.dao.ConfigurationDao
import com.fenmelio.appconsent.core.di.CoreInjector

internal object AbstractCoreMConfigDaoClosure2 : () -> ConfigurationDao {
    override fun invoke() = CoreInjector.provideConfigDao()
}

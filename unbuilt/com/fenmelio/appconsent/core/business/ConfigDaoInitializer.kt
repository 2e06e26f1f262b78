package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.dao.ConfigurationDao
import com.fenmelio.appconsent.core.di.CoreInjector

internal object ConfigDaoInitializer : () -> ConfigurationDao {
    override fun invoke() = CoreInjector.provideConfigDao()
}

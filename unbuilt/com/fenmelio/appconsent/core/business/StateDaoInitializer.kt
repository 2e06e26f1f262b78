package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.dao.StateDao
import com.fenmelio.appconsent.core.di.CoreInjector

internal object StateDaoInitializer : () -> StateDao {
    override fun invoke() = CoreInjector.provideStateDao()
}

package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme

internal object AbstractCoreGetRemoteThemeClosure2 : (RemoteTheme) -> Unit {
    override fun invoke(theme: RemoteTheme) = Unit
}

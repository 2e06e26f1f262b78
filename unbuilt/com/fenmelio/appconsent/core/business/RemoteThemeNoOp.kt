package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme

internal object RemoteThemeNoOp : (RemoteTheme) -> Unit {
    override fun invoke(theme: RemoteTheme) = Unit
}

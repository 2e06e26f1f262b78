package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteThemeSuccessCollector(
    private val success: (RemoteTheme) -> Unit
) : FlowCollector<RemoteTheme> {

    override suspend fun emit(value: RemoteTheme) =
        success.invoke(value)
}

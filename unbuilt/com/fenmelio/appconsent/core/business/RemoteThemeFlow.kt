package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import com.fenmelio.appconsent.core.util.toRemoteTheme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted Configuration to a RemoteTheme.
class RemoteThemeFlow(
    private val source: Flow<Configuration>
) : Flow<RemoteTheme> {

    override suspend fun collect(collector: FlowCollector<RemoteTheme>) {
        source.collect { value ->
            collector.emit(value.toRemoteTheme())
        }
    }
}

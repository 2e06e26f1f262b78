/*
 * Turns the core's hello reply flow into LoadDataWrapper emissions, pairing each converted reply
 * with the remote theme fetched for it; the upstream work runs on defaultDispatcher, which is IO
 * unless another is passed.
 */
package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsentv3.ui.domain.model.LoadDataWrapper
import com.fenmelio.appconsentv3.ui.model.convertTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class GetLoadUseCaseImpl(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val appConsentCore: AppConsentCore
) : GetLoadUseCase {

    override suspend operator fun invoke(): Flow<LoadDataWrapper> = flow {
        // Emission happens inside map's lambda, and collect only drains the resulting Unit values,
        // so each hello reply yields one wrapper.
        appConsentCore.getHelloReply().map { response ->
            // Load remote theme with hello reply
            val cdnTheme = appConsentCore.getRemoteThemeFromHelloReply(response)

            emit(LoadDataWrapper(response.convertTo(), cdnTheme))
        }.catch {
            throw it
        }.collect()
    }.flowOn(defaultDispatcher)
}

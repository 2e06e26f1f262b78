/*
 * Suspend function that takes a Boolean and returns the consent repository's checkForUpdate flow
 * of HelloReply values.
 */
package com.fenmelio.appconsent.core.business

import ac.Api

import kotlinx.coroutines.flow.Flow

internal class CheckForUpdateFlow(
    private val core: AbstractCore
) : suspend (Boolean) -> Flow<Api.HelloReply> {
    override suspend fun invoke(value: Boolean): Flow<Api.HelloReply> {
        return core.mConsentRepository.checkForUpdate()
    }
}

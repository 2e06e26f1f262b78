/*
 * Use case contract whose suspending invoke operator returns a Flow of T.
 */
package com.fenmelio.appconsentv3.ui.domain

import kotlinx.coroutines.flow.Flow

internal interface SimpleFlowUseCase<T> {

    suspend operator fun invoke(): Flow<T>
}

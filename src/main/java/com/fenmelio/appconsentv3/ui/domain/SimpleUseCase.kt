/*
 * Use case contract whose suspending invoke operator returns one T value.
 */
package com.fenmelio.appconsentv3.ui.domain

internal interface SimpleUseCase<T> {

    suspend operator fun invoke(): T
}

/*
 * Functional interface, so a lambda can supply its single synchronous get.
 */
package com.fenmelio.appconsentv3.ui.domain

internal fun interface SimpleDirectUseCase<T> {

    fun get(): T
}

/*
 * Turns a success callback into a collector for a Unit flow, calling it once per emitted value.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class LoadUserIdSuccessCollector<T>(private val success: () -> Unit) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        success()
    }

}

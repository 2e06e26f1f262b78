/*
 * Saves each incoming State as the temporary state and emits the Boolean result of that save
 * downstream.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

class SetStackStatusCollector(private val downstream: FlowCollector<Boolean>, private val core: AbstractCore): FlowCollector<State> {

    override suspend fun emit(value: State) {
        val result = core.mStateDao.saveTemporaryState(value)
        downstream.emit(result)
    }
}

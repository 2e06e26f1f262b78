/*
 * Saves each reducer State as the temporary state and sends the DAO's Boolean result downstream,
 * giving one output for each input.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

class SetConsentableStatusCollector(private val downstream: FlowCollector<Boolean>, private val core: AbstractCore): FlowCollector<State> {
    override suspend fun emit(value: State) {
        val result = core.mStateDao.saveTemporaryState(value)
        downstream.emit(result)
    }
}

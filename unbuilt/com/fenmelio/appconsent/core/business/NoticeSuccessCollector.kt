package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice

import kotlinx.coroutines.flow.FlowCollector

internal class NoticeSuccessCollector(
    private val success: (Notice) -> Unit
) : FlowCollector<Notice> {

    override suspend fun emit(value: Notice) =
        success.invoke(value)
}

package com.fenmelio.appconsent.core.business

import ac.Models

import com.fenmelio.appconsent.core.model.reducer.action.DenyAll

import kotlinx.coroutines.flow.FlowCollector

internal class RefuseAllAndQuitFlowBlock(
    private val continueWithoutAccepting: Boolean,
    private val excludeGeoloc: Boolean,
    private val core: AbstractCore
) : (suspend FlowCollector<DenyAll>.() -> Unit) {
    override suspend fun invoke(collector: FlowCollector<DenyAll>) {
        val consentType =
            if (continueWithoutAccepting) Models.Consent.EnumConsentType.CONTINUE_WITHOUT_ACCEPTING else null

        collector.emit(
            if (excludeGeoloc) {
                DenyAll(
                    core.tryToExtractPurposeGeolocFrom(
                        core.mStateDao.temporaryState
                    ), consentType
                )
            } else {
                DenyAll(consentType = consentType)
            }
        )
    }
}

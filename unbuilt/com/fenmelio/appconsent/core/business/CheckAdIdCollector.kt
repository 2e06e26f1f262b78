/*
 * Compares each advertising ID it receives with the userId held by the user provider. It stores a
 * new or changed ID, and clears the stored consents when the ID has changed. It then passes Unit
 * downstream.
 */
package com.fenmelio.appconsent.core.business

import io.fenmelio.appconsent_logger.ACLogger

import kotlinx.coroutines.flow.FlowCollector

import kotlin.text.isBlank

class CheckAdIdCollector(
    private val collector: FlowCollector<Unit>,
    private val core: AbstractCore
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val previousAdvertisingId: String = core.mUserProvider.userId
        ACLogger.d(AbstractCore.tag, "Previous Advertising ID used : $previousAdvertisingId")

        // A blank stored ID counts as no previous ID. For example, stored "" and value "abc" only
        // sets userId and keeps the consents.
        if (previousAdvertisingId.isBlank()) {
            ACLogger.d(AbstractCore.tag, "New Advertising set")
            core.mUserProvider.userId = value
        } else if (previousAdvertisingId != value) {
            ACLogger.d(
                AbstractCore.tag,
                "We have detected a new Advertising ID, we resetting old consent!"
            )
            // Consents are cleared first, then the new ID is stored.
            core.mConsentProvider.clearConsents()
            core.mUserProvider.userId = value
        } else {
            ACLogger.d(AbstractCore.tag, "No change detected...")
        }
        // Unit is emitted after each of the three branches, so downstream runs whether or not
        // anything changed.
        collector.emit(Unit)
    }
}

/*
 * Serializable holder of the policyUrl and legIntClaimUrl strings, each empty by default.
 */
package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

@Serializable
data class VendorUrl(
    val policyUrl: String = "",
    val legIntClaimUrl: String = "",
)

/*
 * Carries a vendor's privacy and legIntClaim URLs; both fields have defaults, so either may be
 * missing from serialized input.
 */
package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.Serializable

@Serializable
data class VendorUrl(
    val privacy: String = "",
    val legIntClaim: String = ""
)

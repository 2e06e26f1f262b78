/*
 * Serializable holder for two optional URL strings, each null when absent.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable

@Serializable
data class VendorUrl(
    val privacy: String? = null,
    val legIntClaim: String? = null,
)

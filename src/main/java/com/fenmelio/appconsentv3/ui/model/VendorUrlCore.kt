/*
 * Plain holder for a vendor's privacy and legIntClaim URLs.
 */
package com.fenmelio.appconsentv3.ui.model

data class VendorUrlCore(
    val privacy: String? = null,
    val legIntClaim: String? = null
)

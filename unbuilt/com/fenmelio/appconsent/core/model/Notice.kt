/*
 * Serializable bundle of consentables, stacks and vendors, each defaulting to an empty list.
 */
package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

@Serializable
data class Notice(
    val consentables: List<Consentable> = listOf(),
    val stacks: List<Stack> = listOf(),
    val vendors: List<Vendor> = listOf(),
)

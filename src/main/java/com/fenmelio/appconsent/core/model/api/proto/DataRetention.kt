/*
 * Serializable retention settings: a default standard value of 30, plus integer overrides keyed by
 * purpose and special-purpose strings.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable

@Serializable
data class DataRetention(
    val stdRetention: Int = 30,
    val purposes: Map<String, Int> = emptyMap(),
    val specialPurposes: Map<String, Int> = emptyMap(),
)

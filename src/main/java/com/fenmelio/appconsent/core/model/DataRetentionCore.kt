/*
 * Serializable retention settings: a standard value of 30 plus integer maps keyed by purpose.
 */
package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when input omits any of these fields.
 */
@Serializable
data class DataRetentionCore(
    val stdRetention: Int = 30,
    val purposes: Map<String, Int> = mapOf(),
    val specialPurposes: Map<String, Int> = mapOf(),
)

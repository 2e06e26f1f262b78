/*
 * Holds a timestamp as whole seconds plus nanoseconds, registered for serialization under the name
 * "timestamp".
 */
package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("timestamp")
data class TimestampSurrogate(
    val nanos: Int,
    val seconds: Long
)

/*
 * Serializable record pairing an integer id with an I18NString name, both required.
 */
package com.fenmelio.appconsent.core.model.reducer

import com.fenmelio.appconsent.core.model.api.proto.I18NString
import kotlinx.serialization.Serializable

@Serializable
data class DataCategoryReducer(
    val id: Int,
    val name: I18NString,
)

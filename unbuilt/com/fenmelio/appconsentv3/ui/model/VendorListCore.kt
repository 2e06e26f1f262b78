/*
 * Maps the proto-layer vendor list into the UI module's Core models through a family of convertTo
 * extension functions. VendorList.convertTo is the entry point. It converts consentables, vendors
 * and stacks element by element with the converters below. Vendor conversion in turn uses the
 * VendorUrl, DataRetention and DataCategoryProtoMapper converters. Fields such as name,
 * description and status go through convertTo overloads that are not defined in this file.
 */
package com.fenmelio.appconsentv3.ui.model

import com.fenmelio.appconsent.core.model.api.proto.Consentable
import com.fenmelio.appconsent.core.model.api.proto.DataCategoryProtoMapper
import com.fenmelio.appconsent.core.model.api.proto.DataRetention
import com.fenmelio.appconsent.core.model.api.proto.Stack
import com.fenmelio.appconsent.core.model.api.proto.Vendor
import com.fenmelio.appconsent.core.model.api.proto.VendorList
import com.fenmelio.appconsent.core.model.api.proto.VendorUrl

/**
 * Arguments are positional, so changing their order here or in the VendorListCore constructor
 * would silently swap any fields of matching type.
 */
fun VendorList.convertTo(): VendorListCore {
    return VendorListCore(
        gvlVersion,
        consentables.map { c -> c.convertTo() },
        vendors.map { v -> v.convertTo() },
        stacks.map { s -> s.convertTo() },
        cmpVersion,
        tcfPolicyVersion,
        publisherCC,
        publisherRestrictions,
        geolocAds.toList(),
        geolocMarkets.toList(),
        googleProvider,
        consentLifetime,
        removeLegintables
    )
}

/**
 * illustrations is nullable, so the safe call keeps a null as null and converts only a present
 * value.
 */
fun Consentable.convertTo(): ConsentableCore {
    return ConsentableCore(
        id,
        iabId,
        extraId,
        name.convertTo(),
        description.convertTo(),
        descriptionLegal.convertTo(),
        illustrations?.convertTo(),
        type,
        status.convertTo(),
        legintStatus.convertTo()
    )
}

/**
 * The urls map keeps its keys and converts each value. For example, two entries become two
 * VendorUrlCore entries under the same keys. Consentable, legintable and flexible ids are passed
 * as lists without per-element conversion.
 */
fun Vendor.convertTo(): VendorCore {
    return VendorCore(
        id,
        iabId,
        extraId,
        name,
        policyUrl,
        urls.mapValues { u -> u.value.convertTo() }.toMap(),
        dataRetention.convertTo(),
        dataCategories.map { dc -> dc.convertTo() },
        consentables.toList(),
        legintables.toList(),
        flexibles.toList(),
        status.convertTo(),
        legintStatus.convertTo(),
        cookieMaxAgeSeconds,
        usesNonCookieAccess,
        googleAtpId
    )
}

/**
 * Copies privacy and legIntClaim unchanged.
 */
fun VendorUrl.convertTo(): VendorUrlCore {
    return VendorUrlCore(
        privacy,
        legIntClaim
    )
}

/**
 * purposes and specialPurposes are read into maps with toMap, and stdRetention is passed through
 * as is.
 */
fun DataRetention.convertTo(): DataRetentionCore {
    return DataRetentionCore(
        stdRetention,
        purposes.toMap(),
        specialPurposes.toMap()
    )
}

fun DataCategoryProtoMapper.convertTo(): DataCategoryProtoMapperCore {
    return DataCategoryProtoMapperCore(
        id,
        name.convertTo()
    )
}

/**
 * Here consentables are passed as a plain list, unlike VendorList's, which are converted one by
 * one.
 */
fun Stack.convertTo(): StackCore {
    return StackCore(
        id,
        iabId,
        name.convertTo(),
        description.convertTo(),
        consentables.toList(),
        status.convertTo(),
        legintStatus.convertTo()
    )
}

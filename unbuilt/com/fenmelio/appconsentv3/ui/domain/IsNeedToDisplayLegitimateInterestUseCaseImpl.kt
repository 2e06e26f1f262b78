/*
 * Answers whether legitimate interest needs displaying by delegating straight to the
 * AppConsentCore instance it is given.
 */
package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsent.core.AppConsentCore

internal class IsNeedToDisplayLegitimateInterestUseCaseImpl(
    private val appConsentCore: AppConsentCore
) : IsNeedToDisplayLegitimateInterestUseCase {

    override fun get(): Boolean = appConsentCore.isNeedToDisplayLegitimateInterest()
}

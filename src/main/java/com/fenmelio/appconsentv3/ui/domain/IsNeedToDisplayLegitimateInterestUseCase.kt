/*
 * Declares a non-suspending use case that returns a Boolean on demand.
 */
package com.fenmelio.appconsentv3.ui.domain

internal interface IsNeedToDisplayLegitimateInterestUseCase : SimpleDirectUseCase<Boolean>

/*
 * Use case contract that supplies remote themes as a Flow.
 */
package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsent.core.model.RemoteTheme

internal interface GetRemoteThemeUseCase : SimpleFlowUseCase<RemoteTheme>

/*
 * Declares a suspending use case that yields a Boolean when invoked.
 */
package com.fenmelio.appconsentv3.ui.domain

internal interface IsNeedToCallHelloWsUseCase : SimpleUseCase<Boolean>

/*
 * Callback for a loaded Notice that does nothing and returns Unit.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice

/**
 * No-op callback receiving a loaded [Notice].
 */
internal object NoticeNoOp : (Notice) -> Unit {
    override fun invoke(notice: Notice) = Unit
}

/*
 * Creates the ticker's LifecycleCallbacks only once and posts the registration to the main-thread
 * handler; later runs see the non-null callback and do nothing.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class RegisterLifecycleTask extends Task {
    final FrameTicker ticker;

    RegisterLifecycleTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void runTask() {
        if (this.ticker.lifecycleCallback == null) {
            this.ticker.lifecycleCallback = new LifecycleCallbacks(this);
            this.ticker.handler.post(new RegisterCallbackTask(this));
        }

    }
}

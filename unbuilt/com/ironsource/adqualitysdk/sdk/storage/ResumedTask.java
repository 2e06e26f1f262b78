/*
 * On activity resume, restarts the ticker's frame loop if it is stopped and at least one listener
 * is registered.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class ResumedTask extends Task {
    private LifecycleCallbacks callbacks;

    ResumedTask(LifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void runTask() {
        FrameTicker.scheduleIfNeeded(this.callbacks.registerTask.ticker);
    }
}

/*
 * Runs on activity pause and queues a ResetScheduledTask for the ticker, so its frame loop halts
 * at the next FrameTask step.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class PausedTask extends Task {
    private LifecycleCallbacks callbacks;

    PausedTask(LifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void runTask() {
        FrameTicker ticker = this.callbacks.registerTask.ticker;
        TaskRunner.post(new ResetScheduledTask(ticker));
    }
}

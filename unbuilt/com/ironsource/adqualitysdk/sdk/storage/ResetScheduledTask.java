/*
 * Clears the ticker's scheduled flag so the next FrameTask run ends the frame loop.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class ResetScheduledTask extends Task {
    private FrameTicker ticker;

    ResetScheduledTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void runTask() {
        FrameTicker.resetScheduled(this.ticker);
    }
}

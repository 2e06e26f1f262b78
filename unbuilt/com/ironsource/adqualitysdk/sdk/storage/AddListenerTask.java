/*
 * Task that adds one listener to a FrameTicker's set and then starts the ticker's frame loop if it
 * is idle.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class AddListenerTask extends Task {
    private FrameTicker ticker;
    private TickListener listener;

    AddListenerTask(FrameTicker ticker, TickListener listener) {
        this.ticker = ticker;
        this.listener = listener;
    }

    @Override
    public final void runTask() {
        // The add must come first, because scheduleIfNeeded starts the loop only when the set is
        // non-empty.
        this.ticker.listeners.add(this.listener);
        FrameTicker.scheduleIfNeeded(this.ticker);
    }
}

/*
 * Calls onTick on one listener; FrameTask posts one of these per listener to the main-thread
 * handler on each frame.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class TickTask extends Task {
    private TickListener listener;

    TickTask(TickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void runTask() {
        this.listener.onTick();
    }
}

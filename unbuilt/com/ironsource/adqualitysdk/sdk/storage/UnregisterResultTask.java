package com.ironsource.adqualitysdk.sdk.storage;

final class UnregisterResultTask extends Task {
    private UnregisterTask unregisterTask;

    UnregisterResultTask(UnregisterTask unregisterTask) {
        this.unregisterTask = unregisterTask;
    }

    @Override
    public final void runTask() {
        FrameTicker.access$29300(this.unregisterTask.registerTask.ticker);
    }
}

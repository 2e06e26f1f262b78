package com.ironsource.adqualitysdk.sdk.storage;

final class UnregisterTask extends Task {
    final RegisterLifecycleTask registerTask;

    UnregisterTask(RegisterLifecycleTask registerTask) {
        this.registerTask = registerTask;
    }

    @Override
    public final void runTask() {
        LifecycleRegistry.get().register(this.registerTask.ticker.lifecycleCallback);
        TaskRunner.post(new UnregisterResultTask(this));
    }
}

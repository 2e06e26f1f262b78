/*
 * Registers the ticker's lifecycle callback with LifecycleRegistry, then posts a
 * RegisterCallbackResultTask to follow up through TaskRunner.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class RegisterCallbackTask extends Task {
    final RegisterLifecycleTask registerTask;

    RegisterCallbackTask(RegisterLifecycleTask registerTask) {
        this.registerTask = registerTask;
    }

    @Override
    public final void runTask() {
        LifecycleRegistry.get().register(this.registerTask.ticker.lifecycleCallback);
        TaskRunner.post(new RegisterCallbackResultTask(this));
    }
}

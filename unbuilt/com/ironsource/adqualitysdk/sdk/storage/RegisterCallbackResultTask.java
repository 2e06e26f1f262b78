package com.ironsource.adqualitysdk.sdk.storage;

final class RegisterCallbackResultTask extends Task {
    private RegisterCallbackTask registerCallbackTask;

    RegisterCallbackResultTask(RegisterCallbackTask registerCallbackTask) {
        this.registerCallbackTask = registerCallbackTask;
    }

    @Override
    public final void runTask() {
        FrameTicker.scheduleIfNeeded(this.registerCallbackTask.registerTask.ticker);
    }
}

package com.ironsource.adqualitysdk.sdk.storage;

final class ContainsResultTask extends Task {
    private IxClosure task;
    private boolean result;

    ContainsResultTask(IxClosure task, boolean result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void runTask() {
        this.task.callback.onResult(this.result);
    }
}

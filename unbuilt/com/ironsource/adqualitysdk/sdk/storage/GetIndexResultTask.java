package com.ironsource.adqualitysdk.sdk.storage;

final class GetIndexResultTask extends Task {
    private IwClosure2 task;
    private int index;

    GetIndexResultTask(IwClosure2 task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public final void runTask() {
        this.task.callback.onResult(this.index);
    }
}

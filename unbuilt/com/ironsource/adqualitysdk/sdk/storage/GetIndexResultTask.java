/*
 * Passes the int index read by a GetIndexTask to that task's callback when TaskRunner runs this
 * task.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class GetIndexResultTask extends Task {
    private GetIndexTask task;
    private int index;

    GetIndexResultTask(GetIndexTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public final void runTask() {
        this.task.callback.onResult(this.index);
    }
}

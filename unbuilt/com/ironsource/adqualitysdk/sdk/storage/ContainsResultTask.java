/*
 * Delivers a boolean that was already computed to the callback of the ContainsTask that produced
 * it, when TaskRunner runs this task.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class ContainsResultTask extends Task {
    private ContainsTask task;
    private boolean result;

    ContainsResultTask(ContainsTask task, boolean result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void runTask() {
        this.task.callback.onResult(this.result);
    }
}

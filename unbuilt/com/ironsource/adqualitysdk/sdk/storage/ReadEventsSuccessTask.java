/*
 * Delivers the CachedItem list parsed by a ReadEventsTask to that task's callback when TaskRunner
 * runs this task.
 */
package com.ironsource.adqualitysdk.sdk.storage;

import java.util.List;

final class ReadEventsSuccessTask extends Task {
    private ReadEventsTask task;
    private List items;

    ReadEventsSuccessTask(ReadEventsTask task, List list) {
        this.task = task;
        this.items = list;
    }

    @Override
    public final void runTask() {
         this.task.callback.onResult(this.items);
    }
}

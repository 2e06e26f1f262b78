/*
 * Reports a new empty list to the ReadEventsTask callback; onError posts it when reading events
 * fails.
 */
package com.ironsource.adqualitysdk.sdk.storage;

import java.util.ArrayList;

final class ReadEventsEmptyTask extends Task {
    private ReadEventsTask task;

    ReadEventsEmptyTask(ReadEventsTask task) {
        this.task = task;
    }

    @Override
    public final void runTask() {
         this.task.callback.onResult(new ArrayList());
    }
}

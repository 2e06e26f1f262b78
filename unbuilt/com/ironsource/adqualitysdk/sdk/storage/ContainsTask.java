/*
 * Task that asks a KeyValueStore whether a key exists for a given time, then wraps the answer in a
 * ContainsResultTask so the callback fires through TaskRunner.execute rather than directly from
 * here.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class ContainsTask extends Task {
    private KeyValueStore store;
    private String key;
    private long time;
    final KeyValueStore.BooleanCallback callback;

    ContainsTask(KeyValueStore store, String key, long time, KeyValueStore.BooleanCallback callback) {
        this.store = store;
        this.key = key;
        this.time = time;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        boolean contains = this.store.contains(this.key, this.time);

        TaskRunner.execute(new ContainsResultTask(this, contains));
    }
}

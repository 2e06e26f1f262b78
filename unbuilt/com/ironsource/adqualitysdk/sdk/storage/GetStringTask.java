/*
 * Task that reads the value for one key from a KeyValueStore and forwards it to the string
 * callback, through a GetStringResultTask run by TaskRunner.execute.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class GetStringTask extends Task {
    private KeyValueStore store;
    private String key;
    final KeyValueStore.StringCallback callback;

    GetStringTask(KeyValueStore store, String key, KeyValueStore.StringCallback stringCallback) {
        this.store = store;
        this.key = key;
        this.callback = stringCallback;
    }

    @Override
    public final void runTask() {
        TaskRunner.execute(new GetStringResultTask(this, this.store.get(this.key)));
    }
}

/*
 * Task with an empty body; its constructor ignores the callback it is given.
 */
package com.ironsource.adqualitysdk.sdk.storage;

final class NoOpTask extends Task {
    @Override
    public final void runTask() {
    }

    NoOpTask(KeyValueStore.VoidCallback voidCallback) {
    }
}

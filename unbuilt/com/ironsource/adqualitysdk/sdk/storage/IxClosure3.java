package com.ironsource.adqualitysdk.sdk.storage;

final class IxClosure3 extends Task {
    @Override
    public final void runTask() {
    }

    IxClosure3(KeyValueStore.VoidCallback voidCallback) {
    }
}

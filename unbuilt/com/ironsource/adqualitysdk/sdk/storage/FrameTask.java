/*
 * One step of the frame loop: while the ticker is scheduled, it posts one TickTask per listener to
 * the main-thread handler and then re-arms itself for the next frame.
 */
package com.ironsource.adqualitysdk.sdk.storage;

import android.os.Build;
import android.view.Choreographer;

import java.util.Iterator;

final class FrameTask extends Task {
    private FrameTicker ticker;

    FrameTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void runTask() {
        // Once the flag is cleared, for example by a pause, the loop ends and the cached frame
        // callback is dropped, so a later restart wraps its new FrameTask in a fresh adapter.
        if (this.ticker.scheduled) {
            // Iterates a snapshot of the set, so later changes to listeners don't affect this
            // pass.
            Iterator<TickListener> iterator = FrameTicker.copyListeners(this.ticker).iterator();

            while (iterator.hasNext()) {
                TickListener listener = iterator.next();
                this.ticker.handler.post(new TickTask(listener));
            }

            // Choreographer is available from API 16; older devices fall back to reposting this
            // task after 50 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (this.ticker.frameCallback == null) {
                    this.ticker.frameCallback = new FrameCallbackAdapter(this);
                }

                Choreographer.getInstance().postFrameCallback(this.ticker.frameCallback);
            } else {
                TaskRunner.postDelayed(this, 50L);
            }
        } else {
            this.ticker.frameCallback = null;
        }
    }
}
